/*
 * One entry of the part-lookup history, also reused as a list row: besides the stored fields it
 * carries public display state for group titles, last-in-group markers, sample rows and a link to
 * its group. The date getters parse createdAt, expected as date and time separated by "T", and
 * return "" when no "T" is present.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.StringUtil;

import java.util.Date;

/**
 * 配件查询历史
 */
public class CarPartHistory {

    /**
     * 品牌编码
     */
    private String brandCode;
    /**
     * 创建时间，日期与时间以 T 分隔
     */
    private String createdAt;
    /**
     * 图片
     */
    private String iconUrl;
    /**
     * id
     */
    private int id;
    /**
     * 编号
     */
    private String partCode;
    /**
     * 品牌
     */
    private String brandName;
    /**
     * 自有参数 简介显示
     */
    public String group;
    /**
     * 自有参数 日期显示
     */
    public String dateStr;
    /**
     * 自有参数 年份简介显示
     */
    public String yearStr;
    /**
     * 自有参数 是否是分组标题
     */
    public boolean isTitle;
    /**
     * 自有参数 是否是分组最后一个
     */
    public boolean isLast;
    /**
     * 自有参数 是否是样例
     */
    public boolean isSample = false;
    /**
     * 自有参数 所属分组
     */
    public CarPartHistory groupHistory;

    public CarPartHistory() {
    }

    public CarPartHistory(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Builds a group title row, marked both as a title and as the last row of its group, with no
     * createdAt or partCode.
     */
    public CarPartHistory(String group, String dateStr, String yearStr) {
        this.group = group;
        this.dateStr = dateStr;
        this.yearStr = yearStr;
        this.isTitle = true;
        this.isLast = true;
    }

    public static CarPartHistory createSample() {
        CarPartHistory history = new CarPartHistory();
        history.partCode = "N91173601";
        history.isSample = true;
        // The sample's createdAt uses a space rather than "T", so getDate, getDateStr and getYear
        // return "" for it.
        history.createdAt = DateUtil.format(new Date().getTime(), "yyyy-MM-dd HH:mm:ss");
        return history;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        // An empty brand name is shown as "全部品牌", the all-brands label.
        if (StringUtil.isEmpty(brandName)) return "全部品牌";
        return brandName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDate() {
        if (StringUtil.isEmpty(createdAt) || -1 == createdAt.indexOf("T")) return "";
        return createdAt.split("T")[0];
    }

    public String getDateStr() {
        if (StringUtil.isEmpty(createdAt) || -1 == createdAt.indexOf("T")) return "";
        // Midnight of the current day comes from formatting now as yyyy-MM-dd and parsing it back.
        // Any time at or after that midnight shows "今天", and earlier times show month and day as
        // MM月dd日.
        Date create = DateUtil.parse(createdAt.replace("T", " "), "yyyy-MM-dd HH:mm:ss");
        Date today = DateUtil.parse(DateUtil.format(new Date().getTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
        if (create.getTime() >= today.getTime()) return "今天";
        return DateUtil.format(create.getTime(), "MM月dd日");
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getPartCode() {
        return partCode;
    }

    public String getTime() {
        try {
            // Replaces "T" with a space, formats the result with DateUtil.formatDateTime and
            // returns the second space-separated token; a null createdAt or a result with no space
            // lands in the catch and gives "".
            String[] times = DateUtil.formatDateTime(createdAt.replace("T", " ")).split(" ");
            return times[1];
        } catch (Exception e) {
            return "";
        }
    }

    public String getYear() {
        if (StringUtil.isEmpty(createdAt) || -1 == createdAt.indexOf("T")) return "";
        Date create = DateUtil.parse(createdAt.replace("T", " "), "yyyy-MM-dd HH:mm:ss");
        Date today = new Date();
        // The year is returned only when it differs from the current one; Date.getYear counts from
        // 1900, so 1900 is added back to give the four-digit year.
        if (create.getYear() == today.getYear()) return "";
        return "" + (create.getYear() + 1900);
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }
}
