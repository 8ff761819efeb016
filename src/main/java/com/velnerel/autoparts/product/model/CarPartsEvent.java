/*
 * Posted on the EventBus by CarSubGroupDetailActivity to the hot-image pages (HotImageFragment):
 * type 1 zooms every picture out, 2 focuses the point focusTarget of subGroup, 3 focuses it and
 * zooms to it; any other type delivers loaded hot images with their points.
 */
package com.velnerel.autoparts.product.model;

import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.SubGroup;

import java.util.List;

public class CarPartsEvent {
    public int type;
    public SubGroup subGroup;
    public String focusTarget;
    public List<HotImage> hotImages;

    public CarPartsEvent(int type) {
        this.type = type;
    }

    public CarPartsEvent(int type, SubGroup subGroup, String focusTarget) {
        this.type = type;
        this.subGroup = subGroup;
        this.focusTarget = focusTarget;
    }

    /**
     * Type 0: hot images with their points.
     */
    public CarPartsEvent(List<HotImage> hotImages) {
        this.type = 0;
        this.hotImages = hotImages;
    }
}
