/*
 * One member who registered through the current member's share: phone, head icon and time.
 */
package com.velnerel.autoparts.api.entity;

public class ShareHistory {
    private String phone;
    private String iconUrl;
    private String time;

    public String getPhone() {
        return phone;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTime() {
        return time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
