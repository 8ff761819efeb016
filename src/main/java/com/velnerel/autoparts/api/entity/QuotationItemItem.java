/*
 * Holds one quotation offered for an inquiry item: part name, OE code, category, channel level,
 * price, quantity, goods id, assurance details, preparation days and a memo. QuotationItem reads
 * the public selected flag directly when it totals the selected quotations. Getters return stored
 * values, except that a null name or OE code reads as an empty string.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

/**
 * 报价
 * 
 */
public class QuotationItemItem implements Serializable{
	/** 类别 */
	private String category;
	/** 渠道级别 */
	private String channel;
	/** 配件名称 */
	private String name;
	/** Oe编码 */
	private String oeNoQuotation;
	/** 价格 */
	private float price;
	private int quantity;

	/** 商品ID */
	private int id;
	/** 保证类别ID */
	private int assuranceId;
	/** 保证类别说明 */
	private String assurance;

	/** 备货时间 */
	private int days;
	/** 备注 */
	private String memo;
	/** 是否选中 */
	public boolean selected;
	/** 隐藏选择框 */
	public boolean hideSelected;

	public String getAssurance() {
		return assurance;
	}

	public int getAssuranceId() {
		return assuranceId;
	}

	public String getCategory() {
		return category;
	}

	public String getChannel() {
		return channel;
	}

	public int getDays() {
		return days;
	}

	public int getId() {
		return id;
	}

	public String getMemo() {
		return memo;
	}

	public String getName() {
		if (name == null) {
			return "";
		}
		return name;
	}

	public String getOeNoQuotation() {
		if (oeNoQuotation == null) {
			return "";
		}
		return oeNoQuotation;
	}

	public float getPrice() {
		return price;
	}

	/**
	 * 获取购买商品数量
	 * 
	 * @return 为0时返回1
	 */
	public int getQuantity() {
		// An unset quantity is 0 for an int field and reads here as 1, so a purchase is never for
		// zero units. A stored negative value is returned unchanged.
		if (quantity == 0) {
			return 1;
		} else {
			return quantity;
		}
	}

	public void setAssurance(String assurance) {
		this.assurance = assurance;
	}

	public void setAssuranceId(int assuranceId) {
		this.assuranceId = assuranceId;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOeNoQuotation(String oeNoQuotation) {
		this.oeNoQuotation = oeNoQuotation;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

}
