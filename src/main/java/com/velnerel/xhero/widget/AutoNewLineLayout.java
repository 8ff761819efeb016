/*
 * Lays out its children left to right in rows, starting a new row whenever the next child plus its
 * left margin would pass the available width. onMeasure and onLayout repeat the same walk over the
 * visible children. onMeasure measures them with the parent's specs and sums row heights to get
 * its own height, and onLayout places each child at the running x and the top of its row. A
 * wrapped row starts at the lowest bottom of all rows above, so a tall child pushes the next row
 * down. Children need MarginLayoutParams, which generateLayoutParams supplies for children
 * inflated from XML.
 */
package com.velnerel.xhero.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoNewLineLayout extends ViewGroup {
    public AutoNewLineLayout(final Context context) {
        super(context);
    }

    public AutoNewLineLayout(final Context context,
                             final AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoNewLineLayout(final Context context,
                             final AttributeSet attrs,
                             final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AutoNewLineLayout(final Context context,
                             final AttributeSet attrs,
                             final int defStyleAttr,
                             final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed,
                            int l,
                            int t,
                            int r,
                            int b) {
        ViewGroup.LayoutParams layoutParams;
        MarginLayoutParams marginLayoutParams;
        // y: top of the child being placed, rows: top of the current row, bottom: lowest bottom so far
        int x = 0;
        int y = 0;
        int rows = 0;
        int bottom = 0;

        final int count = getChildCount();

        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);

            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            // GONE children are skipped before they touch x or the row bounds, so they take no
            // space.
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // For a TextView, the space its compound drawables add beyond plain padding is added
            // on both axes, in the same way as in onMeasure, so both passes work with equal sizes.
            if (child instanceof TextView) {
                final TextView textView = (TextView) child;
                width +=
                        (textView.getCompoundPaddingLeft() - textView.getPaddingLeft()) +
                                (textView.getCompoundPaddingRight() - textView.getPaddingRight());
                height +=
                        (textView.getCompoundPaddingTop() - textView.getPaddingTop()) +
                                (textView.getCompoundPaddingBottom() - textView.getPaddingBottom());
            }

            layoutParams = child.getLayoutParams();
            marginLayoutParams = (MarginLayoutParams) layoutParams;

            // The comparison is against the layout's own width, r - l (r is in parent coordinates).
            // The x != 0 check keeps a child wider than the row on its own row instead of wrapping
            // forever.
            if (x + width + marginLayoutParams.leftMargin > r - l && x != 0) {
                // Wrap: back to the left edge, and the new row's top is the lowest bottom edge,
                // including bottom margin, of every child placed so far.
                x = 0;
                y = bottom;
            } else {
                y = rows;
            }

            int l1 = x + marginLayoutParams.leftMargin;
            int t1 = y + marginLayoutParams.topMargin;
            int r1 = l1 + width;
            int b1 = t1 + height;

            // x moves past the right margin; the next child's left margin is added when that child
            // is placed.
            x = r1 + marginLayoutParams.rightMargin;
            int nextY = b1 + marginLayoutParams.bottomMargin;

            child.layout(l1, t1, r1, b1);

            // Remember this row's top and the lowest bottom, so that a wrap starts below the row's
            // tallest child.
            rows = y;
            bottom = Math.max(bottom, nextY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams;
        MarginLayoutParams marginLayoutParams;

        int x = 0;
        int y = 0;
        int rowTop = 0;

        final int orientation = View.MeasureSpec.getMode(widthMeasureSpec);
        final int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        final int count = getChildCount();

        // Children are measured with this layout's own specs, so each child may claim up to the
        // full width; the row breaks below use these measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);

            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            if (child instanceof TextView) {
                final TextView textView = (TextView) child;
                width +=
                        (textView.getCompoundPaddingLeft() - textView.getPaddingLeft()) +
                                (textView.getCompoundPaddingRight() - textView.getPaddingRight());
                height +=
                        (textView.getCompoundPaddingTop() - textView.getPaddingTop()) +
                                (textView.getCompoundPaddingBottom() - textView.getPaddingBottom());
            }

            layoutParams = child.getLayoutParams();
            marginLayoutParams = (MarginLayoutParams) layoutParams;

            // Same break rule as onLayout, against widthSize. Because the measured width set below
            // is always widthSize, both passes normally break at the same children. With width 300
            // and no margins, widths 120, 120, 120 give x 120, then 240, then 360 > 300, so the
            // third child wraps.
            if (x + width + marginLayoutParams.leftMargin > widthSize && x != 0) {
                x = 0;
            }
            // Each row adds the height of its tallest child plus its vertical margins.
            if (x == 0) {
                rowTop = y;
            }
            // y holds the bottom of the lowest row so far. Continuing the example, heights 40 and
            // 60 in row one give y = 60; the wrapped child of height 40 gets rowTop 60 and y =
            // 100.
            y = Math.max(y, rowTop + height + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);

            x = x + width + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        }
        // Width always takes the spec size. Height takes the spec size only in EXACTLY mode, and
        // otherwise the summed rows, which is 100 in the example.
        setMeasuredDimension(widthSize,
                mode == View.MeasureSpec.EXACTLY ? heightSize : y);
    }
}
