/*
 * WeChat payment parameters returned by the server for one order; the names follow the
 * WeChat pay API.
 */
package com.velnerel.autoparts.api.request;

/**
 * A plain holder whose getters and setters pass each string through unchanged, with no checks for
 * null or empty values.
 */
public class WxPayParam {
    private String appid;
    /**
     * Accessors keep the snake_case spelling, as in getMch_id, rather than camel case.
     */
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    /**
     * The timestamp is kept as a String, not a number, so callers pass it on without converting
     * it.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
