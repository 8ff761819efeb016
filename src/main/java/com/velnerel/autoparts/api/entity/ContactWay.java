/*
 * Pairs a contact way with its info text. The only constructor sets both, and either can be
 * replaced later through its setter.
 */
package com.velnerel.autoparts.api.entity;

public class ContactWay {
    private String way;
    private String info;

    public ContactWay(String way, String info) {
        this.way = way;
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public String getWay() {
        return way;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
