package com.velnerel.autoparts.model;

/**
 * One picture of a PicAddGroupView: the address of the image, a file path or an uploaded URL. The
 * path "add" marks the group's add tile.
 */
public class PicItem {

    private String path;

    public PicItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The same address, read as the URL of an uploaded picture.
     */
    public String getUrl() {
        return path;
    }
}
