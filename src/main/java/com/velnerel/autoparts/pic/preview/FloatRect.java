/*
 * A hot point's rectangle on screen, by its four edges, as last drawn; taps are tested against it.
 */
package com.velnerel.autoparts.pic.preview;

public class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
