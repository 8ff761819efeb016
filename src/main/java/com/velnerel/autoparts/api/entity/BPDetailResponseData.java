/*
 * Carries the full detail of one part in a single object. It holds the article number, product and
 * supplier names, supplier logo URL and image URLs. Grouped properties sit in BasicInfo, OE
 * numbers are BPDetailProp entries, and the vehicles the part fits are BPDeetailFitModel entries.
 * The HasError flag and Message are kept alongside these data fields rather than in place of them.
 * Every accessor passes values and list references through unchanged.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class BPDetailResponseData implements Serializable {
    private String ArticleNumber;
    private BPDetailPropInfo BasicInfo;
    private String Message;
    /**
     * Reuses BPDetailProp, so each OE entry has brand, name, OE number and value slots, and any
     * slot not set stays null.
     */
    private List<BPDetailProp> OENumbers;
    private String ProductName;
    private String SupplierLogoUrl;
    private String SupplierName;

    private List<String> ImageUrls;
    private List<BPDeetailFitModel> UsedInVehicles;

    /**
     * This flag starts false on a new object. Its getter is named isHasError after the field, and
     * setHasError is the only way to change it.
     */
    private boolean HasError;

    public String getArticleNumber() {
        return ArticleNumber;
    }

    public BPDetailPropInfo getBasicInfo() {
        return BasicInfo;
    }

    public List<String> getImageUrls() {
        return ImageUrls;
    }

    public String getMessage() {
        return Message;
    }

    public List<BPDetailProp> getOENumbers() {
        return OENumbers;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getSupplierLogoUrl() {
        return SupplierLogoUrl;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public List<BPDeetailFitModel> getUsedInVehicles() {
        return UsedInVehicles;
    }

    public boolean isHasError() {
        return HasError;
    }

    public void setArticleNumber(String articleNumber) {
        ArticleNumber = articleNumber;
    }

    public void setBasicInfo(BPDetailPropInfo basicInfo) {
        BasicInfo = basicInfo;
    }

    public void setHasError(boolean hasError) {
        HasError = hasError;
    }

    public void setImageUrls(List<String> imageUrls) {
        ImageUrls = imageUrls;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setOENumbers(List<BPDetailProp> OENumbers) {
        this.OENumbers = OENumbers;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setSupplierLogoUrl(String supplierLogoUrl) {
        SupplierLogoUrl = supplierLogoUrl;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public void setUsedInVehicles(List<BPDeetailFitModel> usedInVehicles) {
        UsedInVehicles = usedInVehicles;
    }
}
