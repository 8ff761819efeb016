/*
 * A main group of an EPC model (engine, body, ...): id, code, name, icon and the selector id to
 * use for its sub groups.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class MainGroup implements Serializable {
    private String id;
    private String code;
    private String name;
    private String imageUrl;
    private String selectorId;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSelectorId() {
        return selectorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelectorId(String selectorId) {
        this.selectorId = selectorId;
    }
}
