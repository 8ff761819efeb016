/*
 * Holds three string fields for an IM account: uname, usr and utoken. Each is read and written
 * through a plain getter and setter with no checks.
 */
package com.velnerel.autoparts.api.entity;

public class IMAccount {
    private String uname;
    private String usr;
    private String utoken;

    public String getUname() {
        return uname;
    }

    public String getUsr() {
        return usr;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUsr(String usr) {
        this.usr = usr;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
