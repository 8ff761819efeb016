/*
 * Holds one part record: ids, part code and name, price, image URL, sn, selector id, and the names
 * and ids of its main group and sub group. The three name getters normalise display text: they
 * return an empty string for null or empty values and remove both $$ markers and spaces. Ids and
 * the other fields are returned exactly as stored. Unlike most of the neighbouring entities, this
 * class does not implement Serializable.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

public class CyjPart {
	/**
	 * id is a String here, unlike the int ids of the other entities.
	 */
	private String id;

	private String imageUrl;

	private String mainGroupId;

	private String mainGroupName;

	private String partCode;

	private String partName;

	private float price;

	private String selectorId;

	private String sn;

	private String subGroupId;

	private String subGroupName;

	public String getId() {
		return this.id;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getMainGroupId() {
		return this.mainGroupId;
	}

	public String getMainGroupName() {
		if (StringUtil.isEmpty(this.mainGroupName)) {
			return "";
		}
		
		// The $$ markers become spaces and then all spaces are removed, so "Front$$Brake Pad"
		// becomes "FrontBrakePad"; the setter keeps the raw value.
		return this.mainGroupName.replaceAll("\\$\\$", " ").replaceAll(" ", "");
	}

	public String getPartCode() {
		return this.partCode;
	}

	public String getPartName() {
		if (StringUtil.isEmpty(this.partName)) {
			return "";
		}
		
		return this.partName.replaceAll("\\$\\$", " ").replaceAll(" ", "");
	}

	public float getPrice() {
		return this.price;
	}

	public String getSelectorId() {
		return this.selectorId;
	}

	public String getSn() {
		return this.sn;
	}

	public String getSubGroupId() {
		return this.subGroupId;
	}

	public String getSubGroupName() {
		if (StringUtil.isEmpty(this.subGroupName)) {
			return "";
		}
		
		return this.subGroupName.replaceAll("\\$\\$", " ").replaceAll(" ", "");
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMainGroupId(String mainGroupId) {
		this.mainGroupId = mainGroupId;
	}

	public void setMainGroupName(String mainGroupName) {
		this.mainGroupName = mainGroupName;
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

	public void setSelectorId(String selectorId) {
		this.selectorId = selectorId;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setSubGroupId(String subGroupId) {
		this.subGroupId = subGroupId;
	}

	public void setSubGroupName(String subGroupName) {
		this.subGroupName = subGroupName;
	}
}
