/*
 * Describes one part entry of the kind held in Contact's BrandParts list, using five independent
 * strings with plain accessors. Nothing ties the two description fields or the article number
 * together, and the image field is only a string, so any loading or formatting happens in the
 * caller. It implements Serializable, so it can be written as part of a serialized Contact.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class ContactBrandPart implements Serializable {
    private String prodDesc;
    private String articleNumber;
    private String articleAttributes;
    private String articleImageFile;
    private String prodNormalDesc;

    public String getArticleAttributes() {
        return articleAttributes;
    }

    public String getArticleImageFile() {
        return articleImageFile;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public String getProdNormalDesc() {
        return prodNormalDesc;
    }

    public void setArticleAttributes(String articleAttributes) {
        this.articleAttributes = articleAttributes;
    }

    public void setArticleImageFile(String articleImageFile) {
        this.articleImageFile = articleImageFile;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public void setProdNormalDesc(String prodNormalDesc) {
        this.prodNormalDesc = prodNormalDesc;
    }
}
