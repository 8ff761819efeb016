/*
 * Wraps the text of a single service notice, stored and returned unchanged.
 */
package com.velnerel.autoparts.api.entity;

/**
 * responsedata
 */
public class GetServiceNoticeResultData {
    private String serviceNotice;

    public String getServiceNotice() {
        return serviceNotice;
    }

    public void setServiceNotice(String serviceNotice) {
        this.serviceNotice = serviceNotice;
    }
}
