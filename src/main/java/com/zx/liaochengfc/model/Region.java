/*
 * Address parts held as separate strings that start empty: province, city, district, street and
 * postal code. Nothing here joins or validates them, so a caller that builds one address line must
 * handle empty parts itself.
 */
package com.zx.liaochengfc.model;

public class Region {
	private String province = "";
	private String city = "";
	private String street = "";
	private String district = "";
	private String zipCode = "";

	public String getProvince() { return province; }
	public void setProvince(String province) { this.province = province; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getStreet() { return street; }
	public void setStreet(String street) { this.street = street; }
	public String getDistrict() { return district; }
	public void setDistrict(String district) { this.district = district; }
	public String getZipCode() { return zipCode; }
	public void setZipCode(String zipCode) { this.zipCode = zipCode; }
}
