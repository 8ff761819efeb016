/*
 * Places up to three children by one offset: the content is shifted down by offset, the header
 * ends at the content's top and the footer starts at its bottom, so one offset moves all three.
 * Touches go first to onInterceptTouchEvent, which decides whether a drag becomes a pull, and then
 * to onTouchEvent, which turns finger travel into offset. Every offset change, whether from a drag
 * or from animateOffsetTo, goes through setOffset, which relayouts and tells the PtrUIHandlers.
 * The refreshing flag blocks new pulls and repeated starts until refreshComplete clears it.
 */
package com.velnerel.autoparts.widget.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velnerel.autoparts.widget.ptr.util.PtrConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container around one content view (the list from the layout). While the
 * content is scrolled to its top, a downward drag pulls the header into view; a release past the
 * header height starts the refresh and calls the PtrHandler, a shorter pull springs back. The
 * screen ends the refresh with refreshComplete. The footer sits below the content and only moves
 * with it.
 */
public class PtrFrameLayout extends ViewGroup implements PtrFrame {

    private View headerView;
    private View footerView;
    /**
     * The first child that is neither header nor footer; any further children are measured but
     * never laid out.
     */
    private View contentView;
    private PtrHandler ptrHandler;
    /**
     * No duplicates; handlers are told in the order they were added.
     */
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();

    /**
     * How far the content is pulled down, in pixels.
     */
    private int offset;
    /**
     * While true, drags do not start a pull and autoRefresh does nothing.
     */
    private boolean refreshing;
    private float downY;
    private float lastY;
    /**
     * True once the current gesture has been claimed as a pull.
     */
    private boolean dragging;
    /**
     * At most one animation runs; each animateOffsetTo cancels the one before.
     */
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs before any header is added or touch is read, since both use PtrConfig values.
        PtrConfig.init(context);
    }

    public void setHeaderView(View header) {
        // The old header is removed first, so the frame never holds two headers.
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, PtrConfig.headerHeight));
    }

    public void setFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        // The footer is given the header's height.
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, PtrConfig.headerHeight));
    }

    public void addUIHandler(PtrUIHandler handler) {
        if (handler != null && !uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void autoRefresh() {
        // Keeps onRefreshBegin from being called a second time for a refresh that is still
        // running.
        if (refreshing) {
            return;
        }
        beginRefresh();
    }

    /**
     * Same as autoRefresh.
     */
    public void startRefresh() {
        autoRefresh();
    }

    @Override
    public void refreshComplete() {
        if (!refreshing) {
            return;
        }
        // Cleared before the animation, so setOffset sends onUIReset when the header reaches 0.
        refreshing = false;
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshComplete(this);
        }
        animateOffsetTo(0);
    }

    /**
     * Same as refreshComplete.
     */
    public void finishRefresh() {
        refreshComplete();
    }

    private void beginRefresh() {
        // Set first, so no onUIReset fires while the header animates into place, and a handler
        // that calls refreshComplete at once finds the flag already set.
        refreshing = true;
        animateOffsetTo(PtrConfig.headerHeight);
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshBegin(this);
        }
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContentView();
    }

    private void findContentView() {
        // If no such child exists, contentView stays null and onLayout looks again.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                contentView = child;
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView) {
                // Header and footer get the full inner width and exactly headerHeight, whatever
                // their own LayoutParams say; content gets the full inner size.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(PtrConfig.headerHeight, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (contentView == null) {
            findContentView();
        }
        int left = getPaddingLeft();
        // With offset 0 the header lies entirely above the top padding; with headerHeight 150 and
        // offset 150, it fills the 150 pixels above the shifted content.
        int top = getPaddingTop() + offset;
        // Without content, the footer is placed at the top.
        int contentBottom = top;
        if (contentView != null) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
            contentBottom = top + contentView.getMeasuredHeight();
        }
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            footerView.layout(left, contentBottom, left + footerView.getMeasuredWidth(), contentBottom + footerView.getMeasuredHeight());
        }
    }

    private boolean contentCanScrollUp() {
        // canScrollVertically(-1) is true while the content can still scroll toward its start, and
        // then a downward drag belongs to the content.
        return contentView != null && contentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward drag on a list already at its top becomes a pull.
                if (!refreshing && !dragging && ev.getY() - downY > PtrConfig.touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                    // lastY restarts where the pull is claimed, so the slop distance is not added
                    // to the offset.
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, e.g. below a short list.
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The same test as in onInterceptTouchEvent, for gestures that came here directly.
                if (!dragging && !refreshing && ev.getY() - downY > PtrConfig.touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (!dragging) {
                    return true;
                }
                // Half the finger's travel, so the header follows with some resistance.
                int newOffset = Math.max(0, offset + (int) ((ev.getY() - lastY) / 2));
                // Each move adds only its own travel: a move of 40 pixels adds 20 to offset, and
                // dragging back up stops at 0.
                lastY = ev.getY();
                setOffset(newOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    // Without a pull, the lift is not claimed.
                    return false;
                }
                dragging = false;
                // With headerHeight 150, a release at 160 starts the refresh and the header
                // settles back to 150; a release at 100 springs back to 0.
                if (offset >= PtrConfig.headerHeight) {
                    beginRefresh();
                } else {
                    animateOffsetTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        // Views are not moved here; onLayout places them again from offset.
        requestLayout();
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIPositionChange(this, offset, PtrConfig.headerHeight);
        }
        // onUIReset is sent only when offset is back at 0 and no refresh is running.
        if (offset == 0 && !refreshing) {
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIReset(this);
            }
        }
    }

    private void animateOffsetTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so an interrupted animation goes on from where it
        // stopped.
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through setOffset, so handlers see every step.
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops further setOffset and requestLayout calls on a detached view.
        if (animator != null) {
            animator.cancel();
        }
    }
}
