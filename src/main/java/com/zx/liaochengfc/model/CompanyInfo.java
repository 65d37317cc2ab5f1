/*
 * Mutable holder for a company's contact and profile text. Every field starts as the empty string,
 * so a fresh instance returns "" rather than null from each getter until a setter stores something
 * else. Setters keep the given reference unchanged, null included, with no trimming or checks.
 */
package com.zx.liaochengfc.model;

public class CompanyInfo {
	private String remark = "";
	private String contactName = "";
	private String contactPhone = "";
	private String address = "";
	private String website = "";
	private String email = "";
	private String fax = "";
	private String description = "";

	public void setRemark(String remark) { this.remark = remark; }
	public void setContactName(String contactName) { this.contactName = contactName; }
	public String getContactPhone() { return contactPhone; }
	public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getWebsite() { return website; }
	public void setWebsite(String website) { this.website = website; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getFax() { return fax; }
	public void setFax(String fax) { this.fax = fax; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
}
