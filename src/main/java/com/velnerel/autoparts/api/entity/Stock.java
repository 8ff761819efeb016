/*
 * Holds one stock listing for a part as a serializable bean that is filled through setters and
 * read through getters. Most getters return the stored value unchanged. A few derive a display
 * value instead: getGoodName falls back from the standard name to the display name and then to
 * "--", getFirstImage picks the first entry of images, getCity blanks an empty or "市辖区" city,
 * getPrice4s hides a 4S price below price, and getStock masks the count behind hasStock. Setters
 * store raw values without filtering, so every adjustment is recomputed each time a getter is
 * called.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here checks for null or ranges on write, so each derived getter deals with missing
 * values itself.
 */
public class Stock implements Serializable {

    private int id;
    /**
     * sn
     */
    private String sn;

    /**
     * 是否在货中
     */
    private boolean hasStock;

    /**
     * 商品名(标准)
     */
    private String standardName;

    /**
     * 商品名(显示)
     */
    private String displayName;

    /**
     * 商品名：优先取标准名，其次取显示名，都没有时取 "--"
     *
     * @return
     */
    public String getGoodName() {
        // StringUtil.isEmpty is the test at each step, so an empty standardName falls through just
        // like a null one. For example, a null standardName with displayName "Filter" gives
        // "Filter", and two empty names give "--", so the result is never null.
        if (!StringUtil.isEmpty(standardName)) {
            return standardName;
        } else {
            if (!StringUtil.isEmpty(displayName))
                return displayName;
            else
                return "--";
        }
    }

    private String memo;

    private String oeNo;

    private String brandCode;
    private String brandName;
    /**
     * 车型
     */
    private String carModel;
    private String origin;

    private int companyId;
    private String companyName;
    private String companyCategory;

    private String province;
    private String city;

    /**
     * Prices are plain floats with no rounding applied here. price also serves as the threshold
     * that getPrice4s compares price4s against.
     */
    private float colleaguePrice;
    private float price;
    private float price4s;

    private int state;
    private String updateTime;

    private boolean isReplacement;

    private String priceDisplay;
    private String stockDisplay;

    /**
     * Raw stock count, which reaches callers through getStock only while hasStock is true.
     */
    private int stock;

    private int	 stockCategory;
    private String	 stockCategoryName;

    /**
     * Held exactly as given and possibly null, since no getter replaces a null list.
     */
    private List<StockCustomer> customerServices;

    /**
     * 图片
     */
    private List<StockImage> images;

    /**
     * 取第一张图，没有图时，取空字符串
     *
     * @return
     */
    public String getFirstImage() {
        // A null images list and an empty one both give "". Otherwise the first element's image is
        // returned unchecked, so a null image inside the list still comes back as null.
        return images == null || images.size() == 0 ? "" : images.get(0).getImage();
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * 车型
     *
     * @return
     */
    public String getCarModel() {
        return carModel;
    }

    public String getCity() {
        // Only the read is filtered: a null, empty or "市辖区" city gives "", and any other value is
        // returned unchanged. Province gets no such treatment.
        return StringUtil.isEmpty(city) || "市辖区".equals(city) ? "" : city;
    }

    public float getColleaguePrice() {
        return colleaguePrice;
    }

    public String getCompanyCategory() {
        return companyCategory;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<StockCustomer> getCustomerServices() {
        return customerServices;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public List<StockImage> getImages() {
        return images;
    }

    public String getMemo() {
        return memo;
    }

    public String getOeNo() {
        return oeNo;
    }

    public String getOrigin() {
        return origin;
    }

    public float getPrice() {
        return price;
    }

    public float getPrice4s() {
        // A 4S price lower than price reads as 0. For example, price 120 with price4s 100 gives 0,
        // while a price4s of 150, or an equal 120, is returned as is.
        return price4s < price ? 0 : price4s;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public String getProvince() {
        return province;
    }

    public String getSn() {
        return sn;
    }

    public String getStandardName() {
        return standardName;
    }

    public int getState() {
        return state;
    }

    public int getStock() {
        // The stored count is ignored whenever hasStock is false, so hasStock false with stock 3
        // still gives 10000.
        return hasStock ? stock : 10000; // 不告知库存时，显示10000
    }

    public int getStockCategory() {
        return stockCategory;
    }

    public String getStockCategoryName() {
        return stockCategoryName;
    }

    public String getStockDisplay() {
        return stockDisplay;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isHasStock() {
        // Returns the flag itself, which is the only way to tell the 10000 placeholder from a real
        // count of 10000.
        return hasStock;
    }

    public boolean isReplacement() {
        return isReplacement;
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

    public void setCity(String city) {
        // Stores the raw value, because the "市辖区" check is applied in getCity.
        this.city = city;
    }

    public void setColleaguePrice(float colleaguePrice) {
        this.colleaguePrice = colleaguePrice;
    }

    public void setCompanyCategory(String companyCategory) {
        this.companyCategory = companyCategory;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCustomerServices(List<StockCustomer> customerServices) {
        this.customerServices = customerServices;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<StockImage> images) {
        this.images = images;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOeNo(String oeNo) {
        this.oeNo = oeNo;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPrice4s(float price4s) {
        this.price4s = price4s;
    }

    public void setPriceDisplay(String priceDisplay) {
        this.priceDisplay = priceDisplay;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Writes the isReplacement field and pairs with isReplacement(), not with a getter named after
     * the field.
     */
    public void setReplacement(boolean isReplacement) {
        this.isReplacement = isReplacement;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setStockCategory(int stockCategory) {
        this.stockCategory = stockCategory;
    }

    public void setStockCategoryName(String stockCategoryName) {
        this.stockCategoryName = stockCategoryName;
    }

    public void setStockDisplay(String stockDisplay) {
        this.stockDisplay = stockDisplay;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
