/*
 * Carries the full detail record for one part: its codes and names, fitment years and model
 * filter, price data, images, and nested lists of market attributes and replacement parts. State
 * is plain fields behind getters and setters with no validation. Only getPartNameEn and
 * getFirstImage turn absent values into empty strings, so display code can skip null checks for
 * those two. partAttributes and replacements hold PartAttr and ReplacePart entries and are stored
 * and returned as the very list references passed in.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description：配件详情
 */
public class PartDetail implements Serializable{

    private String brandCode;                                   // 品牌的Code
    private String brandName;                                   // 品牌的名称
    /**
     * cost has no inline note; like price it is a primitive float, so an unset value reads as 0.0.
     */
    private float cost;
    private String description;                                 // 配件描述
    /**
     * displayPartCode and partCode are separate fields, and neither setter derives one from the
     * other, so callers must fill both when both are used.
     */
    private String displayPartCode;                             // 配件Code（展示用）
    /**
     * firstYear and lastYear are strings, so no numeric ordering or range check happens here.
     */
    private String firstYear;                                   // 适用-开始年份
    /**
     * Primitive int id: an instance built without it reports 0.
     */
    private int id;
    private String lastYear;                                    // 适用-结束年份
    private String marketCode;                                  // 渠道的Code
    private String marketName;                                  // 渠道的名称
    /**
     * marketPrice is a list of plain strings with no structure enforced here.
     */
    private List<String> marketPrice;
    private String modelFilter;                                 // 适用车型
    private List<PartAttr> partAttributes;                      // 配件属性信息
    private String partCode;                                    // 配件Code（查询用）
    private String partName;                                    // 配件名称
    private String partNameEn;                                  // 配件名称（英文）
    private float price;                                        // 公开价格
    private String priceFC;                                     // 外币价格
    private String priceUpdatedAt;                              // 价格更新日期
    /**
     * pricehidden is only stored; getPrice and getCost return their values regardless of it, so
     * any hiding is up to the caller.
     */
    private boolean pricehidden;
    private List<Map> props;                                    // 配件信息
    /**
     * quantity is text rather than a number, so nothing here parses or range-checks it.
     */
    private String quantity;                                    // 配件数量
    private String remark;                                      // 配件备注
    /**
     * replacementPartNo is a single string kept apart from the replacements list, and nothing here
     * keeps the two in step.
     */
    private String replacementPartNo;


    // 替换配件
    private List<ReplacePart> replacements;


    /**
     * TSBem is exposed through getTSBem and setTSBem, keeping the field name as it stands.
     */
    private String TSBem;
    private String unit;                                        // 单位
    private List<String> images;                                // 配件图片

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public float getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayPartCode() {
        return displayPartCode;
    }

    public String getFirstYear() {
        return firstYear;
    }

    public int getId() {
        return id;
    }

    public String getLastYear() {
        return lastYear;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getMarketName() {
        return marketName;
    }

    public List<String> getMarketPrice() {
        return marketPrice;
    }

    public String getModelFilter() {
        return modelFilter;
    }

    public List<PartAttr> getPartAttributes() {
        return partAttributes;
    }

    public String getPartCode() {
        return partCode;
    }

    public String getPartName() {
        return partName;
    }

    /**
     * Maps a null English name to "" so callers can display or concatenate it without a null
     * check; a stored empty string passes through unchanged.
     */
    public String getPartNameEn() {
        if(partNameEn == null) {
            return "";
        }
        return partNameEn;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceFC() {
        return priceFC;
    }

    public String getPriceUpdatedAt() {
        return priceUpdatedAt;
    }

    public List<Map> getProps() {
        return props;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getReplacementPartNo() {
        return replacementPartNo;
    }

    public List<ReplacePart> getReplacements() {
        return replacements;
    }

    public String getTSBem() {
        return TSBem;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The boolean getter uses the is prefix with the field's lowercase h, giving isPricehidden.
     */
    public boolean isPricehidden() {
        return pricehidden;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayPartCode(String displayPartCode) {
        this.displayPartCode = displayPartCode;
    }

    public void setFirstYear(String firstYear) {
        this.firstYear = firstYear;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastYear(String lastYear) {
        this.lastYear = lastYear;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMarketPrice(List<String> marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setModelFilter(String modelFilter) {
        this.modelFilter = modelFilter;
    }

    public void setPartAttributes(List<PartAttr> partAttributes) {
        this.partAttributes = partAttributes;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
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

    public void setProps(List<Map> props) {
        this.props = props;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReplacementPartNo(String replacementPartNo) {
        this.replacementPartNo = replacementPartNo;
    }

    public void setReplacements(List<ReplacePart> replacements) {
        this.replacements = replacements;
    }

    public void setTSBem(String TSBem) {
        this.TSBem = TSBem;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the stored list itself, which may be null; getFirstImage is the null-tolerant way to
     * read a single image.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * A null or empty images list gives "", otherwise the first image.
     */
    public String getFirstImage() {
        // Example: a list of "a.jpg" and "b.jpg" gives "a.jpg"; an empty list short-circuits
        // before get(0), which would otherwise throw.
        return images == null || images.size() == 0 ? "" : images.get(0);
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
