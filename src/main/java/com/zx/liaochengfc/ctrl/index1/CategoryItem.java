/*
 * Value object for one news category. Only id and name can be read back. The fixed
 * serialVersionUID keeps the serialized form readable by this class.
 */
package com.zx.liaochengfc.ctrl.index1;

import java.io.Serializable;

/**
 * One news category from newsClassList; carried to NewsFragment in its arguments.
 */
public class CategoryItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private int ncount;

	public CategoryItem(String id, String name, int ncount) {
		this.id = id;
		this.name = name;
		this.ncount = ncount;
	}

	public String getId() { return id; }
	public String getName() { return name; }
}
