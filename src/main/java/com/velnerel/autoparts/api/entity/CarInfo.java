/*
 * Holds a vehicle's VIN, names, description, brand code and name, image URL, selector id and type,
 * feature and property lists, and a result code and message. Public fields next to the private
 * ones hold the chosen main and sub group ids, a maintenance flag, a brand icon, a second selector
 * id and the multi-model table text. These public fields are read and written directly, with no
 * accessors.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;
import java.util.List;

public class CarInfo implements Serializable {
    private String vin;
    private String description;
    private String name;
    private String brandCode;
    private String brandName;
    private String code;
    private String imageUrl;
    private String selectorId;
    private String selectorType;

    /**
     * java.util.Map is not imported, so Map here resolves to a type named Map in this same
     * package.
     */
    private List<Map> features;
    private List<Map> props;

    public String mainGroupId;
    public String subGroupId;
    public boolean fromMaintain;
    public String brandIcon;
    public String mpSelectorId;
    /**
     * Multi-model table of the VIN reply as JSON text ("param", "header", "content"); empty when the
     * VIN maps to one model.
     */
    public String mutilModelStr;

    /**
     * resCode defaults to 0 and resMessage to null. Both change only through their setters.
     */
    private int resCode;
    private String resMessage;

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List<Map> getFeatures() {
        return features;
    }

    public String getImageUrl() {
        // Returns "" for an image URL that ValidateUtils.isEmpty reports empty; the other getters
        // in this class return their fields exactly as stored.
        return ValidateUtils.isEmpty(imageUrl) ? "" : imageUrl;
    }

    public String getName() {
        return name;
    }

    public List<Map> getProps() {
        return props;
    }

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public String getSelectorId() {
        return selectorId;
    }

    public String getSelectorType() {
        return selectorType;
    }

    public String getVin() {
        return vin;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeatures(List<Map> features) {
        this.features = features;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProps(List<Map> props) {
        this.props = props;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public void setSelectorId(String selectorId) {
        this.selectorId = selectorId;
    }

    public void setSelectorType(String selectorType) {
        this.selectorType = selectorType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Includes only vin and name, for example CarInfo{vin='X', name='Y'}, and leaves every
        // other field out.
        return "CarInfo{" +
                "vin='" + vin + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
