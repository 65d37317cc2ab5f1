/*
 * One child category linked to its parent through parentId, with a name, icon and sort order. The
 * sort order is a string, so ordering by it directly is lexical: "10" sorts before "9".
 */
package com.zx.liaochengfc.model;

public class SubCategory {
	private String id = "";
	private String parentId = "";
	private String name = "";
	private String icon = "";
	private String sortOrder = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getSortOrder() { return sortOrder; }
	public void setSortOrder(String sortOrder) { this.sortOrder = sortOrder; }
}
