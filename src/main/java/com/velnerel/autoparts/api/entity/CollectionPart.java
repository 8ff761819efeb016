/*
 * Holds one saved part: part and market codes and names, brand code, name and icon, price, cost,
 * buy count, count text, share code, suitable model, original group and text timestamps. The two
 * icon getters and getPartName reshape their stored values on each read, while the remaining
 * getters return fields as stored. isSelected is a public flag that is also exposed through
 * isSelected and setSelected, so both routes read and write the same value.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;

public class CollectionPart implements Serializable {
    private int buyCount;
    private String createdAt;
    private String marketCode;
    private String marketName;
    private String partCode;
    private String partName;
    /**
     * price and cost are floats, so a value such as 0.1 is kept only approximately. count, by
     * contrast, is stored as a String.
     */
    private float price;
    private String priceUpdatedAt;
    private String shareCode;
    private String suitableModel;
    private String count;
    private String brandCode;
    private String brandName;
    private String brandIcon;
    private float cost;
    private int id;
    private String icon;
    private String originalGroup;
    public boolean isSelected;

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandIcon() {
        // Returns "" when the icon name is empty, and otherwise ApiConfig.catalogImageUrl followed
        // by the name. The setter keeps the bare name, so passing this result back into
        // setBrandIcon would add the prefix a second time.
        return ValidateUtils.isEmpty(brandIcon) ? "" : (ApiConfig.catalogImageUrl + brandIcon);
    }

    public String getBrandName() {
        return brandName;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public float getCost() {
        return cost;
    }

    public String getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIcon() {
        // Applies the same rule as getBrandIcon to the icon field: "" when empty, otherwise the
        // catalogue base followed by the name.
        return ValidateUtils.isEmpty(icon) ? "" : (ApiConfig.catalogImageUrl + icon);
    }

    public int getId() {
        return id;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getOriginalGroup() {
        return originalGroup;
    }

    public String getPartCode() {
        return partCode;
    }

    public String getPartName() {
        // The regex \$\$ matches a literal pair of dollar signs. So "Oil$$Filter" reads as "Oil
        // Filter", "A$$$$B" reads as "A  B" with two spaces, and a single "$" is left in place.
        return ValidateUtils.isEmpty(partName) ? "" : partName.replaceAll("\\$\\$", " ");
    }

    public float getPrice() {
        return price;
    }

    public String getPriceUpdatedAt() {
        return priceUpdatedAt;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getSuitableModel() {
        return suitableModel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setOriginalGroup(String originalGroup) {
        this.originalGroup = originalGroup;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceUpdatedAt(String priceUpdatedAt) {
        this.priceUpdatedAt = priceUpdatedAt;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setSuitableModel(String suitableModel) {
        this.suitableModel = suitableModel;
    }
}
