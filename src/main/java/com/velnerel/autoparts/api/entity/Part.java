/*
 * Carries the data for one auto part as shown in lists and details: codes, names, brand, market,
 * price and cost, the year range, replacements and search context. Most accessors return fields
 * unchanged. getPartName and getPartNameEn return "" for an empty name. The only constructor sets
 * the numeric part id and the part code, and every other field starts at its default until a
 * setter fills it.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;

/**
 * 配件类
 * =====
 * 所有需要展示配件数据的
 */
public class Part implements Serializable {

    /**
     * This is a boxed Boolean, so it has a third state, null, besides true and false. Unboxing it
     * while it is still unset throws a NullPointerException.
     */
    private Boolean belongToVin;
    private String brandCode;
    private int brandId;
    private String brandName;
    /**
     * cost and price are floats returned as stored. Nothing here formats them or relates them to
     * priceFC, which is separate text.
     */
    private float cost;
    private String dangerous;
    /**
     * dataSource is a numeric code that this class does not interpret.
     */
    private int dataSource;
    /**
     * displayPartCode is stored apart from partCode, and neither getter falls back to the other.
     */
    private String displayPartCode;
    private String firstYear;
    private String hand;
    /**
     * This String id is separate from the int partId. The constructor fills only partId, so id
     * stays null until setId is called.
     */
    private String id;
    private String imageSN;
    private String kehuanzhuang;
    /**
     * firstYear and lastYear are kept as text, and no check ensures that one comes before the
     * other.
     */
    private String lastYear;
    private String manufacturer;
    private String marketCode;
    private String marketName;
    private int partId;
    private String partCode;
    private String partName;
    private String partNameEn;
    private float price;
    private String priceFC;
    private String priceUpdatedAt;
    /**
     * This flag sits beside price, but getPrice never consults it, so any hiding of the price
     * depends on whoever reads the flag.
     */
    private boolean pricehidden;
    private String properties;
    /**
     * Unlike MaintainItem, a "-" quantity here is returned as is and not turned into an empty
     * string.
     */
    private String quantity;
    private String remark;
    /**
     * Replaced part codes are held as one string, and this class does not split them.
     */
    private String replacedPartCodes;
    private String replacementPartNo;
    private String series;
    private String spec;
    private String traceBack;
    private String unit;
    /**
     * Defaults to false. The flag only marks the part and does not change what any getter returns.
     */
    private boolean deleted;
    /**
     * The search keyword this part was found for.
     */
    private String keyword;
    /**
     * Set on the app side once some supplier is known to hold this part.
     */
    private boolean hasStock;
    /**
     * The diagram the part is drawn on, and which field of it a keyword search matched (partCode
     * or partName) with that field's text marked up.
     */
    private String imageUrl;
    private String highLightField;
    private String highLightText;

    /**
     * For example, new Part(12, "ABC") gives getPartId() 12, getPartCode() "ABC" and getId() null.
     */
    public Part(int id, String partCode) {
        this.partId = id;
        this.partCode = partCode;
    }

    public Boolean getBelongToVin() {
        return belongToVin;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public float getCost() {
        return cost;
    }

    public String getDangerous() {
        return dangerous;
    }

    public int getDataSource() {
        return dataSource;
    }

    public String getDisplayPartCode() {
        return displayPartCode;
    }

    public String getFirstYear() {
        return firstYear;
    }

    public String getHand() {
        return hand;
    }

    public String getId() {
        return id;
    }

    public String getImageSN() {
        return imageSN;
    }

    public String getKehuanzhuang() {
        return kehuanzhuang;
    }

    public String getLastYear() {
        return lastYear;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getPartCode() {
        return partCode;
    }

    public int getPartId() {
        return partId;
    }

    /**
     * Returns "" when ValidateUtils.isEmpty reports the name as empty. The field itself is left
     * unchanged, unlike MaintainItem's getters.
     */
    public String getPartName() {
        if (ValidateUtils.isEmpty(partName)) {
            return "";
        }
        return partName;
    }

    /**
     * Applies the same rule as getPartName, so a missing English name reads as "".
     */
    public String getPartNameEn() {
        if (ValidateUtils.isEmpty(partNameEn)) {
            return "";
        }
        return partNameEn;
    }

    /**
     * The stored price is returned even when pricehidden is true.
     */
    public float getPrice() {
        return price;
    }

    public String getPriceFC() {
        return priceFC;
    }

    public String getPriceUpdatedAt() {
        return priceUpdatedAt;
    }

    public String getProperties() {
        return properties;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getReplacedPartCodes() {
        return replacedPartCodes;
    }

    public String getReplacementPartNo() {
        return replacementPartNo;
    }

    public String getSeries() {
        return series;
    }

    public String getSpec() {
        return spec;
    }

    public String getTraceBack() {
        return traceBack;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isPricehidden() {
        return pricehidden;
    }

    public void setBelongToVin(Boolean belongToVin) {
        this.belongToVin = belongToVin;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDisplayPartCode(String displayPartCode) {
        this.displayPartCode = displayPartCode;
    }

    public void setFirstYear(String firstYear) {
        this.firstYear = firstYear;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageSN(String imageSN) {
        this.imageSN = imageSN;
    }

    public void setKehuanzhuang(String kehuanzhuang) {
        this.kehuanzhuang = kehuanzhuang;
    }

    public void setLastYear(String lastYear) {
        this.lastYear = lastYear;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartNameEn(String partNameEn) {
        this.partNameEn = partNameEn;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceFC(String priceFC) {
        this.priceFC = priceFC;
    }

    public void setPriceUpdatedAt(String priceUpdatedAt) {
        this.priceUpdatedAt = priceUpdatedAt;
    }

    public void setPricehidden(boolean pricehidden) {
        this.pricehidden = pricehidden;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReplacedPartCodes(String replacedPartCodes) {
        this.replacedPartCodes = replacedPartCodes;
    }

    public void setReplacementPartNo(String replacementPartNo) {
        this.replacementPartNo = replacementPartNo;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setTraceBack(String traceBack) {
        this.traceBack = traceBack;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Defaults to false, so a part that was never marked reads as having no known stock.
     */
    public boolean isHasStock() {
        return hasStock;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }

    /**
     * Returns the stored diagram URL with no rewriting.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Read this together with getHighLightText: the field names which part value matched a search,
     * and the text holds its marked-up form.
     */
    public String getHighLightField() {
        return highLightField;
    }

    public String getHighLightText() {
        return highLightText;
    }
}
