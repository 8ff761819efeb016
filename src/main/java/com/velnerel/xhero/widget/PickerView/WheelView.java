/*
 * Draws a vertical wheel picker and turns drags into a scroll offset that comes to rest on whole
 * items. scrollPos drives drawing: onDraw places item i at centerY + i * itemHeight - scrollPos,
 * so every change to it is followed by invalidate. A drag moves scrollPos directly; on release a
 * target index comes from the position plus a fling allowance, and settleAt animates to it, then
 * sets currentItem and calls the listener. setCurrentItem and setAdapter jump without animation
 * and cancel any running settle, so a stale animation cannot overwrite their position or report a
 * selection.
 */
package com.velnerel.xhero.widget.PickerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A vertical wheel picker: five rows of the adapter's items, the middle one in dark text between
 * two divider lines. Dragging or flinging scrolls it; when it comes to rest on an item the
 * OnItemSelectedListener is told. setCurrentItem moves it without telling the listener.
 */
public class WheelView extends View {

    /**
     * Used for the measured height only; onDraw paints every item that falls inside the view,
     * whatever its height.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    /**
     * Changed only when a settle finishes or by setCurrentItem and setAdapter; during a drag it
     * still names the last settled item.
     */
    private int currentItem;
    /**
     * Scroll position in pixels: item i is centred when scrollPos == i * itemHeight.
     */
    private float scrollPos;
    /**
     * Row height in pixels, 2.4 times the text size; each item's rest position is a multiple of
     * it.
     */
    private float itemHeight;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private float lastY;
    /**
     * Releases slower than this, in pixels per second, count as a plain drag and settle on the
     * nearest item.
     */
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(Color.parseColor("#222222"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#aaaaaa"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        setTextSize(16);
    }

    /**
     * size is in sp.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        // E.g. 16sp at density 2.0 gives 32px text and 76.8px rows.
        itemHeight = px * 2.4f;
        // Recomputed so the same item stays centred under the new row height.
        scrollPos = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Keeps the current position when it is still inside the new items, otherwise goes to 0.
     */
    public void setAdapter(WheelAdapter adapter) {
        if (animator != null) animator.cancel();
        this.adapter = adapter;
        // A null adapter counts 0 items, so currentItem falls back to 0 as well.
        if (currentItem >= getItemsCount()) currentItem = 0;
        scrollPos = currentItem * itemHeight;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * An index outside the items is ignored.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items, every index is ignored.
        if (index < 0 || index >= getItemsCount()) return;
        if (animator != null) animator.cancel();
        currentItem = index;
        scrollPos = index * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus padding, e.g. 384px for 76.8px rows with no padding; resolveSize lets an
        // exact spec, or an at-most spec that is smaller, win.
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines sit half a row above and below the centre and frame the centred row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = getItemsCount();
        // The dividers are still drawn when there are no items.
        if (count == 0) return;
        // Only rows that can reach the view are drawn: with centerY 192, rows of 76.8 and
        // scrollPos 384, first is floor(192 / 76.8) = 2 and last is ceil(576 / 76.8) = 8, capped
        // at count - 1.
        int first = Math.max(0, (int) Math.floor((scrollPos - centerY) / itemHeight));
        int last = Math.min(count - 1, (int) Math.ceil((scrollPos + centerY) / itemHeight));
        for (int i = first; i <= last; i++) {
            Object item = adapter.getItem(i);
            if (item == null) continue;
            float y = centerY + i * itemHeight - scrollPos;
            // Only a row within half a row of the centre gets the dark paint, so at most one row
            // is dark even mid-drag.
            boolean centred = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = centred ? centerPaint : outerPaint;
            // Moves the baseline by half of ascent plus descent so the glyphs are centred
            // vertically on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(item.toString(), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view takes no touches and cannot scroll.
        if (getItemsCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                lastY = event.getY();
                // Keeps parents such as a scroll view from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up by 10px raises scrollPos by 10, which brings later items to
                // the centre; clamp keeps the first and last items from passing the centre.
                scrollPos = clamp(scrollPos + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target = scrollPos;
                // A fling carries on for a third of a second's travel.
                if (Math.abs(velocity) > minFlingVelocity) target -= velocity / 3;
                // E.g. scrollPos 300, rows of 76.8 and an upward fling of -1500 px/s give target
                // 800 and item round(10.4) = 10, or the last item if clamp caps it. Below the
                // fling speed the target is scrollPos itself, so the nearest item wins.
                settleAt(Math.round(clamp(target) / itemHeight));
                return true;
        }
        // Other actions, such as a second finger going down, fall through to View's handling.
        return super.onTouchEvent(event);
    }

    private float clamp(float pos) {
        // The largest position centres the last item; with no items it is 0.
        float max = Math.max(0, (getItemsCount() - 1) * itemHeight);
        return Math.max(0, Math.min(max, pos));
    }

    /**
     * Animates to the item and then tells the listener.
     */
    private void settleAt(final int index) {
        if (animator != null) animator.cancel();
        // Starts from the current position, which may be mid-drag or part way through an earlier
        // settle.
        animator = ValueAnimator.ofFloat(scrollPos, index * itemHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollPos = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel, and this per-animation
            // flag keeps a cancelled settle from setting currentItem or calling the listener.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                currentItem = index;
                // Snaps exactly onto the row in case the last animated value is off by rounding.
                scrollPos = index * itemHeight;
                invalidate();
                // Called even when the index equals the previous currentItem.
                if (listener != null) {
                    listener.onItemSelected(WheelView.this, index, adapter.getItem(index));
                }
            }
        });
        animator.start();
    }
}
