/*
 * A wrapping row of single-select text chips, one per string, where a tap highlights the chip at
 * its index and reports that index. setItems stores the listener and appends one chip per string.
 * Each chip's click calls setSelected and then the listener, and setSelected recolours every child
 * by its position.
 */
package com.velnerel.autoparts.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.util.List;

public class CarEpcGroupView extends AutoNewLineLayout {

    private OnGroupSelectListener listener;

    public CarEpcGroupView(Context context) {
        super(context);
    }

    public CarEpcGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarEpcGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * index is the chip's position in the list, and setSelected also uses it as the child
     * position; the two match only if the layout held no other children.
     */
    private View createItemView(final String name, final int index, boolean last) {
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtils.dpToPx(getContext(), 15);
        params.leftMargin = DisplayUtils.dpToPx(getContext(), 15);
        // Only the final chip gets a bottom margin, which leaves space under the last row.
        if(last){
            params.bottomMargin = DisplayUtils.dpToPx(getContext(), 15);
        }
        final TextView itemView = new TextView(getContext());
        itemView.setText(name);
        itemView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        itemView.setLayoutParams(params);
        itemView.setSingleLine();
        itemView.setTextColor(getResources().getColor(R.color.text_gray));
        itemView.setBackgroundResource(R.drawable.bg_item_search_gray_oval);
        itemView.setPadding(DisplayUtils.dpToPx(getContext(), 15),
                DisplayUtils.dpToPx(getContext(), 8),
                DisplayUtils.dpToPx(getContext(), 15),
                DisplayUtils.dpToPx(getContext(), 8));
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(index);
                // The listener is called without a null check, so setItems must have been given a
                // non-null listener before any tap.
                listener.onSelect(index);
            }
        });
        return itemView;
    }

    public void setItems(List<String> items, OnGroupSelectListener listener) {
        this.listener = listener;
        // Chips are appended and existing children are kept, so calling this twice shows both
        // lists.
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            addView(createItemView(item, i, i == items.size() - 1));
        }
    }

    public void setSelected(int index) {
        // Every child is cast to TextView. An index with no matching child, such as -1, leaves
        // every chip gray.
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setBackgroundResource(i == index ? R.drawable.bg_item_search_pink_oval : R.drawable.bg_item_search_gray_oval);
            item.setTextColor(getResources().getColor(i == index ? R.color.red : R.color.text_gray));
        }
    }

    public interface OnGroupSelectListener {
        void onSelect(int index);
    }
}
