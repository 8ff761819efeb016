/*
 * Serves both as one VIN search record and, through the three-argument constructor, as a title row
 * for grouping a history list. Every date helper reads createdAt as text of the form date "T"
 * time. getDate and isSameDate use the part before "T". getDateStr and getYear parse the full
 * value with DateUtils to decide what label to show. When createdAt is empty or has no "T", each
 * helper returns "" or false without parsing.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.DateUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.Date;

public class VinSearchHistory {

    private String vin;

    private String brandName;

    private String createdAt;

    /**
     * Stays false on record rows unless a caller sets it; title rows set it to true.
     */
    public boolean isLast;

    //year date是否是 同一天
    public boolean isSameDate(String createdAt) {
        // Both this record's createdAt and the argument must be non-empty and contain "T". Two
        // values whose text before the first "T" matches count as the same day, whatever their
        // times.
        if(ValidateUtils.isEmpty(createdAt) || -1 == createdAt.indexOf("T")){
            return false;
        }
        if(ValidateUtils.isEmpty(this.createdAt)){
            return false;
        }
        if(-1 == this.createdAt.indexOf("T")){
            return false;
        }
        return this.createdAt.split("T")[0].equals(createdAt.split("T")[0]);
    }

    public String  getDate(){
        if(ValidateUtils.isEmpty(this.createdAt) || -1 == this.createdAt.indexOf("T")){
            return "";
        }
        // Returns only the text before the first "T", unchanged.
        return this.createdAt.split("T")[0];
    }

    public String getDateStr(){
        if(ValidateUtils.isEmpty(this.createdAt) || -1 == this.createdAt.indexOf("T")){
            return "";
        }
        // Replacing "T" with a space makes the text fit the "yyyy-MM-dd HH:mm:ss" pattern. nowDate
        // is the start of today, made by formatting the current time to a date only and parsing it
        // back.
        Date date = DateUtils.parse2(this.createdAt.replace("T" , " ") , "yyyy-MM-dd HH:mm:ss");
        Date nowDate = DateUtils.parse2(DateUtils.format2(new Date().getTime(), "yyyy-MM-dd") , "yyyy-MM-dd");
        // Any time from the start of today onward, including a later time, yields 今天 (today).
        // Earlier entries get month and day text, with 月 and 日 as the month and day markers.
        if(date.getTime() >= nowDate.getTime()){
            return "今天";
        }
        return DateUtils.format2(date.getTime() , "MM月dd日");
    }

    public String getYear(){
        if(ValidateUtils.isEmpty(this.createdAt) || -1 == this.createdAt.indexOf("T")){
            return "";
        }
        Date date = DateUtils.parse2(this.createdAt.replace("T" , " ") , "yyyy-MM-dd HH:mm:ss");
        Date nowDate = new Date();
        // Date.getYear counts years from 1900, which is why the year shown adds 1900. An entry
        // from the current year returns "", so a year appears only for other years.
        if(date.getYear() == nowDate.getYear()){
            return "";
        }
        return (date.getYear() + 1900)+"";
    }

    public boolean isTitle;

    public String group;

    public String dateStr;

    public String yearStr;

    //第一级标题
    public VinSearchHistory(String group , String dateStr , String yearStr){
        this.group = group;
        this.dateStr = dateStr;
        this.yearStr = yearStr;
        this.isTitle = true;
        this.isLast = true;
    }

    /**
     * Creates an entry that holds only a brand name; all other fields keep their defaults.
     */
    public VinSearchHistory(String brandName){
        this.brandName = brandName;
    }


    public String getBrandName() {
        return brandName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getVin() {
        return vin;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * A public reference for a caller to link an entry with another row; nothing in this class
     * reads or sets it.
     */
    public VinSearchHistory groupHistory;
    private String brandCode;
    private String modelName;
    private String iconUrl;
    /**
     * 自有参数 是否是样例 (a sample entry, not a real query).
     */
    public boolean isSample;

    public String getBrandCode() {
        return brandCode;
    }

    public String getModelName() {
        return modelName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
