/*
 * Carries one user's profile as a mutable bean with a getter and setter per field: mobile,
 * timestamps kept as plain strings, company and address parts, integer codes, counters and two
 * boolean flags. No setter validates, trims or converts its input. The only derived value is
 * getBlurMobile, which masks the mobile for display. toString prints every field except isSuper
 * and hasPayPassword.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

public class UserInfo {
	/**
	 * Getters return fields exactly as stored, so an unset String field reads as null and an unset
	 * int as 0.
	 */
	public String getAddress_area() {
		return address_area;
	}
	public String getAddress_city() {
		return address_city;
	}
	public String getAddress_details() {
		return address_details;
	}
	public String getAddress_province() {
		return address_province;
	}
	public int getApproval() {
		return approval;
	}
	public String getBrands() {
		return brands;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getContact() {
		return contact;
	}
	public String getContactWay() {
		return contactWay;
	}
	public int getDisabled() {
		return disabled;
	}
	public String getDisplayName() {
		return displayName;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public String getInvitationCode() {
		return invitationCode;
	}
	public String getLastLoginAt() {
		return lastLoginAt;
	}
	public String getMobile() {
		return mobile;
	}
	public String getRegisteredAt() {
		return registeredAt;
	}
	public int getScore() {
		return score;
	}
	public String getSupplierAddress() {
		return supplierAddress;
	}
	public int getType() {
		return type;
	}
	public String getUpdatedAt() {
		return updatedAt;
	}
	public int getVinQueryCount() {
		return vinQueryCount;
	}
	/**
	 * Setters assign the argument directly with no checks, so null or empty text is accepted and
	 * kept.
	 */
	public void setAddress_area(String address_area) {
		this.address_area = address_area;
	}
	public void setAddress_city(String address_city) {
		this.address_city = address_city;
	}
	public void setAddress_details(String address_details) {
		this.address_details = address_details;
	}
	public void setAddress_province(String address_province) {
		this.address_province = address_province;
	}
	public void setApproval(int approval) {
		this.approval = approval;
	}
	public void setBrands(String brands) {
		this.brands = brands;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setContactWay(String contactWay) {
		this.contactWay = contactWay;
	}
	public void setDisabled(int disabled) {
		this.disabled = disabled;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}
	public void setLastLoginAt(String lastLoginAt) {
		this.lastLoginAt = lastLoginAt;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setRegisteredAt(String registeredAt) {
		this.registeredAt = registeredAt;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setSupplierAddress(String supplierAddress) {
		this.supplierAddress = supplierAddress;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
	public void setVinQueryCount(int vinQueryCount) {
		this.vinQueryCount = vinQueryCount;
	}
	/**
	 * Builds the text by concatenation. An unset String field prints as null inside the quotes.
	 * The two boolean flags are left out.
	 */
	public String toString() {
		return "UserInfo{" +
				"mobile='" + mobile + '\'' +
				", registeredAt='" + registeredAt + '\'' +
				", lastLoginAt='" + lastLoginAt + '\'' +
				", type=" + type +
				", displayName='" + displayName + '\'' +
				", contact='" + contact + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", brands='" + brands + '\'' +
				", contactWay='" + contactWay + '\'' +
				", supplierAddress='" + supplierAddress + '\'' +
				", approval=" + approval +
				", disabled=" + disabled +
				", invitationCode='" + invitationCode + '\'' +
				", updatedAt='" + updatedAt + '\'' +
				", companyName='" + companyName + '\'' +
				", address_province='" + address_province + '\'' +
				", address_city='" + address_city + '\'' +
				", address_area='" + address_area + '\'' +
				", address_details='" + address_details + '\'' +
				", vinQueryCount=" + vinQueryCount +
				", score=" + score +
				'}';
	}
	/**
	 * Stored as given. Use getBlurMobile when the number is shown to others.
	 */
	private String mobile; //string
	/**
	 * The timestamps registeredAt, lastLoginAt and updatedAt stay as strings; nothing in this
	 * class parses or compares them.
	 */
	private String registeredAt; //string
	private String lastLoginAt; //string
	/**
	 * A plain integer code; this class attaches no meaning to its values and defaults it to 0.
	 */
	private int type; //integer($int32)
	/**
	 * Unlike the other String fields, displayName starts as "" rather than null, so getDisplayName
	 * returns empty text until a name is set.
	 */
	private String displayName="";
	private String contact;
	private String iconUrl;
	private String brands;
	private String contactWay;
	private String supplierAddress;
	/**
	 * approval and disabled are integer codes defaulting to 0; no method here interprets them.
	 */
	private int approval; //integer($int32)
	private int disabled; //integer($int32)
	private String invitationCode; //string
	private String companyName;
	private String address_province;
	private String address_city;
	private String address_area;
	private String address_details;
	/**
	 * The address is split over four fields (province, city, area, details), and supplierAddress
	 * is a separate free-text value.
	 */
	private String updatedAt;
	//查询次数
	private int vinQueryCount;
	//积分
	private int score;
	//企业主账号（员工账号为 false）
	private boolean isSuper;
	//是否已设置支付密码
	private boolean hasPayPassword;

	/**
	 * Returns false unless setSuper(true) has been called.
	 */
	public boolean isSuper() {
		return isSuper;
	}

	/**
	 * Returns false unless setHasPayPassword(true) has been called.
	 */
	public boolean isHasPayPassword() {
		return hasPayPassword;
	}

	/**
	 * The mobile with its fourth to seventh digits hidden, 12345678901 gives 123****8901; a value
	 * that is not a phone number is returned unchanged.
	 */
	public String getBlurMobile() {
		// substring(7) needs at least seven characters, so the isPhone check must run first.
		// Without it, a short value would throw StringIndexOutOfBoundsException. Whatever isPhone
		// rejects is returned as is.
		if (ValidateUtils.isPhone(mobile)) {
			return mobile.substring(0, 3) + "****" + mobile.substring(7);
		}
		return mobile;
	}

	/**
	 * The setter name does not match the field name isSuper, so keep this pair and isSuper()
	 * consistent if either is renamed.
	 */
	public void setSuper(boolean isSuper) {
		this.isSuper = isSuper;
	}

	public void setHasPayPassword(boolean hasPayPassword) {
		this.hasPayPassword = hasPayPassword;
	}
}
