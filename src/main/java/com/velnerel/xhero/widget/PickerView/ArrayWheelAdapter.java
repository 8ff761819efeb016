package com.velnerel.xhero.widget.PickerView;

import java.util.List;

/**
 * A WheelAdapter over a list, under the name the option picker uses.
 */
public class ArrayWheelAdapter<T> extends WheelAdapter<T> {

    public ArrayWheelAdapter(List<T> items) {
        super(items);
    }
}
