/*
 * An instant-messaging account of a company: the IM user id, display name, head icon, company
 * name and online state.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

/**
 * The user id identifies the chat account. The other text fields are for display and may be null
 * when absent.
 */
public class CompanyIm implements Serializable {
    /**
     * Kept under the short name usr, with getUsr and setUsr to match.
     */
    private String usr;
    private String name;
    private String headIcon;
    private String companyName;
    /**
     * false when the reply omits it, since that is the boolean default. Nothing here refreshes it,
     * so it reflects the moment the data was loaded.
     */
    private boolean online;

    public String getUsr() {
        return usr;
    }

    public String getName() {
        return name;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isOnline() {
        return online;
    }

    public void setUsr(String usr) {
        this.usr = usr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
