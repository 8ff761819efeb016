/*
 * A hot point's rectangle in picture pixels: left/top corner plus size, all open for the drawing
 * code to rescale in place.
 */
package com.velnerel.autoparts.pic.preview;

public class IntRect {
    public int x;
    public int y;
    public int width;
    public int height;

    public IntRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
