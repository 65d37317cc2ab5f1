/*
 * Carries one goods request as text: id, title, price, quantity, the request and packing wording,
 * the posting user's id, company name and contact. Price and quantity are strings, so nothing here
 * parses or checks them. Every field starts empty, and only id, title and company name can be read
 * back.
 */
package com.zx.liaochengfc.model;

public class GoodsInfo {
	private String id = "";
	private String title = "";
	private String price = "";
	private String num = "";
	private String askContent = "";
	private String packAsk = "";
	private String userId = "";
	private String companyName = "";
	private String linkMan = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public void setPrice(String price) { this.price = price; }
	public void setNum(String num) { this.num = num; }
	public void setAskContent(String askContent) { this.askContent = askContent; }
	public void setPackAsk(String packAsk) { this.packAsk = packAsk; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getCompanyName() { return companyName; }
	public void setCompanyName(String companyName) { this.companyName = companyName; }
	public void setLinkMan(String linkMan) { this.linkMan = linkMan; }
}
