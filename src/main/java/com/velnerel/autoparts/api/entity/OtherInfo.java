/*
 * Holds the details of one inquiry. These cover the vehicle (brand, model, VIN), the location
 * (province, city, area, address), the inquirer and receiver with their phones, invoice fields,
 * times, quotation counts, state and memo. Nearly every getter returns the stored value, but two
 * members reshape their data. getCity hides empty and placeholder city names, and setVin stores
 * VINs in upper case and ignores empty input. The class is serializable.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;

public class OtherInfo implements Serializable{
    private String address;
    private String area;
    private String brandCode;
    private String brandName;
    private String carModel;
    private String categories;//类别
    private String city;
    private String expiryTime;
    private int id;
    /**
     * inquiryTime and expiryTime are kept as unparsed strings.
     */
    private String inquiryTime;
    private String inquiryer;
    private String invoice;
    /**
     * An int kept alongside the invoice text. The two are set separately, and the code never links
     * them.
     */
    private int invoiceId;
    private String memo;
    private int newQuotation;
    private String phone;
    private String province;
    private int quotations;
    private String receiver;
    private String receiverPhone;
    private String sn;
    private int state;
    private String vin;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCategories() {
        return categories;
    }
    /**
     * Returns "" both when the stored city is empty and when it equals the placeholder named in
     * the comment below. Any other value comes back unchanged.
     */
    public String getCity() {
        // 市辖区 不作为城市显示
        if (StringUtil.isEmpty(city) || "市辖区".equals(city)) {
            return "";
        }
        return city;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public int getId() {
        return id;
    }

    public String getInquiryTime() {
        return inquiryTime;
    }

    public String getInquiryer() {
        return inquiryer;
    }

    public String getInvoice() {
        return invoice;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public String getMemo() {
        return memo;
    }

    public int getNewQuotation() {
        return newQuotation;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getQuotations() {
        return quotations;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getSn() {
        return sn;
    }

    public int getState() {
        return state;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInquiryTime(String inquiryTime) {
        this.inquiryTime = inquiryTime;
    }

    public void setInquiryer(String inquiryer) {
        this.inquiryer = inquiryer;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNewQuotation(int newQuotation) {
        this.newQuotation = newQuotation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQuotations(int quotations) {
        this.quotations = quotations;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the VIN in upper case, so "abc123" is kept as "ABC123". Empty input is ignored and
     * the previous value stays, so this setter cannot clear a VIN back to null.
     */
    public void setVin(String vin) {
        if(!StringUtil.isEmpty(vin)){
            this.vin = vin.toUpperCase();
        }
    }
}
