/*
 * Holds a code and name pair. Both start as empty strings rather than null, so the getters return
 * non-null text until set otherwise.
 */
package com.zx.liaochengfc.model;

public class Category {
	private String code = "";
	private String name = "";

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	/** value is another name of code. */
	public String getValue() { return code; }
}
