/*
 * One picture slot of a picture grid. type 1 is the trailing "add picture" slot; any other
 * type is a picture, where url is what the grid shows (local path or thumbnail) and image the
 * uploaded address sent to the server.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class PicAdd implements Serializable {
    private String url;
    private String image;
    public int type;

    public PicAdd() {
    }

    public PicAdd(int type) {
        this.type = type;
    }

    public PicAdd(String url, String image) {
        this.url = url;
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
