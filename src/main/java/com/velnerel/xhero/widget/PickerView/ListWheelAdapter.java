package com.velnerel.xhero.widget.PickerView;

import java.util.List;

/**
 * A WheelAdapter over a list, under the name the date picker uses.
 */
public class ListWheelAdapter<T> extends WheelAdapter<T> {

    public ListWheelAdapter(List<T> items) {
        super(items);
    }
}
