/*
 * A bound bank card as received: bank name, short English code, bind id, reserved phone, card
 * number and three string flags for binding, withdrawal and quick payment. Every string getter
 * maps null to "", but isVaildate reads the raw fields. The public selected field is client-side
 * state that defaults to false and is not touched by any setter here.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

/**
 * 绑定银行卡信息
 */
public class BankCard {

    /**
     * 卡绑定标志
     */
    private String awFlag;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 英文银行简称（mapping图标）
     */
    private String bankShortEng;
    /**
     * 绑定卡ID
     */
    private String bindCardId;
    /**
     * 卡预留手机号
     */
    private String cardMobile;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 卡提现标志
     */
    private String cashFlag;
    /**
     * 卡快捷支付标志
     */
    private String qpFlag;

    /**
     * 自有参数：是否被选中
     */
    public boolean selected;

    public String getAwFlag() {
        if (null == awFlag) return "";
        return awFlag;
    }

    public String getBankName() {
        if (null == bankName) return "";
        return bankName;
    }

    public String getBankShortEng() {
        if (null == bankShortEng) return "";
        return bankShortEng;
    }

    public String getBindCardId() {
        if (null == bindCardId) return "";
        return bindCardId;
    }

    public String getCardMobile() {
        if (null == cardMobile) return "";
        return cardMobile;
    }

    public String getCardNo() {
        if (null == cardNo) return "";
        return cardNo;
    }

    public String getCashFlag() {
        if (null == cashFlag) return "";
        return cashFlag;
    }

    public String getQpFlag() {
        if (null == qpFlag) return "";
        return qpFlag;
    }

    public boolean isVaildate() {
        // A card counts as valid when its number is non-empty and at least one flag differs from
        // "0". A null flag is not equal to "0", so it counts as set: qpFlag null with the other
        // two flags "0" still passes when cardNo is present.
        return (!"0".equals(qpFlag) || !"0".equals(cashFlag) || !"0".equals(awFlag))
                && !StringUtil.isEmpty(cardNo);
    }

    public void setAwFlag(String awFlag) {
        this.awFlag = awFlag;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankShortEng(String bankShortEng) {
        this.bankShortEng = bankShortEng;
    }

    public void setBindCardId(String bindCardId) {
        this.bindCardId = bindCardId;
    }

    public void setCardMobile(String cardMobile) {
        this.cardMobile = cardMobile;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCashFlag(String cashFlag) {
        this.cashFlag = cashFlag;
    }

    public void setQpFlag(String qpFlag) {
        this.qpFlag = qpFlag;
    }

}
