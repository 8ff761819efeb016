/*
 * Holds one delivery entry: an int id, a creation time string and expressInfo text, with plain
 * accessors and no null handling or parsing.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class DeliverieyInfo implements Serializable {
	private String createTime;

	private String expressInfo;

	private int id;

	public String getCreateTime() {
		return this.createTime;
	}

	public String getExpressInfo() {
		return this.expressInfo;
	}

	public int getId() {
		return this.id;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setExpressInfo(String expressInfo) {
		this.expressInfo = expressInfo;
	}

	public void setId(int id) {
		this.id = id;
	}
}
