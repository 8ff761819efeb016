/*
 * Request body for company certification. It holds the company name, the province, city and area,
 * the street address, the tax code and two image values.
 */
package com.velnerel.autoparts.api.request;

/**
 * There is no constructor with arguments, so each field starts null and is filled through its
 * setter.
 */
public class RenzhengRequset {

    private String companyName;//公司名字
    private String province;//省
    private String city;//市
    private String area;//区
    private String address;//地址
    private String taxCode;//纳税人识别号
    /**
     * licensePic and banpics are each a single String, and every getter returns the field as
     * stored, null included.
     */
    private String licensePic;//营业执照
    private String banpics;//办证人

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBanpics() {
        return banpics;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLicensePic() {
        return licensePic;
    }

    public String getProvince() {
        return province;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBanpics(String banpics) {
        this.banpics = banpics;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }


}
