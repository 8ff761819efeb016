/*
 * Describes one mall with an id, code, name and logo. The string getters return an empty string
 * instead of null, and isCurrent compares this mall's code with AppConfig.mall.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.autoparts.AppConfig;

public class Mall {
    private int id;
    private String code;
    private String name;
    private String logo;

    public String getCode() {
        if (code == null) {
            return "";
        }
        return code;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        if (logo == null) {
            return "";
        }
        return logo;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    /**
     * False when no current mall is set or this mall's code is null. Otherwise true only when the
     * two codes match exactly.
     */
    public boolean isCurrent() {
        if (AppConfig.mall != null && code != null && code.equals(AppConfig.mall.getCode())) {
            return true;
        }
        return false;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
