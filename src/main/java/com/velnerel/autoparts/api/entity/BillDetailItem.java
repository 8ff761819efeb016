/*
 * One bill of a credit account: the amounts for the bill, consumption, invoice and returns, the
 * period as year/month, several timestamps, the seller and the state. Most string getters map null
 * to "", and the derived getters cut the stored strings into short display forms. getYear and
 * getMoth split billspan on "/", while getCreateDate and getHKDate take the date part before the
 * first space and drop its first five characters.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;

/**
 * 账单详情
 */
public class BillDetailItem implements Serializable {

    /**
     * 账单额度
     */
    private float amount;
    /**
     * 账单周期，格式 年/月
     */
    private String billspan;
    /**
     * 客户确认时间
     */
    private String checkTime;
    /**
     * 消费金额
     */
    private float consumptionAmount;
    /**
     * 生成账单日期
     */
    private String createTime;
    /**
     * 授信ID
     */
    private int creditId;
    /**
     * 账单流水数
     */
    private int flowCount;
    /**
     * 账单ID
     */
    private int id;
    /**
     * 发票金额
     */
    private float invoiceAmount;
    /**
     * 发票提交状态
     */
    private boolean invoiceState;
    /**
     * 账单还款时间
     */
    private String repayDeadline;
    /**
     * 还款时间
     */
    private String repayTime;
    /**
     * 退货金额
     */
    private float returnAmount;
    /**
     * 供货商名字
     */
    private String sellerName;
    /**
     * 账单编号
     */
    private String sn;
    /**
     * 账单状态
     */
    private int state;
    /**
     * 账单状态名称
     */
    private String stateName;

    public float getAmount() {
        return amount;
    }

    public String getBillspan() {
        if (null == billspan) return "";
        return billspan;
    }

    public String getCheckTime() {
        if (null == checkTime) return "";
        return checkTime;
    }

    public float getConsumptionAmount() {
        return consumptionAmount;
    }

    public String getCreateDate() {
        // For a createTime shaped yyyy-MM-dd HH:mm:ss this yields MM-dd; a null value or a date
        // part shorter than five characters throws and becomes "--".
        try {
            String time = createTime.split(" ")[0];
            return time.substring(5);
        } catch (Exception e) {
            return "--";
        }
    }

    public String getCreateTime() {
        if (null == createTime) return "";
        return createTime;
    }

    public int getCreditId() {
        return creditId;
    }

    public int getFlowCount() {
        return flowCount;
    }

    public String getHKDate() {
        // The actual repayment time wins when it is non-empty; otherwise the deadline is shown.
        String time = repayDeadline;
        if (!StringUtil.isEmpty(repayTime)) time = repayTime;
        // Same cut as getCreateDate, giving MM-dd; a null deadline with no repayment time throws
        // inside the try and yields "--".
        try {
            time = time.split(" ")[0];
            return time.substring(5);
        } catch (Exception e) {
            return "--";
        }
    }

    public int getId() {
        return id;
    }

    public float getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getMoth() {
        // Needs billspan in year/month form. A month part "03" parses to 3 and comes back as "3",
        // so the leading zero disappears. A null billspan, a missing "/" or a non-numeric month
        // throws out of this method.
        String moth = billspan.split("/")[1];
        int mothInt = Integer.valueOf(moth);
        return mothInt + "";
    }

    public String getRepayDeadline() {
        if (null == repayDeadline) return "";
        return repayDeadline;
    }

    public String getRepayTime() {
        if (null == repayTime) return "";
        return repayTime;
    }

    public float getReturnAmount() {
        return returnAmount;
    }

    public String getSellerName() {
        if (null == sellerName) return "";
        return sellerName;
    }

    public String getSn() {
        if (null == sn) return "";
        return sn;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        if (null == stateName) return "";
        return stateName;
    }

    public String getYear() {
        // Returns the text before the first "/"; unlike the null-mapping getters, a null billspan
        // throws here.
        return billspan.split("/")[0];
    }

    public boolean isInvoiceState() {
        return invoiceState;
    }

    public boolean needCheck() {
        // True while StringUtil.isEmpty finds checkTime empty, meaning no customer confirmation
        // time is recorded.
        return StringUtil.isEmpty(checkTime);
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBillspan(String billspan) {
        this.billspan = billspan;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setConsumptionAmount(float consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreditId(int creditId) {
        this.creditId = creditId;
    }

    public void setFlowCount(int flowCount) {
        this.flowCount = flowCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceAmount(float invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceState(boolean invoiceState) {
        this.invoiceState = invoiceState;
    }

    public void setRepayDeadline(String repayDeadline) {
        this.repayDeadline = repayDeadline;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public void setReturnAmount(float returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
