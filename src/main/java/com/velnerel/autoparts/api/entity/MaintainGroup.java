/*
 * Describes one main group and one sub group, each with a code, id and name. It also holds part,
 * selector and serial ids and a list of HotImage entries, and it is serializable. Both name
 * getters replace each "$$" with a space and return an empty string when no name is set.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class MaintainGroup implements Serializable{
    private String imageSN;
    /**
     * Package-private, so code in this package can reach it without the getter.
     */
    List<HotImage> imgs;
    private String mainGroupCode;
    private String mainGroupId;
    private String mainGroupName;
    private String partId;
    private String selectorId;
    private String sn;
    private String subGroupCode;
    private String subGroupId;
    private String subGroupName;

    public String getImageSN() {
        return imageSN;
    }

    public List<HotImage> getImgs() {
        return imgs;
    }

    public String getMainGroupCode() {
        return mainGroupCode;
    }

    public String getMainGroupId() {
        return mainGroupId;
    }

    /**
     * replaceAll takes a regex, so each dollar sign is escaped. "A$$B$$C" becomes "A B C", while a
     * single "$" is left as it is.
     */
    public String getMainGroupName() {
        if(StringUtil.isEmpty(mainGroupName)){
            return "";
        }
        return mainGroupName.replaceAll("\\$\\$"," ");
    }

    public String getPartId() {
        return partId;
    }

    public String getSelectorId() {
        return selectorId;
    }

    public String getSn() {
        return sn;
    }

    public String getSubGroupCode() {
        return subGroupCode;
    }

    public String getSubGroupId() {
        return subGroupId;
    }

    /**
     * Follows the same rule as getMainGroupName: an empty name gives "", and every "$$" becomes
     * one space.
     */
    public String getSubGroupName() {
        if(StringUtil.isEmpty(subGroupName)){
            return "";
        }
        return subGroupName.replaceAll("\\$\\$"," ");
    }

    public void setImageSN(String imageSN) {
        this.imageSN = imageSN;
    }

    public void setImgs(List<HotImage> imgs) {
        this.imgs = imgs;
    }

    public void setMainGroupCode(String mainGroupCode) {
        this.mainGroupCode = mainGroupCode;
    }

    public void setMainGroupId(String mainGroupId) {
        this.mainGroupId = mainGroupId;
    }

    public void setMainGroupName(String mainGroupName) {
        this.mainGroupName = mainGroupName;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setSelectorId(String selectorId) {
        this.selectorId = selectorId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSubGroupCode(String subGroupCode) {
        this.subGroupCode = subGroupCode;
    }

    public void setSubGroupId(String subGroupId) {
        this.subGroupId = subGroupId;
    }

    public void setSubGroupName(String subGroupName) {
        this.subGroupName = subGroupName;
    }
}
