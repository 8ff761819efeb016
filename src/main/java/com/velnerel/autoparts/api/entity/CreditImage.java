/*
 * One image of a credit application.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class CreditImage implements Serializable {
    /**
     * The image as a string, null until set. Nothing here loads or checks it.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
