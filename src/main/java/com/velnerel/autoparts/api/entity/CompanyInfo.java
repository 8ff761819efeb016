/*
 * Groups a company's id and name with its location (province, city, area) and two lists, contacts
 * and ims. Every member is a plain accessor, so null values stay null and strings are returned
 * unchanged.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class CompanyInfo implements Serializable {

	private String area;

	private String city;

	private int companyId;

	private String companyName;

	/**
	 * The list references are stored exactly as passed; the setters neither copy nor check them.
	 */
	private List<CompanyContact> contacts;

	private List<CompanyIm> ims;

	private String province;
	
	public String getArea() {
		return this.area;
	}
	

	public String getCity() {
		return this.city;
	}
	

	public int getCompanyId() {
		return this.companyId;
	}
	

	public String getCompanyName() {
		return this.companyName;
	}
	

	public List<CompanyContact> getContacts() {
		return this.contacts;
	}
	

	public List<CompanyIm> getIms() {
		return this.ims;
	}
	

	public String getProvince() {
		return this.province;
	}
	

	public void setArea(String area) {
		this.area = area;
	}
	

	public void setCity(String city) {
		this.city = city;
	}
	

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	

	public void setContacts(List<CompanyContact> contacts) {
		this.contacts = contacts;
	}
	

	public void setIms(List<CompanyIm> ims) {
		this.ims = ims;
	}
	

	public void setProvince(String province) {
		this.province = province;
	}
}
