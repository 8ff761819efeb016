/*
 * A hotspot on a car diagram, kept in public fields; the constructor sets id, the two names,
 * rectOrg and isLeft, leaving rectFCur null and selected false until they are assigned.
 */
package com.velnerel.autoparts.api.entity;

import android.graphics.RectF;

/**
 * 车型热点
 */
public class CarHotPoint {

    public String id;
    public String name;
    public String standardName;
    public RectF2 rectOrg;
    public RectF rectFCur;
    public boolean isLeft;

    public boolean selected;

    public CarHotPoint(String id, String name,String standardName, RectF2 rect, boolean isLeft) {
        this.id = id;
        this.name = name;
        this.rectOrg = rect;
        this.isLeft = isLeft;
        this.standardName = standardName;
    }
}
