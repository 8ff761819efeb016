/*
 * Holds the invoice details a user keeps on file: the invoice header, tax code, enterprise
 * registered address and phone, bank and account, and an email and phone for delivery. It is a
 * plain value holder with no checks, so the string fields stay null until they are set.
 */
package com.velnerel.autoparts.api.entity;

public class InvoiceProperty
{
	private String bank;
	private String bankAccount;
	private String email;
	private String enterpriseRegisterAddress;
	private String enterpriseRegisterPhone;
	private String head;
	/**
	 * id and type are ints, so an object that was never filled reads 0 for both, and 0 cannot be
	 * told apart from an explicit 0.
	 */
	private int id;
	private String phone;
	private String taxCode;
	/**
	 * type is a numeric code whose values are not interpreted anywhere in this class.
	 */
	private int type;

	public String getBank()
	{
		return bank;
	}

	public String getBankAccount()
	{
		return bankAccount;
	}

	public String getEmail()
	{
		return email;
	}

	public String getEnterpriseRegisterAddress()
	{
		return enterpriseRegisterAddress;
	}

	public String getEnterpriseRegisterPhone()
	{
		return enterpriseRegisterPhone;
	}

	public String getHead()
	{
		return head;
	}

	public int getId()
	{
		return id;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getTaxCode()
	{
		return taxCode;
	}

	public int getType()
	{
		return type;
	}

	public void setBank(String bank)
	{
		this.bank = bank;
	}

	public void setBankAccount(String bankAccount)
	{
		this.bankAccount = bankAccount;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setEnterpriseRegisterAddress(String enterpriseRegisterAddress)
	{
		this.enterpriseRegisterAddress = enterpriseRegisterAddress;
	}

	public void setEnterpriseRegisterPhone(String enterpriseRegisterPhone)
	{
		this.enterpriseRegisterPhone = enterpriseRegisterPhone;
	}

	public void setHead(String head)
	{
		this.head = head;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setTaxCode(String taxCode)
	{
		this.taxCode = taxCode;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
