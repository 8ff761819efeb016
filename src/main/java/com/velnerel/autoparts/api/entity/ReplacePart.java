/*
 * Describes one part that can stand in for another, with its own brand, market, prices and
 * property list. Two flags record whether it is the current part and whether it is the newest
 * replacement. Fields are plain values behind getters and setters. getPartName alone turns null
 * into "", and every other getter returns the stored value as is. Cost and price are floats, and
 * the foreign-currency price stays raw text, as in PartAttr.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class ReplacePart implements Serializable{

    private String brandCode;                                   // 品牌的Code
    private String brandName;                                   // 品牌的名称
    private float cost;                                         // 渠道财务价
    /**
     * Primitive int id, so an unset id reads as 0.
     */
    private int id;
    private String marketCode;                                  // 渠道的Code
    private String marketName;                                  // 渠道的名称
    private String partCode;                                    // 替换配件的编号
    private String partName;                                    // 替换配件的名称
    private float price;                                        // 公开价格
    private String priceUpdatedAt;                              // 价格更新日期

    private List<Map> props;                                    // 配件信息
    /**
     * Kept as text; nothing here parses it, so callers must decode it themselves.
     */
    private String priceFC;                                     // 外币价格（JSON 数组）
    /**
     * current and latest are independent booleans that default to false, and nothing here stops
     * both from being true on one entry.
     */
    private boolean current;                                    // 是否为当前配件
    private boolean latest;                                     // 是否为最新替换件

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public float getCost() {
        return cost;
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

    public String getPartCode() {
        return partCode;
    }

    public String getPartName() {
        // A null name becomes "" so display code can use it directly; the other String getters
        // here can still return null.
        if(partName == null) {
            return "";
        }
        return partName;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceUpdatedAt() {
        return priceUpdatedAt;
    }

    public List<Map> getProps() {
        return props;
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

    public void setId(int id) {
        this.id = id;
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

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceUpdatedAt(String priceUpdatedAt) {
        this.priceUpdatedAt = priceUpdatedAt;
    }

    public void setProps(List<Map> props) {
        this.props = props;
    }

    public String getPriceFC() {
        return priceFC;
    }

    public boolean isCurrent() {
        return current;
    }

    public boolean isLatest() {
        return latest;
    }

    public void setPriceFC(String priceFC) {
        this.priceFC = priceFC;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }
}
