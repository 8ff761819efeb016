/*
 * Describes one part a brand offers: supplier article number, product id and name, picture URL,
 * attributes, state, and supplier id, name and logo URL. Each String getter returns "" when
 * ValidateUtils.isEmpty reports its field empty, and the stored value otherwise. The setters store
 * their input as given, so the stored and returned values differ only in that empty case.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;

public class BrandPart implements Serializable {
    private String attributes;
    private String dataSupplierArticleNumber;
    private String pictureUrl;
    /**
     * productId and supplierId are ints that default to 0 when not set; no empty-value
     * substitution applies to them.
     */
    private int productId;
    private String productName;
    private String state;
    private int supplierId;
    private String supplierLogoUrl;
    private String supplierName;

    public String getAttributes() {
        // Example: after setAttributes("") this returns "", and after setAttributes("12V") it
        // returns "12V". The other String getters follow the same rule.
        return ValidateUtils.isEmpty(attributes) ? "" : attributes;
    }

    public String getDataSupplierArticleNumber() {
        return ValidateUtils.isEmpty(dataSupplierArticleNumber) ? "" : dataSupplierArticleNumber;
    }

    public String getPictureUrl() {
        return ValidateUtils.isEmpty(pictureUrl) ? "" : pictureUrl;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return ValidateUtils.isEmpty(productName) ? "" : productName;
    }

    public String getState() {
        return ValidateUtils.isEmpty(state) ? "" : state;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierLogoUrl() {
        return ValidateUtils.isEmpty(supplierLogoUrl) ? "" : supplierLogoUrl;
    }

    public String getSupplierName() {
        return ValidateUtils.isEmpty(supplierName) ? "" : supplierName;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setDataSupplierArticleNumber(String dataSupplierArticleNumber) {
        this.dataSupplierArticleNumber = dataSupplierArticleNumber;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierLogoUrl(String supplierLogoUrl) {
        this.supplierLogoUrl = supplierLogoUrl;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
