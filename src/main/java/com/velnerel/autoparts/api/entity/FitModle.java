/*
 * Describes one fitting entry: description, image serial, image URL, HotImage list, main and sub
 * group names and sub group code. The setters store raw input, and three getters reshape it on
 * every read. getImageSN gives "" for an empty value, getImageUrl adds a thumbnail query, and
 * getSubGroupName turns each "$$" into a space.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;
import java.util.List;

public class FitModle implements Serializable {
    private String description;
    private String imageSN;
    private String imageUrl;
    private List<HotImage> imgs;
    private String mainGroupName;
    private String subGroupName;
    private String subGroupCode;

    public String getDescription() {
        return description;
    }

    public String getImageSN() {
        return ValidateUtils.isEmpty(imageSN) ? "" : imageSN;
    }

    public String getImageUrl() {
        // Returns "" for an empty URL. A URL containing neither "aliyuncs" nor "//cdn" gets the
        // imageMogr2 thumbnail query, and any other URL gets
        // "?x-oss-process=style/thum_webp_h200". For example, "p/a.png" becomes
        // "p/a.png?imageMogr2/...". The suffix is built on each read, so feeding the result back
        // into setImageUrl would add a second one.
        return ValidateUtils.isEmpty(imageUrl) ? "" : (imageUrl.indexOf("aliyuncs") == -1 && imageUrl.indexOf("//cdn") == -1 ? (imageUrl + "?imageMogr2/auto-orient/thumbnail/x200/format/png/blur/1x0/quality/100|imageslim") : (imageUrl + "?x-oss-process=style/thum_webp_h200"));
    }

    public List<HotImage> getImgs() {
        return imgs;
    }

    public String getMainGroupName() {
        return mainGroupName;
    }

    public String getSubGroupName() {
        // Replaces each "$$" pair with one space, the same as CollectionPart.getPartName, so
        // "Front$$Axle" reads as "Front Axle".
        return ValidateUtils.isEmpty(subGroupName) ? "" : subGroupName.replaceAll("\\$\\$", " ");
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageSN(String imageSN) {
        this.imageSN = imageSN;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgs(List<HotImage> imgs) {
        this.imgs = imgs;
    }

    public void setMainGroupName(String mainGroupName) {
        this.mainGroupName = mainGroupName;
    }

    public void setSubGroupName(String subGroupName) {
        this.subGroupName = subGroupName;
    }

    public String getSubGroupCode() {
        return subGroupCode;
    }

    public void setSubGroupCode(String subGroupCode) {
        this.subGroupCode = subGroupCode;
    }
}
