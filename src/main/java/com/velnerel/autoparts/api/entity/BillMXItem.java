/*
 * One transaction line within a bill, linking its flow id to the bill, the credit and the trade,
 * with amount, trade number, trade type and times. The string getters map null to "", and getTime
 * trims createTime for display.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 账单明细详情
 */
public class BillMXItem {

    /**
     * 交易金额
     */
    private float amount;
    /**
     * 账单ID
     */
    private int billId;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 授信ID
     */
    private int creditId;
    /**
     * 流水ID
     */
    private int id;
    /**
     * 交易ID
     */
    private int tradeId;
    /**
     * 交易编号
     */
    private String tradeSn;
    /**
     * 交易时间
     */
    private String tradeTime;
    /**
     * 交易类型
     */
    private String tradeType;

    public float getAmount() {
        return amount;
    }

    public int getBillId() {
        return billId;
    }

    public String getCreateTime() {
        if (null == createTime) return "";
        return createTime;
    }

    public int getCreditId() {
        return creditId;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        try {
            // Drops the first five characters and the last three, so yyyy-MM-dd HH:mm:ss becomes
            // MM-dd HH:mm without year or seconds. A string of exactly eight characters gives "",
            // and a null or shorter string throws and also ends as "".
            return createTime.substring(5, createTime.length() - 3);
        } catch (Exception e) {
            return "";
        }
    }

    public int getTradeId() {
        return tradeId;
    }

    public String getTradeSn() {
        if (null == tradeSn) return "";
        return tradeSn;
    }

    public String getTradeTime() {
        if (null == tradeTime) return "";
        return tradeTime;
    }

    public String getTradeType() {
        if (null == tradeType) return "";
        return tradeType;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreditId(int creditId) {
        this.creditId = creditId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeSn(String tradeSn) {
        this.tradeSn = tradeSn;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
