/*
 * Carries two int codes, redirectService and redirectType, which both read 0 until set; the class
 * stores them as given and does not interpret any value.
 */
package com.velnerel.autoparts.api.entity;

public class ExResponseData {
    private int redirectService;
    private int redirectType;

    public int getRedirectService() {
        return redirectService;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectService(int redirectService) {
        this.redirectService = redirectService;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }
}
