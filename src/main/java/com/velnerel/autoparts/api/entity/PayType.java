/*
 * Wraps a single int payment-type code, which reads 0 until set.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 支付方式
 * 
 */
public class PayType {
	private int payType;

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

}
