/*
 * Full record of one product as strings: id, name, price, unit, material, origin, description,
 * stock, colour, specification and model. Each field starts empty, and setters store values
 * unchanged, without validation or trimming. Description is the only field with no getter.
 */
package com.zx.liaochengfc.model;

public class Product {
	private String id = "";
	private String name = "";
	/**
	 * Price and stock are text, so "1.2" and "1.20" are different values to equals, and sorting on
	 * them is lexical unless a caller parses them first.
	 */
	private String price = "";
	private String unit = "";
	private String material = "";
	private String origin = "";
	private String description = "";
	private String stock = "";
	private String color = "";
	private String specification = "";
	private String model = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public String getUnit() { return unit; }
	public void setUnit(String unit) { this.unit = unit; }
	public String getMaterial() { return material; }
	public void setMaterial(String material) { this.material = material; }
	public String getOrigin() { return origin; }
	public void setOrigin(String origin) { this.origin = origin; }
	public void setDescription(String description) { this.description = description; }
	public String getStock() { return stock; }
	public void setStock(String stock) { this.stock = stock; }
	public String getColor() { return color; }
	public void setColor(String color) { this.color = color; }
	public String getSpecification() { return specification; }
	public void setSpecification(String specification) { this.specification = specification; }
	public String getModel() { return model; }
	public void setModel(String model) { this.model = model; }
}
