/*
 * Lays out a list of PicAdd items as wrapping PicAddView tiles and passes their clicks on. setData
 * stores the caller's list and rebuilds the children. When a tile's delete is pressed, onDelete
 * removes that item from the same list, rebuilds, and then notifies the Listener, so the caller's
 * list changes in place. Add clicks go straight to the Listener.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velnerel.autoparts.api.entity.PicAdd;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.util.List;

/**
 * Wrapping layout of picture slots; shows at most {@code maxCount} of the given items.
 */
public class PicAddLayout extends AutoNewLineLayout implements PicAddView.Callback{
    /**
     * Held by reference, since setData only assigns it, so removals in onDelete show up in the
     * owner's list. It stays null until setData runs.
     */
    private List<PicAdd> pics;
    private Listener listener;
    /**
     * Caps the number of tiles. Items past the cap stay in the list but get no view. A new value
     * from setMaxCount only shows after the next rebuild, from setData or onDelete.
     */
    private int maxCount = 8;
    public interface Listener{
        void onDataChanged();
        void onAddClick();
    }
    public PicAddLayout(Context context) {
        super(context);
    }

    public PicAddLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PicAddLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears all children and creates one tile for each item up to maxCount, each with a 15dp left
     * margin. For example, 10 items with maxCount 8 give 8 tiles, and 3 items give 3.
     */
    private void refreshViews() {
        this.removeAllViews();

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        int avgWidth = (metrics.widthPixels - DensityUtil.dp2px(getContext(), 74f) * 4) / 5;

        int count = pics.size() > maxCount ? maxCount : pics.size();

        for (int i = 0; i < count; i++) {
            PicAddView picAddView = new PicAddView(getContext(), pics.get(i), this);
            MarginLayoutParams mLp = new MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLp.leftMargin =  DensityUtil.dp2px(getContext(), 15f);
            this.addView(picAddView, mLp);
        }
    }

    @Override
    public void onAddClick() {
        listener.onAddClick();
    }

    @Override
    public void onDelete(PicAdd item) {
        // The rebuild must follow the removal so the deleted tile disappears, and the listener is
        // told only once the views match the list.
        pics.remove(item);
        refreshViews();
        listener.onDataChanged();
    }

    public void setData(List<PicAdd> pics){
        this.pics = pics;
        refreshViews();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
