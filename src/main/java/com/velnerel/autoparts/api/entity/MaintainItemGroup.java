/*
 * Groups maintenance items under one name, with a recommendation flag, a list of MaintainItem
 * sub-items, a list of WeekMaintainItem standard parts and a total price kept as text.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 保养组项
 */
public class MaintainItemGroup implements Serializable {
    public boolean isRecommend;
    private List<MaintainItem> SubItems;
    private String maintainCode;
    private String maintainName;
    private String standardNameGroup;
    private List<WeekMaintainItem> standardPartLists;
    private String totalPrice;

    /**
     * Prefers standardNameGroup and falls back to maintainName when ValidateUtils.isEmpty reports
     * the first as empty, so the name comes from whichever field is filled.
     */
    public String getGroupName() {
        if (ValidateUtils.isEmpty(standardNameGroup)) {
            return maintainName;
        }
        return standardNameGroup;
    }

    public List<WeekMaintainItem> getStandardPartLists() {
        return standardPartLists;
    }

    public List<MaintainItem> getSubItems() {
        return SubItems;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
