/*
 * Describes one merchant offer as strings that start empty: id, photo path, product name, price,
 * remark, contact mobile, email, owner user id, company name and trade way. Only id, product name
 * and price have getters; the rest are filled through setters. Values, price included, are stored
 * exactly as given, without parsing.
 */
package com.zx.liaochengfc.model;

public class MerchantInfo {
	private String id = "";
	private String photo = "";
	private String productName = "";
	private String price = "";
	private String remark = "";
	private String linkMobile = "";
	private String email = "";
	private String userId = "";
	private String companyName = "";
	private String tradeWay = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public void setPhoto(String photo) { this.photo = photo; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public void setRemark(String remark) { this.remark = remark; }
	public void setLinkMobile(String linkMobile) { this.linkMobile = linkMobile; }
	public void setEmail(String email) { this.email = email; }
	public void setUserId(String userId) { this.userId = userId; }
	public void setCompanyName(String companyName) { this.companyName = companyName; }
	public void setTradeWay(String tradeWay) { this.tradeWay = tradeWay; }
}
