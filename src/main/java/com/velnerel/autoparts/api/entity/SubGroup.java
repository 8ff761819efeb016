/*
 * Holds one sub group with its codes, descriptive text, time range, weight and image data. It
 * links to its main group both by id and code and through the public mainGroup reference.
 * getImageUrl and getSmallImageUrl append a thumbnail query chosen by the text of imageUrl.
 * getName replaces "$$" with a space, and getImageUrls builds a page list from imageUrl when
 * imageUrls is unset. All three image getters read the same imageUrl field, so setting it changes
 * each of them.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：EPC配件分组信息
 */
public class SubGroup implements Serializable{

    private String applicableModel;
    private boolean belongTo;
    private String code;
    private String description;
    private String endTime;
    private String id;
    private String imageSN;
    private String imageUrl;
    private String mainGroupCode;
    private String mainGroupId;
    private String name;
    private String remark;
    private String selectorId;
    private String specCodes;
    private String startTime;
    /**
     * Primitive int weight defaults to 0, and nothing here sorts by it.
     */
    private int weight;
    /**
     * All diagram pages of the sub group; getImageUrls falls back to imageUrl alone when absent.
     */
    private List<String> imageUrls;
    /**
     * The main group this sub group was loaded under, set by the EPC screens.
     */
    public MainGroup mainGroup;

    public String getApplicableModel() {
        return applicableModel;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getImageSN() {
        return imageSN;
    }

    // 阿里云/CDN 地址使用 OSS 样式，其他使用 imageMogr2 参数
    public String getImageUrl() {
        // ValidateUtils.isEmpty decides the empty case, which returns "" rather than a bare query
        // suffix.
        if(ValidateUtils.isEmpty(imageUrl)) {
            return "";
        }
        // A URL containing "aliyuncs" or "//cdn" gets the x-oss-process style suffix ending in
        // h400, and any other URL gets the imageMogr2 query with thumbnail/x400. Either suffix is
        // appended after "?" with no check of the existing URL.
        return -1 != imageUrl.indexOf("aliyuncs") || -1 != imageUrl.indexOf("//cdn") ? imageUrl + "?x-oss-process=style/thum_webp_h400" : imageUrl + "?imageMogr2/auto-orient/thumbnail/x400/format/png/blur/1x0/quality/100|imageslim";
    }

    public String getMainGroupCode() {
        return mainGroupCode;
    }

    public String getMainGroupId() {
        return mainGroupId;
    }

    public String getName() {
        if(ValidateUtils.isEmpty(name)) {
            return "";
        }
        // replaceAll takes a regex, so the dollar signs are escaped; pairs are replaced left to
        // right without overlap, so "A$$B" gives "A B" and "$$$" gives " $".
        return name.replaceAll("\\$\\$"," ");
    }

    public String getRemark() {
        return remark;
    }

    public String getSelectorId() {
        return selectorId;
    }

    /**
     * Uses the same empty handling and host test as getImageUrl, with h200 and x200 in place of
     * h400 and x400, so both sizes follow one rule.
     */
    public String getSmallImageUrl() {
        if(ValidateUtils.isEmpty(imageUrl)) {
            return "";
        }
        return -1 != imageUrl.indexOf("aliyuncs") || -1 != imageUrl.indexOf("//cdn") ? imageUrl + "?x-oss-process=style/thum_webp_h200" : imageUrl + "?imageMogr2/auto-orient/thumbnail/x200/format/png/blur/1x0/quality/100|imageslim";
    }

    public String getSpecCodes() {
        return specCodes;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isBelongTo() {
        return belongTo;
    }

    public void setApplicableModel(String applicableModel) {
        this.applicableModel = applicableModel;
    }

    public void setBelongTo(boolean belongTo) {
        this.belongTo = belongTo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageSN(String imageSN) {
        this.imageSN = imageSN;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMainGroupCode(String mainGroupCode) {
        this.mainGroupCode = mainGroupCode;
    }

    public void setMainGroupId(String mainGroupId) {
        this.mainGroupId = mainGroupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelectorId(String selectorId) {
        this.selectorId = selectorId;
    }

    public void setSpecCodes(String specCodes) {
        this.specCodes = specCodes;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Never null: without imageUrls the single imageUrl is the only page, and without either the
     * list is empty.
     */
    public List<String> getImageUrls() {
        // A non-null imageUrls is returned as is, even when it is empty, so an empty list set by a
        // caller hides imageUrl.
        if (imageUrls != null) {
            return imageUrls;
        }
        // This fallback list is built fresh on each call, so changes made to it are not kept in
        // the object.
        List<String> urls = new ArrayList<>();
        if (!ValidateUtils.isEmpty(imageUrl)) {
            urls.add(imageUrl);
        }
        return urls;
    }

    /**
     * Setting null here brings back the fallback to imageUrl in getImageUrls.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
