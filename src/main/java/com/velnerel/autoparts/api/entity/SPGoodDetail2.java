/*
 * Holds the same shop-listing detail as SPGoodDetail, except that the OE numbers are one string
 * instead of a list and there is no invoice (taxed) field. Fields pass through unchanged, apart
 * from two derived getters. getCity blanks an empty city or 市辖区, and getSellerCount caps stock by
 * a positive buy limit. Both classes repeat this getCity and getSellerCount logic, so the two stay
 * consistent only if both are edited together. Both are Serializable, so every non-transient field
 * type they hold must also be serializable.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 商城商品信息
 * <p>
 * 和{@link SPGoodDetail}的区别：OE号为字符串
 * </p>
 */
public class SPGoodDetail2 implements Serializable {
    /** 是否提供保证 */
    private int assurance;
    /** 售后服务保证 */
    private boolean isAssurance;
    /** 保证单位 */
    private String assuranceUnit;
    /** 品牌 */
    private String brand;
    /** 城市 */
    private String city;
    /** 商家的限购数量 */
    private int buyLimit;
    /** 省份 */
    private String province;
    /** 公司信息 */
    private CompanyInfo companyInfo;
    /** id */
    private int id;
    /** 描述图片 */
    private List<String> images;
    /** 商品简介 */
    private String memo;
    /** 名称 */
    private String name;
    /** OE号 */
    private String oeNos;
    /** OEM号 */
    private String oemNo;
    /** 参考价 */
    private float price;
    /** 属性 */
    private List<Map> properties;
    /** 已售数量 */
    private int soldQty;
    /** 特价 */
    private float specialsPrice;
    /** 可售数量 */
    private int stock;
    /** 库存类型,详见StockCategory */
    private StockCategory stockCategory;
    /** 是否支持 */
    private boolean isSupport;
    /** 是否开启假一赔N */
    private boolean isFakeCompensate;
    /** 假一赔n配置的值 */
    private int fakeCompensateValue;

    public int getAssurance() {
        return assurance;
    }

    public void setAssurance(int assurance) {
        this.assurance = assurance;
    }

    public boolean isAssurance() {
        return isAssurance;
    }

    /**
     * This boolean overload writes isAssurance, which isAssurance() reads. The int overload above
     * writes the separate assurance field, which getAssurance reads; the two values are not
     * linked.
     */
    public void setAssurance(boolean assurance) {
        isAssurance = assurance;
    }

    public String getAssuranceUnit() {
        return assuranceUnit;
    }

    public void setAssuranceUnit(String assuranceUnit) {
        this.assuranceUnit = assuranceUnit;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public String getCity() {
        // Gives an empty string for a city that StringUtil.isEmpty reports as empty, or for the
        // exact text 市辖区. Otherwise the stored city is returned as is.
        if (StringUtil.isEmpty(city) || "市辖区".equals(city)) {
            return "";
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public boolean isFakeCompensate() {
        return isFakeCompensate;
    }

    /**
     * Sets only the on/off flag. The configured compensation value is stored separately through
     * setFakeCompensateValue.
     */
    public void setFakeCompensate(boolean fakeCompensate) {
        isFakeCompensate = fakeCompensate;
    }

    public int getFakeCompensateValue() {
        return fakeCompensateValue;
    }

    public void setFakeCompensateValue(int fakeCompensateValue) {
        this.fakeCompensateValue = fakeCompensateValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The class has no setter for oeNos. This getter returns the field exactly as stored, with no
     * joining and no null check, unlike the list-based version in SPGoodDetail.
     */
    public String getOeNosStr() {
        return oeNos;
    }

    public String getOemNo() {
        return oemNo;
    }

    public void setOemNo(String oemNo) {
        this.oemNo = oemNo;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public List<Map> getProperties() {
        return properties;
    }

    public void setProperties(List<Map> properties) {
        this.properties = properties;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * 获取商品可售数量
     * <p>
     * 无限购时 == stock
     * <p>
     * 限购时 == min(buyLimit, stock)
     */
    public int getSellerCount() {
        // With a positive limit, the result is the smaller of buyLimit and stock: limit 10 with
        // stock 4 gives 4, and limit 2 with stock 4 gives 2.
        if (buyLimit > 0) {
            if (buyLimit < stock) {
                return buyLimit;
            } else {
                return stock;
            }
        } else {
            // A buyLimit of zero or a negative value counts as unlimited, so the full stock is
            // returned.
            return getStock();
        }
    }

    public int getSoldQty() {
        return soldQty;
    }

    public void setSoldQty(int soldQty) {
        this.soldQty = soldQty;
    }

    public float getSpecialsPrice() {
        return specialsPrice;
    }

    public void setSpecialsPrice(float specialsPrice) {
        this.specialsPrice = specialsPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public StockCategory getStockCategory() {
        return stockCategory;
    }

    public void setStockCategory(StockCategory stockCategory) {
        this.stockCategory = stockCategory;
    }

    public boolean isSupport() {
        return isSupport;
    }

    /**
     * Writes isSupport, which isSupport() reads back.
     */
    public void setSupport(boolean support) {
        isSupport = support;
    }
}
