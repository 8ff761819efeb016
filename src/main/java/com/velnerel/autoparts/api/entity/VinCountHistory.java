/*
 * One change of the member's VIN query count or score: value (negative when used), summary,
 * description and time.
 */
package com.velnerel.autoparts.api.entity;

public class VinCountHistory {
    private int value;
    private String summary;
    private String description;
    private String createdAt;

    public int getValue() {
        return value;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
