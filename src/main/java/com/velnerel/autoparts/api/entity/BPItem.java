/*
 * One brand part of a brand-part search: the supplier and its article number, product name,
 * logo and picture.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

/**
 * Plain holder of a search hit. Every field may be null (or 0 for supplierId) when the reply
 * leaves it out.
 */
public class BPItem implements Serializable {
    private int supplierId;
    private String supplierName;
    /**
     * Two separate images: this one is the supplier's logo, while pictureUrl is the part's own
     * picture. A row can show both or fall back from one to the other.
     */
    private String supplierLogoUrl;
    /**
     * The article number is given as the supplier's own, so it is read together with supplierId
     * and supplierName. The class holds the fields side by side and does not combine them.
     */
    private String dataSupplierArticleNumber;
    private String productName;
    /**
     * A URL string only. No loading or checking happens here.
     */
    private String pictureUrl;

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierLogoUrl() {
        return supplierLogoUrl;
    }

    public String getDataSupplierArticleNumber() {
        return dataSupplierArticleNumber;
    }

    public String getProductName() {
        return productName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierLogoUrl(String supplierLogoUrl) {
        this.supplierLogoUrl = supplierLogoUrl;
    }

    public void setDataSupplierArticleNumber(String dataSupplierArticleNumber) {
        this.dataSupplierArticleNumber = dataSupplierArticleNumber;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
