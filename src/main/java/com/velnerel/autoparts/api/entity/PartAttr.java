/*
 * Holds the pricing and identity of a part for one market as plain serializable state, with a
 * getter and setter for each private field. Brand and market each come as a code and a display
 * name. The public price and the channel cost are floats, while the foreign-currency price and the
 * update date stay as strings that are never parsed here.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description：配件属性
 */
public class PartAttr implements Serializable{

    private String brandCode;                                   // 品牌的Code
    private String brandName;                                   // 品牌的名称
    /**
     * cost and price are primitive floats, so an instance that never had them set reports 0.0
     * rather than null, and a missing price cannot be told apart from a zero price.
     */
    private float cost;                                         // 渠道财务价
    private String marketCode;                                  // 渠道的Code
    private String marketName;                                  // 渠道的名称
    private String partCode;                                    // 配件的编号
    private float price;                                        // 公开价格
    private String priceFC;                                     // 外币价格

    private String priceUpdatedAt;                              // 价格更新日期

    private List<Map> props;                                    // 配件信息
    /**
     * Defaults to false and has no getter or setter, unlike every other field here, so code reads
     * and writes it directly.
     */
    public boolean isCurMarket;                                 // 当前渠道（详情自身的价格）

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public float getCost() {
        return cost;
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

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCost(float cost) {
        this.cost = cost;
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

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceFC(String priceFC) {
        this.priceFC = priceFC;
    }

    public void setPriceUpdatedAt(String priceUpdatedAt) {
        this.priceUpdatedAt = priceUpdatedAt;
    }

    public void setProps(List<Map> props) {
        this.props = props;
    }
}
