/*
 * Wraps a single image value so that Stock.getFirstImage can read it through getImage.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class StockImage implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
