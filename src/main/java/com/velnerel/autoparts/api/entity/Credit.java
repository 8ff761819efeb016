/*
 * Describes one credit record: credit, limit and overdue amounts, seller and customer ids, names,
 * a state code with its display name, a creation time string and attached images. Several string
 * getters turn null into an empty string, so callers can display them without null checks, while
 * numeric fields default to zero. getImages flattens the CreditImage list into their image
 * strings.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Credit implements Serializable {
	/**
	 * Stored and returned as a plain string; nothing here parses it.
	 */
	private String createTime;

	private float creditAmount;

	private float creditAmountLimit;

	private int customerId;

	private int id;

	/**
	 * Holds CreditImage objects while getImages exposes only their image strings, so the getter
	 * and setter types differ.
	 */
	private List<CreditImage> images;

	private float overdueAmount;

	private int sellerId;

	private String sellerName;

	private int state;

	private String stateName;

	private int userFrom;

	private String userName;

	public String getCreateTime() {
		if (this.createTime == null) {
			return "";
		}

		return this.createTime;
	}

	public float getCreditAmount() {
		return this.creditAmount;
	}

	public float getCreditAmountLimit() {
		return this.creditAmountLimit;
	}

	public int getCustomerId() {
		return this.customerId;
	}

	public int getId() {
		return this.id;
	}

	public List<String> getImages() {
		// A new list is built on every call, so adding to it does not change images, and a null
		// images field gives an empty list rather than null. The order follows images, so two
		// items yield their two image strings in the same order.
		List<String> list = new ArrayList<String>();
		if (this.images != null) {
			for (CreditImage item : this.images) {
				list.add(item.getImage());
			}
		}

		return list;

	}

	public float getOverdueAmount() {
		return this.overdueAmount;
	}

	public int getSellerId() {
		return this.sellerId;
	}

	public String getSellerName() {
		if (this.sellerName == null) {
			return "";
		}

		return this.sellerName;
	}

	public int getState() {
		return this.state;
	}

	public String getStateName() {
		if (this.stateName == null) {
			return "";
		}

		return this.stateName;
	}

	public int getUserFrom() {
		return this.userFrom;
	}

	public String getUserName() {
		if (this.userName == null) {
			return "";
		}

		return this.userName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreditAmount(float creditAmount) {
		this.creditAmount = creditAmount;
	}

	public void setCreditAmountLimit(float creditAmountLimit) {
		this.creditAmountLimit = creditAmountLimit;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public void setImages(List<CreditImage> images) {
		this.images = images;
	}

	public void setOverdueAmount(float overdueAmount) {
		this.overdueAmount = overdueAmount;
	}

	public void setSellerId(int sellerId) {
		this.sellerId = sellerId;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setUserFrom(int userFrom) {
		this.userFrom = userFrom;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
