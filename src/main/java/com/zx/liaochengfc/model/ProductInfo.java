/*
 * Product summary for a list row: id, image URL, name, price, category, company name and area.
 * Each is a string starting empty, with a plain getter and setter, and the image URL is stored as
 * given, with no check that it is complete.
 */
package com.zx.liaochengfc.model;

public class ProductInfo {
	private String id = "";
	private String imageUrl = "";
	private String name = "";
	private String price = "";
	private String category = "";
	private String companyName = "";
	private String area = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getImageUrl() { return imageUrl; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public String getCategory() { return category; }
	public void setCategory(String category) { this.category = category; }
	public String getCompanyName() { return companyName; }
	public void setCompanyName(String companyName) { this.companyName = companyName; }
	public String getArea() { return area; }
	public void setArea(String area) { this.area = area; }
}
