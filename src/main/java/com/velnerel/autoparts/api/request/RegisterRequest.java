package com.velnerel.autoparts.api.request;

/**
 * Registration request. Only details starts as ""; every other String starts null.
 */
public class RegisterRequest extends BaseRequest {

    /**
     * @return the area
     */
    public String getArea() {
        return area;
    }


    /**
     * @return the city
     */
    public String getCity() {
        return city;
    }


    /**
     * @return the companyName
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * @return the details
     */
    public String getDetails() {
        return details;
    }


    /**
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }


    /**
     * @return the invitationCode
     */
    public String getInvitationCode() {
        return invitationCode;
    }


    /**
     * @return the mobile
     */
    public String getMobile() {
        return mobile;
    }


    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }


    /**
     * @return the province
     */
    public String getProvince() {
        return province;
    }


    /**
     * @return the type
     */
    public int getType() {
        return type;
    }


    /**
     * @return the validationCode
     */
    public String getValidationCode() {
        return validationCode;
    }


    /**
     * @param area
     *            the area to set
     */
    public void setArea(String area) {
        this.area = area;
    }


    /**
     * @param city
     *            the city to set
     */
    public void setCity(String city) {
        this.city = city;
    }


    /**
     * @param companyName
     *            the companyName to set
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * @param text
     *            the text to set
     */
    public void setDetails(String text) {
        this.details = text;
    }


    /**
     * @param displayName
     *            the displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    /**
     * @param invitationCode
     *            the invitationCode to set
     */
    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }


    /**
     * @param mobile
     *            the mobile to set
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    /**
     * @param password
     *            the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }


    /**
     * @param province
     *            the province to set
     */
    public void setProvince(String province) {
        this.province = province;
    }


    /**
     * @param type
     *            the type to set
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * @param validationCode
     *            the validationCode to set
     */
    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }


    @Override
	public String toString() {
        return "RegisterRequest{" +
                "mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                ", validationCode='" + validationCode + '\'' +
                ", type=" + type +
                ", invitationCode='" + invitationCode + '\'' +
                ", displayName='" + displayName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", details='" + details + '\'' +
                '}';
    }
	private String mobile     ;
    private String password   ;
    private String validationCode;
    private int type;
    private String invitationCode;

	/**
	 * displayName and companyName start null, unlike details.
	 */
	private String displayName;

	private String companyName;

    /** 省 */
    private String province;

    /** 市 */
    private String city;

    /** 区县 */
    private String area;

    /** 地址 */
    private String details = "";

}
