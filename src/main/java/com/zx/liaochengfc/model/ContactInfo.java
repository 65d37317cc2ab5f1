/*
 * Plain holder for a contact's phone, address, email, name and remark, each a string that starts
 * empty; the remark can be set but has no getter here.
 */
package com.zx.liaochengfc.model;

public class ContactInfo {
	private String phone = "";
	private String address = "";
	private String email = "";
	private String name = "";
	private String remark = "";

	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setRemark(String remark) { this.remark = remark; }
}
