/*
 * Carries one part-validation result: a part's code and name, its channel level name, and two
 * float amounts, this product's cost and a reference sale price. Nothing is derived, and each
 * getter returns exactly what its setter stored.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 配件验证结果数据
 * 
 */
public class PartValidationData {
	/** 本品价格 */
	private float cost;

	/** 配件渠道级别 */
	private String marketName;

	/** 配件编号 */
	private String partCode;

	/** 配件名称 */
	private String partName;

	/** 参考售价 */
	private float price;

	/**
	 * Both float amounts read 0 until set, so a zero cost or price cannot be told apart from a
	 * value that was never supplied.
	 */
	public float getCost() {
		return cost;
	}

	public String getMarketName() {
		return marketName;
	}

	public String getPartCode() {
		return partCode;
	}

	public String getPartName() {
		return partName;
	}

	public float getPrice() {
		return price;
	}

	public void setCost(float cost) {
		this.cost = cost;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public void setPrice(float price) {
		this.price = price;
	}

}
