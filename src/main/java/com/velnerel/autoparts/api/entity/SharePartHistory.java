/*
 * Holds one shared batch of parts: the creation date, the parts as a list, and a share code.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class SharePartHistory {

    private String createdAt;                     // 创建日期
    private List<CollectionPart> parts;           // 配件列表
    /**
     * shareCode has no inline note; it is a plain string with no format check here.
     */
    private String shareCode;

    public String getCreatedAt() {
        return createdAt;
    }

    public List<CollectionPart> getParts() {
        return parts;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setParts(List<CollectionPart> parts) {
        this.parts = parts;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

}
