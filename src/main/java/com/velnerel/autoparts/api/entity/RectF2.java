/*
 * A float rectangle (left, top, right, bottom) of a car picture hot spot, in picture
 * coordinates.
 */
package com.velnerel.autoparts.api.entity;

public class RectF2 {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
