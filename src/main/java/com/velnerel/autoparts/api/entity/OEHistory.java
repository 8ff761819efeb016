/*
 * Records one OE search keyword with its brand code, id and creation time, and can build a sample
 * entry.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.DateUtil;

import java.util.Date;

public class OEHistory {
    private String brandCode;
    private String createTime;
    private int id;
    private String keyword;
    /**
     * Public, with no accessor. Only getSample sets it to true.
     */
    public boolean isSample;

    /**
     * Builds an entry with a fixed keyword and the current time formatted as yyyy-MM-dd HH:mm:ss.
     * Its id is left at 0 and it has no brand code.
     */
    public static OEHistory getSample(){
        OEHistory history = new OEHistory();
        history.keyword = "N91173601";
        history.isSample = true;
        history.createTime = DateUtil.format(new Date().getTime(),"yyyy-MM-dd HH:mm:ss");
        return history;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
