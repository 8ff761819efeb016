/*
 * A vehicle series name with the list of its model years; both are plain stored values with no
 * null handling, so the getters may return null.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车型分类
 */
public class BrandSeries implements Serializable {

    private List<Integer> modelYears;

    private String seriesName;

    public List<Integer> getModelYears() {
        return modelYears;
    }

    /**
     * 获取车型
     */
    public String getSeriesName() {
        return seriesName;
    }

    public void setModelYears(List<Integer> modelYears) {
        this.modelYears = modelYears;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
