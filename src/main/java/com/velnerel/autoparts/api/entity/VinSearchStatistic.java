/*
 * Pairs a brand name with a search count and orders these pairs by count, highest first.
 */
package com.velnerel.autoparts.api.entity;

import android.support.annotation.NonNull;

public class VinSearchStatistic implements Comparable{

    private String brandName;

    private int count;

    public VinSearchStatistic(String brandName){
        this.brandName = brandName;
    }

    /**
     * Uses the raw Comparable type, so a non-VinSearchStatistic argument throws ClassCastException
     * at the cast, and null returns -1. For example, counts 5 against 3 give -1, so 5 sorts first;
     * equal counts return 0.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        if(null == o){
            return -1;
        }
        VinSearchStatistic statistic = (VinSearchStatistic)o;
        if(count == statistic.getCount()){
            return 0;
        }
        if(count > statistic.getCount()){
            return -1;
        }
        return 1;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getCount() {
        return count;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
