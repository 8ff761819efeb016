/*
 * One breakdown diagram: a title, the image address and the hotspots placed on it. It is
 * Serializable like CarModel, so CarPoint must be serializable for serialization to succeed. The
 * getters return stored values unchanged, including null.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 内饰外观 Item
 */
public class CarModelItem implements Serializable {

    /**
     * 标题
     */
    private String title;
    /**
     * 拆图地址
     */
    private String imageUrl;
    /**
     * 热点
     */
    private List<CarPoint> hotPoints;

    public List<CarPoint> getHotPoints() {
        return hotPoints;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setHotPoints(List<CarPoint> hotPoints) {
        this.hotPoints = hotPoints;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
