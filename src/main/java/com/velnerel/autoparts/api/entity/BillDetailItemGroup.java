/*
 * Bills grouped under one year label: the constructor stores the year string and the list
 * reference as given, with no sorting, and getYear maps a null year to "".
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

/**
 * 按年分组的账单
 */
public class BillDetailItemGroup {

    /**
     * 年份
     */
    private String year;
    /**
     * 信息列表
     */
    private List<BillDetailItem> datas;

    public BillDetailItemGroup(String year, List<BillDetailItem> datas) {
        this.year = year;
        this.datas = datas;
    }

    public List<BillDetailItem> getDatas() {
        return datas;
    }

    public String getYear() {
        if (null == year) return "";
        return year;
    }

    public void setDatas(List<BillDetailItem> datas) {
        this.datas = datas;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
