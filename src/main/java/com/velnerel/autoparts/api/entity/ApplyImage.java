/*
 * Holds one image for an invoice application or review screen, pairing an int type with the image
 * address; getImage never returns null and gives "" instead.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 申请开票/审核中 图片类
 */
public class ApplyImage {

	/**
	 * 图片类型
	 */
	private int type;
	/**
	 * 图片地址
	 */
	private String image;

	public ApplyImage(int type, String image) {
		super();
		this.type = type;
		this.image = image;
	}

	public String getImage() {
		if (null == image) return "";
		return image;
	}

	public int getType() {
		return type;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setType(int type) {
		this.type = type;
	}
}
