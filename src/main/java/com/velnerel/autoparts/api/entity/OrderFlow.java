/*
 * One step of an order's history: when it happened and what happened.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class OrderFlow implements Serializable {
    private String createTime;
    private String content;

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
