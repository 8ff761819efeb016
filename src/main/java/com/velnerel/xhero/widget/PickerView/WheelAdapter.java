package com.velnerel.xhero.widget.PickerView;

import java.util.List;

/**
 * The items of a WheelView; each row shows its item's toString(). A null list counts as empty.
 */
public class WheelAdapter<T> {

    private final List<T> items;

    public WheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        if (items == null || index < 0 || index >= items.size()) return null;
        return items.get(index);
    }

    public int indexOf(T item) {
        return items == null ? -1 : items.indexOf(item);
    }
}
