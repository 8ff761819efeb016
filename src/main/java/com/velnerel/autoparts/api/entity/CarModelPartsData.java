/*
 * Wraps a list of CyjPart items; the getter may return null if the list was never set.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

/**
 * 车型拆图 列表
 */
public class CarModelPartsData {


    private List<CyjPart> items;

    public List<CyjPart> getItems() {
        return items;
    }

    public void setItems(List<CyjPart> items) {
        this.items = items;
    }

}
