/*
 * Callback reporting which index was selected.
 */
package com.velnerel.autoparts.product.listener;

public interface IndexSelectListener {
    void onIndexSelected(int index);
}
