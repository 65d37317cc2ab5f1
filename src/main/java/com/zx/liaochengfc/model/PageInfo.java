/*
 * Summary of one company for a listing: id, icon path, company name, member level, industry,
 * business scope and area. All are strings that start empty, each with a getter and setter, so a
 * row built from partial data shows blanks rather than null. The member level is text, not a
 * number.
 */
package com.zx.liaochengfc.model;

public class PageInfo {
	private String id = "";
	private String iconPath = "";
	private String companyName = "";
	private String memberLevel = "";
	private String industry = "";
	private String businessScope = "";
	private String area = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getIconPath() { return iconPath; }
	public void setIconPath(String iconPath) { this.iconPath = iconPath; }
	public String getCompanyName() { return companyName; }
	public void setCompanyName(String companyName) { this.companyName = companyName; }
	public String getMemberLevel() { return memberLevel; }
	public void setMemberLevel(String memberLevel) { this.memberLevel = memberLevel; }
	public String getIndustry() { return industry; }
	public void setIndustry(String industry) { this.industry = industry; }
	public String getBusinessScope() { return businessScope; }
	public void setBusinessScope(String businessScope) { this.businessScope = businessScope; }
	public String getArea() { return area; }
	public void setArea(String area) { this.area = area; }
}
