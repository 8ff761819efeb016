/*
 * Holds one part line of an enquiry: the OE number, name, market code and name, a quantity, and
 * image references. Images come either as a list or as one comma-joined path. Each of the four
 * constructors fills a different set of fields, so strings left out stay null and quantity stays 0
 * unless given. Setters fill in the rest, including the item id and the addition flag.
 * getImageUrls builds its list from imagePath, while getImages returns the separate images list
 * unchanged.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 询价零件信息
 */
public class EnquiryRequestPart implements Serializable{
    private String name;
    private String oeNo;
    private String marketCode;
    private String marketName;
    private int quantity;
    private List<String> images;
    private String memo;

    /**
     * Stays 0 until setInquiryItemId is called, because no constructor sets it.
     */
    private int inquiryItemId;
    private boolean isAddition;//是否是追加零件
    private String imagePath;

    public EnquiryRequestPart(String oeNo, String name, String marketCode, String marketName, int quantity) {
        this.name = name;
        this.oeNo = oeNo;
        this.marketCode = marketCode;
        this.marketName = marketName;
        this.quantity = quantity;
    }

    /**
     * The image-and-memo constructor sets no OE number or name, and it fixes quantity at 1 rather
     * than leaving it at 0.
     */
    public EnquiryRequestPart(List<String> images, String memo) {
        this.images = images;
        this.memo = memo;
        this.quantity = 1;
    }

    public EnquiryRequestPart(String oeNo, String name, int quantity) {
        this.name = name;
        this.oeNo = oeNo;
        this.quantity = quantity;
    }

    public EnquiryRequestPart(String oeNo, int quantity, List<String> images, String memo) {
        this.oeNo = oeNo;
        this.quantity = quantity;
        this.images = images;
        this.memo = memo;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Builds a new list on every call from imagePath, not from images. The list is empty, never
     * null, when imagePath is empty.
     */
    public List<String> getImageUrls(){
        List<String> imgs = new ArrayList<>();
        if(!StringUtil.isEmpty(imagePath)){
            // Splits on commas and drops the empty pieces, so "a.jpg,,b.jpg," yields [a.jpg,
            // b.jpg].
            String[] list = imagePath.split(",");
            for(int i = 0;i < list.length;i++){
                if(!StringUtil.isEmpty(list[i])){
                    imgs.add(list[i]);
                }
            }
        }
        return imgs;
    }

    public List<String> getImages() {
        return images;
    }

    public int getInquiryItemId() {
        return inquiryItemId;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public String getOeNo() {
        return oeNo;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isAddition() {
        return isAddition;
    }

    public void setAddition(boolean addition) {
        isAddition = addition;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setInquiryItemId(int inquiryItemId) {
        this.inquiryItemId = inquiryItemId;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOeNo(String oeNo) {
        this.oeNo = oeNo;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
