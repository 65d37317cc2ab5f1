/*
 * Profile of a shop: id, name, email, phone, introduction, licence number, website, address, fax
 * and owner, each a string that begins empty. Email and address have setters only, and the other
 * fields can be read back. Setters keep values exactly as given, so passing null replaces the
 * empty default and later getters return null.
 */
package com.zx.liaochengfc.model;

public class ShopInfo {
	private String id = "";
	private String name = "";
	private String email = "";
	private String phone = "";
	private String introduction = "";
	private String licenseNo = "";
	private String website = "";
	private String address = "";
	private String fax = "";
	private String owner = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setEmail(String email) { this.email = email; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getIntroduction() { return introduction; }
	public void setIntroduction(String introduction) { this.introduction = introduction; }
	public String getLicenseNo() { return licenseNo; }
	public void setLicenseNo(String licenseNo) { this.licenseNo = licenseNo; }
	public String getWebsite() { return website; }
	public void setWebsite(String website) { this.website = website; }
	public void setAddress(String address) { this.address = address; }
	public String getFax() { return fax; }
	public void setFax(String fax) { this.fax = fax; }
	public String getOwner() { return owner; }
	public void setOwner(String owner) { this.owner = owner; }
}
