/*
 * Request body for publishing an inquiry. It combines the inquiry details in an OtherInfo, a list
 * of requested parts, a list of PicAdd images, a publish type and a list of basket part ids.
 */
package com.velnerel.autoparts.api.request;

import com.velnerel.autoparts.api.entity.EnquiryRequestPart;
import com.velnerel.autoparts.api.entity.OtherInfo;
import com.velnerel.autoparts.api.entity.PicAdd;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is set through a setter, and no constructor enforces which fields must be present
 * before the request is sent.
 */
public class EnquiryRequset implements Serializable {

    private OtherInfo inquiry;

    private List<EnquiryRequestPart> parts;

    private List<PicAdd> images;

    /**
     * 发布方式
     */
    private int publishType;

    /**
     * Basket part ids are kept as strings, not as ints.
     */
    private List<String> basketPartIds;

    public List<String> getBasketPartIds() {
        return basketPartIds;
    }

    public List<PicAdd> getImages() {
        return images;
    }

    public OtherInfo getInquiry() {
        return inquiry;
    }

    public List<EnquiryRequestPart> getParts() {
        return parts;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setBasketPartIds(List<String> basketPartIds) {
        this.basketPartIds = basketPartIds;
    }

    public void setImages(List<PicAdd> images) {
        this.images = images;
    }

    public void setInquiry(OtherInfo inquiry) {
        this.inquiry = inquiry;
    }

    public void setParts(List<EnquiryRequestPart> parts) {
        this.parts = parts;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }
}
