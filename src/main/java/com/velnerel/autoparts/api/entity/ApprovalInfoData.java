/*
 * Pairs the invoice details that already passed review with those from the latest application;
 * each reference stays null until its setter is called.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 开票信息
 */
public class ApprovalInfoData {

    /**
     * 已审核通过的开票信息
     */
    private ApprovalInfo approved;
    /**
     * 最新一次申请的信息
     */
    private ApprovalInfo unapproved;

    public ApprovalInfo getApproved() {
        return approved;
    }

    public ApprovalInfo getUnapproved() {
        return unapproved;
    }

    public void setApproved(ApprovalInfo approved) {
        this.approved = approved;
    }

    public void setUnapproved(ApprovalInfo unapproved) {
        this.unapproved = unapproved;
    }
}
