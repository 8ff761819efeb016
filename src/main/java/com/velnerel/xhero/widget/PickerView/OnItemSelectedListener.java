package com.velnerel.xhero.widget.PickerView;

/**
 * Told when the user has scrolled a WheelView to rest on an item.
 */
public interface OnItemSelectedListener {

    void onItemSelected(WheelView wheelView, int position, Object item);
}
