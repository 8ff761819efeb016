/*
 * Sorts a part's properties into three lists of BPDetailProp (general, criteria and information)
 * and serves as the BasicInfo of BPDetailResponseData.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class BPDetailPropInfo implements Serializable {
    /**
     * Each setter stores the reference it is given, and each getter returns that same list rather
     * than a copy. Every list stays null until its setter runs.
     */
    private List<BPDetailProp> GeneralItems;
    private List<BPDetailProp> CriteriaItems;
    private List<BPDetailProp> InformationItems;

    public List<BPDetailProp> getCriteriaItems() {
        return CriteriaItems;
    }

    public List<BPDetailProp> getGeneralItems() {
        return GeneralItems;
    }

    public List<BPDetailProp> getInformationItems() {
        return InformationItems;
    }

    public void setCriteriaItems(List<BPDetailProp> criteriaItems) {
        CriteriaItems = criteriaItems;
    }

    public void setGeneralItems(List<BPDetailProp> generalItems) {
        GeneralItems = generalItems;
    }

    public void setInformationItems(List<BPDetailProp> informationItems) {
        InformationItems = informationItems;
    }
}
