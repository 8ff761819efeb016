/*
 * Draws the pull-to-refresh header as a horizontal row of a spinner and a state label, and keeps
 * both in step with the PtrUIHandler calls the frame makes. The spinner shows only from
 * onUIRefreshBegin until onUIRefreshComplete or onUIReset. The label switches between two texts as
 * the pull crosses the threshold, then shows a refreshing text and then a completed text. The
 * refreshCompleted flag keeps the completed text on screen while position changes keep arriving,
 * until onUIReset clears it.
 */
package com.velnerel.autoparts.widget.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header of XPtrFrameLayout: a spinner and a line of text that tells the user what a release
 * will do at each stage of the pull.
 */
public class PtrHeaderView extends LinearLayout implements PtrUIHandler {

    private ProgressBar progressBar;
    private TextView tvState;
    /**
     * Set by onUIRefreshComplete and cleared by onUIReset and onUIRefreshBegin; while it is set,
     * onUIPositionChange leaves the label alone.
     */
    private boolean refreshCompleted;

    public PtrHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        // 20dp in pixels, e.g. 40 at density 2.0; the right margin of half that leaves a 10dp gap
        // before the label.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = size / 2;
        addView(progressBar, lp);
        tvState = new TextView(context);
        tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvState.setTextColor(Color.parseColor("#999999"));
        addView(tvState);
        // Puts the view in its idle state; null is passed because onUIReset does not use the
        // frame.
        onUIReset(null);
    }

    @Override
    public void onUIReset(PtrFrame frame) {
        refreshCompleted = false;
        progressBar.setVisibility(GONE);
        tvState.setText("下拉刷新");
    }

    @Override
    public void onUIPositionChange(PtrFrame frame, int offset, int threshold) {
        // During a refresh, and after one until the reset, the drag texts must not overwrite the
        // refreshing or completed label; a null frame counts as not refreshing.
        if (refreshCompleted || (frame != null && frame.isRefreshing())) {
            return;
        }
        // An offset equal to the threshold already shows the release text, e.g. 120 against 120.
        tvState.setText(offset >= threshold ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrame frame) {
        refreshCompleted = false;
        progressBar.setVisibility(VISIBLE);
        tvState.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrame frame) {
        refreshCompleted = true;
        progressBar.setVisibility(GONE);
        tvState.setText("刷新完成");
    }
}
