/*
 * Records one order between a buyer and a seller as text: order id, quantity, both parties' names
 * and phones, product, order time, status and total price. Quantity and total price are strings,
 * so any arithmetic must parse them elsewhere, and time and status are kept exactly as set.
 */
package com.zx.liaochengfc.model;

import java.io.Serializable;

public class OrderInfo implements Serializable {
	/**
	 * Java serialization compares this value when reading an instance back; changing it makes data
	 * written with 1L fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String orderId = "";
	private String quantity = "";
	private String buyerName = "";
	private String sellerName = "";
	private String buyerPhone = "";
	private String sellerPhone = "";
	private String productName = "";
	private String orderTime = "";
	private String status = "";
	private String totalPrice = "";

	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setQuantity(String quantity) { this.quantity = quantity; }
	public String getBuyerName() { return buyerName; }
	public void setBuyerName(String buyerName) { this.buyerName = buyerName; }
	public String getSellerName() { return sellerName; }
	public void setSellerName(String sellerName) { this.sellerName = sellerName; }
	public void setBuyerPhone(String buyerPhone) { this.buyerPhone = buyerPhone; }
	public void setSellerPhone(String sellerPhone) { this.sellerPhone = sellerPhone; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getOrderTime() { return orderTime; }
	public void setOrderTime(String orderTime) { this.orderTime = orderTime; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getTotalPrice() { return totalPrice; }
	public void setTotalPrice(String totalPrice) { this.totalPrice = totalPrice; }
}
