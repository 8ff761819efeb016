/*
 * A drop-down panel that lays out filter items as tappable text chips in a wrapping layout and
 * reports which one is tapped. setItems rebuilds the chips, putting an extra chip ahead of the
 * sorted list, and limits the panel height for long lists. showForCategory stores a category and
 * shows the panel. A tap moves the red highlight through selectedView, hides the panel and passes
 * the stored category with the item to the listener, so showForCategory has to run first for the
 * right category to be reported.
 */
package com.velnerel.autoparts.product.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BPFilterItem;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.DropFilterView;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.util.Collections;
import java.util.List;

public class BrandPartDropFilterView extends DropFilterView {
    /**
     * Callback for a tapped chip; category is whatever showForCategory last stored, or 0 if it was
     * never called.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int category, BPFilterItem item);
    }


    /**
     * The highlighted item view; it is set only when setItems draws an item marked selected, so it
     * may be null until the first tap.
     */
    TextView selectedView;
    @BindView(R.id.anll)
    AutoNewLineLayout anll;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    public BrandPartDropFilterView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BrandPartDropFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrandPartDropFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.view_brandpart_drop_filter);
        // Binding has to follow setContentView, because it looks up R.id.anll and R.id.ll_root in
        // the layout just set; until it runs, anll and llRoot are null.
        ButterKnife.bind(this);
    }

    /**
     * Category passed back to the listener; only showForCategory writes it.
     */
    int category;

    private void addItemView(final BPFilterItem item, boolean selected) {
        // Three chips fit per row: the screen width minus four 15dp gaps, divided by three. At
        // 1080px wide and 3px per dp that is (1080 - 180) / 3 = 300px per chip, each 35dp tall.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(getContext(), 15) * 4) / 3, DisplayUtils.dpToPx(getContext(), 35));
        params.topMargin = DisplayUtils.dpToPx(getContext(), 15);
        params.leftMargin = DisplayUtils.dpToPx(getContext(), 15);
        final TextView itemView = new TextView(getContext());
        itemView.setText(item.getName());
        itemView.setGravity(Gravity.CENTER);
        itemView.setLayoutParams(params);
        itemView.setSingleLine();
        if (selected) {
            itemView.setTextColor(getResources().getColor(R.color.red));
            itemView.setBackgroundResource(R.drawable.bg_item_weak_solid_red);
        } else {
            itemView.setTextColor(getResources().getColor(R.color.text_gray));
            itemView.setBackgroundResource(R.drawable.bg_item_gray_oval);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the previous chip to the unselected look before highlighting this one,
                // so only one chip is red at a time.
                if (selectedView != null) {
                    selectedView.setTextColor(getResources().getColor(R.color.text_gray));
                    selectedView.setBackgroundResource(R.drawable.bg_item_gray_oval);
                }
                selectedView = itemView;
                itemView.setTextColor(getResources().getColor(R.color.red));
                itemView.setBackgroundResource(R.drawable.bg_item_weak_solid_red);
                // Selecting closes the panel before the listener runs.
                setVisibility(GONE);
                if (listener != null) {
                    listener.onItemSelected(category, item);
                }
            }
        });
        // Shrinks the text until it fits the fixed chip width, because the chip is single-line.
        AppUtils.fitTextSize(itemView, params.width, itemView.getText().toString());
        if (selected) {
            selectedView = itemView;
        }
        anll.addView(itemView);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showForCategory(int category) {
        this.category = category;
        setVisibility(VISIBLE);
    }

    public void setItems(List<BPFilterItem> items, BPFilterItem selected) {
        anll.removeAllViews();
        // Resets the height to wrap content first, so a short list shown after a long one does not
        // keep the capped height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // An extra chip built from a fixed name always comes first and is highlighted when the
        // selected item's id is 0; selected must not be null, since getId is called on it.
        addItemView(new BPFilterItem("\u5168\u90e8"), selected.getId() == 0);
        if (items != null) {
            // Sorts the caller's list in place by BPFilterItem's natural order.
            Collections.sort(items);
            for (BPFilterItem item : items)
                addItemView(item, selected.getId() == item.getId());
            // With more than 14 items the panel gets a fixed height of 6 × 50dp + 30dp, capped at
            // half the screen height. At 3px per dp that is 990px; on a 1920px-tall screen the cap
            // makes it 960px.
            if (items.size() > 14) {
                int height = DisplayUtils.dpToPx(getContext(), 50) * 6 + DisplayUtils.dpToPx(getContext(),30);
                layoutParams.height = height > DisplayUtils.getScreenHeight() / 2 ? DisplayUtils.getScreenHeight() / 2 : height;
            }
        }
        llRoot.setLayoutParams(layoutParams);
    }

    OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

}
