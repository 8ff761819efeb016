/*
 * Holds the fields of an SMS payment record as strings: an extension field, a merchant-private
 * field, and the billing order's time and serial number. Setters store whatever they are given,
 * including null.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 短信支付数据
 * 
 */
public class PaySmsData {
	/** 扩展域 */
	private String extension;

	/** 商户私有域 */
	private String merPriv;

	/** 计费订单时间 */
	private String smsOrderDate;

	/** 计费订单流水号 */
	private String smsOrderId;

	/**
	 * Every getter here turns a null field into an empty string, so callers can concatenate or
	 * compare results without a null check; an empty string that was set explicitly reads back the
	 * same.
	 */
	public String getExtension() {
		if (extension == null) {
			return "";
		}
		return extension;
	}

	public String getMerPriv() {
		if (merPriv == null) {
			return "";
		}
		return merPriv;
	}

	public String getSmsOrderDate() {
		if (smsOrderDate == null) {
			return "";
		}
		return smsOrderDate;
	}

	public String getSmsOrderId() {
		if (smsOrderId == null) {
			return "";
		}
		return smsOrderId;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setMerPriv(String merPriv) {
		this.merPriv = merPriv;
	}

	public void setSmsOrderDate(String smsOrderDate) {
		this.smsOrderDate = smsOrderDate;
	}

	public void setSmsOrderId(String smsOrderId) {
		this.smsOrderId = smsOrderId;
	}

}
