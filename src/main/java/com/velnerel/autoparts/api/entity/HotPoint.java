/*
 * A hot point on an EPC picture, pointing at the part with the same sn. x, y, w and h are
 * fractions of the picture size when below 1, pixels otherwise. The public fields are view state
 * set by the picture view; rect and rectF are not serialized.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.autoparts.pic.preview.FloatRect;
import com.velnerel.autoparts.pic.preview.IntRect;

import java.io.Serializable;

public class HotPoint implements Serializable {
    private String sn;
    private float x;
    private float y;
    private float w;
    private float h;
    public boolean hidden;
    public boolean isSelected;
    public transient IntRect rect;
    public transient FloatRect rectF;

    public String getSn() {
        return sn;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setW(float w) {
        this.w = w;
    }

    public void setH(float h) {
        this.h = h;
    }
}
