/*
 * A RecyclerView that calls an optional ReachBottomListener whenever its scroll state changes
 * while the last adapter item is visible. The check runs on every state change, so one fling can
 * report the bottom more than once.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecycleView extends RecyclerView {

    private ReachBottomListener reachBottomListener;

    public XRecycleView(Context context) {
        super(context);
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The cast requires a LinearLayoutManager or a subclass of it; with no layout manager or
        // no adapter, nothing is reported.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null || getAdapter() == null) {
            return;
        }
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        // With an empty adapter both sides are -1, because findLastVisibleItemPosition returns
        // NO_POSITION, so the listener fires then as well.
        if (lastItemPosition == (getAdapter().getItemCount() - 1)) {
            if (reachBottomListener != null) {
                reachBottomListener.onReachBottom();
            }
        }
    }

    public interface ReachBottomListener {
        void onReachBottom();
    }

    /**
     * The same listener under the name most screens use.
     */
    public interface OnReachBottomListener extends ReachBottomListener {
    }

    public void setOnReachBottomListener(ReachBottomListener reachBottomListener) {
        this.reachBottomListener = reachBottomListener;
    }
}
