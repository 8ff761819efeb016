/*
 * Holds a certificate id and a user name. Both getters return an empty string instead of null, so
 * callers can use them without null checks.
 */
package com.velnerel.autoparts.api.entity;

public class HfActInfo {
    private String cert_id; // 身份证号码
    private String user_name; // 用户姓名

    public String getCert_id() {
        if(cert_id == null){
            return "";
        }
        return cert_id;
    }

    public String getUser_name() {
        if(user_name == null){
            return "";
        }
        return user_name;
    }

    public void setCert_id(String cert_id) {
        this.cert_id = cert_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
