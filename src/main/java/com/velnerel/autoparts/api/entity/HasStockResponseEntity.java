/*
 * Holds the answer to a stock check for one OE number and brand code: a record id, how many
 * companies carry the part, a part code and the creation time as an unparsed string.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 根据OE和品牌判断此品牌是否有这个配件 以及这个品牌有多少家供应商
 */
public class HasStockResponseEntity {
    /**
     * Fields are named with a leading capital, and each setter writes to its capitalized field.
     * For example, setCompanyCount(3) sets CompanyCount.
     */
    private int Id;
    private String OeNo;
    private String BrandCode;
    private int CompanyCount;
    private String PartCode;
    private String CreateTime;

    public String getBrandCode() {
        return BrandCode;
    }

    public int getCompanyCount() {
        return CompanyCount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public String getOeNo() {
        return OeNo;
    }

    public String getPartCode() {
        return PartCode;
    }

    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }

    public void setCompanyCount(int companyCount) {
        CompanyCount = companyCount;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setOeNo(String oeNo) {
        OeNo = oeNo;
    }

    public void setPartCode(String partCode) {
        PartCode = partCode;
    }
}
