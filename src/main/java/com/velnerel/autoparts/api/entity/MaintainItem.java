/*
 * Describes one sub-item of a maintenance group: its part code, quantity, usage and a selection
 * flag. Three getters treat a lone "-" as no value and overwrite the field with an empty string
 * when it is read, so the placeholder is gone after the first get.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;

/**
 * 子保养项
 * ====
 */
public class MaintainItem implements Serializable {

    private String description;
    private String partCode;
    private String quantity;
    private boolean isSelected;
    private String standardName;
    private String usage;

    public String getDescription() {
        return description;
    }

    /**
     * The field is normalised in place, so a stored "-" becomes "" and stays that way for later
     * reads.
     */
    public String getPartCode() {
        if ("-".equals(partCode)) {
            partCode = "";
        }
        return partCode;
    }

    public String getQuantity() {
        if ("-".equals(quantity)) {
            quantity = "";
        }
        return quantity;
    }

    public String getStandardName() {
        return standardName;
    }

    /**
     * Falls back to getQuantity when usage is "-" or ValidateUtils.isEmpty reports it as empty.
     * For example, usage "-" with quantity "4" returns "4", and usage "-" with quantity "-"
     * returns "".
     */
    public String getUsage() {
        if ("-".equals(usage)) {
            usage = "";
        }
        if (ValidateUtils.isEmpty(usage)) {
            return getQuantity();
        }
        return usage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
