/*
 * Reply data of an image upload: the address of the uploaded image.
 */
package com.velnerel.autoparts.api.entity;

public class UploadIconResultData {
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
