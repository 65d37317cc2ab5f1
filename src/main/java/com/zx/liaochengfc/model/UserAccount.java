/*
 * Holds the signed-in member's account as kept on TradeApp.userAccount. Tests fill one through the
 * setters to skip the login screen, and after logout getId reads as empty. Id, login name, credit
 * rating, icon path and company are plain strings that start empty.
 */
package com.zx.liaochengfc.model;

public class UserAccount {
	private String id = "";
	private String loginName = "";
	private String creditRating = "";
	private String icon = "";
	private String company = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getLoginName() { return loginName; }
	public void setLoginName(String loginName) { this.loginName = loginName; }
	public String getCreditRating() { return creditRating; }
	public void setCreditRating(String creditRating) { this.creditRating = creditRating; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getCompany() { return company; }
	public void setCompany(String company) { this.company = company; }
	/** The one id that login sets (setId) is read under all of these names. */
	public String getUserId() { return id; }
	public String getAccount() { return id; }
	public String getUsername() { return id; }
}
