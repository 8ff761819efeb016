/*
 * Holds one maintenance item with a description, usage text, standard code and name, plus a UI
 * selection flag. The class is Serializable. Three getters treat "-" as blank.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;

public class WeekMaintainItem implements Serializable{

    private String description;

    private String usage;

    private String standardCode;

    private String standardName;

    private boolean isSelected;

    public String getDescription() {
        // A stored "-" is overwritten with "" on read, so the change stays in the object and later
        // reads and serialized copies see "" too. getStandardCode does the same.
        if("-".equals(description)){
            description = "";
        }
        return description;
    }

    public String getStandardCode() {
        if("-".equals(standardCode)){
            standardCode = "";
        }
        return standardCode;
    }

    /**
     * Unlike the other text getters, this returns the stored value with no "-" handling.
     */
    public String getStandardName() {
        return standardName;
    }

    public String getUsage() {
        if("-".equals(usage)){
            usage = "";
        }
        // Any value ValidateUtils.isEmpty accepts is returned as "", so this getter gives empty
        // text rather than whatever blank value was stored.
        if(ValidateUtils.isEmpty(usage)){
            return "" ;
        }
        return usage;
    }

    public boolean isSelected(){
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStandardCode(String standardCode) {
        this.standardCode = standardCode;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
