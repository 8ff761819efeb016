/*
 * Car breakdown diagrams, split into a list of appearance parts and a list of chassis parts.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车型拆图
 */
public class CarModel implements Serializable {

    private List<CarModelItem> appearanceParts;
    private List<CarModelItem> chassisParts;

    public List<CarModelItem> getAppearanceParts() {
        return appearanceParts;
    }

    public List<CarModelItem> getChassisParts() {
        return chassisParts;
    }

    public boolean isEmpty() {
        // Reports empty when either list is null or has no items, so data with only appearance
        // parts, or only chassis parts, still counts as empty.
        return null == appearanceParts || appearanceParts.size() <= 0 || null == chassisParts || chassisParts.size() <= 0;
    }

    public void setAppearanceParts(List<CarModelItem> appearanceParts) {
        this.appearanceParts = appearanceParts;
    }

    public void setChassisParts(List<CarModelItem> chassisParts) {
        this.chassisParts = chassisParts;
    }

}
