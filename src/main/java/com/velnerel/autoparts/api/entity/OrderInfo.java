/*
 * Holds one purchase order: its serial number, service name, amount, status and pay type codes,
 * and its creation and payment times kept as text.
 */
package com.velnerel.autoparts.api.entity;

public class OrderInfo
{
	/**
	 * The amount is stored as a float and returned as it was set, with no rounding or currency
	 * handling here.
	 */
	private float amount;
	private String createdAt;
	private int id;
	/**
	 * orderStatus and payType are numeric codes that this class does not interpret. Unset values
	 * read as 0.
	 */
	private int orderStatus;
	private String payAt;
	private int payType;
	private String serviceName;
	private String sn;

	public float getAmount()
	{
		return amount;
	}

	public String getCreatedAt()
	{
		return createdAt;
	}

	public int getId()
	{
		return id;
	}

	public int getOrderStatus()
	{
		return orderStatus;
	}

	public String getPayAt()
	{
		return payAt;
	}

	public int getPayType()
	{
		return payType;
	}

	public String getServiceName()
	{
		return serviceName;
	}

	public String getSn()
	{
		return sn;
	}

	public void setAmount(float amount)
	{
		this.amount = amount;
	}

	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setOrderStatus(int orderStatus)
	{
		this.orderStatus = orderStatus;
	}

	public void setPayAt(String payAt)
	{
		this.payAt = payAt;
	}

	public void setPayType(int payType)
	{
		this.payType = payType;
	}

	public void setServiceName(String serviceName)
	{
		this.serviceName = serviceName;
	}

	public void setSn(String sn)
	{
		this.sn = sn;
	}
}
