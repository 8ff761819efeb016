/*
 * Drop-down panel that slides its content in from above while fading in a backdrop, and slides it
 * out again when hidden or when the backdrop is touched below the content. Callers inflate a
 * layout into the inner container with setContentView and toggle the panel through the overridden
 * setVisibility. The visible flag holds the requested state. The real View visibility turns GONE
 * only when the hide animation ends, and then the dismiss listener fires.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velnerel.autoparts.R;

public class DropFilterView extends FrameLayout {
    private View background;
    private LinearLayout container;
    /**
     * Requested state, which differs from getVisibility while the hide animation runs; isOpen
     * reports this flag.
     */
    private boolean visible;
    private OnDismissListener dismissListener;

    public DropFilterView(@NonNull Context context) {

        super(context);

        init(context);
    }

    public DropFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

        init(context);
    }

    public DropFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        init(context);
    }


    private void init(Context context) {
        inflate(context, R.layout.view_drop_filter, this);

        background = findViewById(R.id.v_bg);
        container = (LinearLayout) findViewById(R.id.ll_container);
        // Taken from the XML visibility, so the first setVisibility call compares against the real
        // starting state.
        visible = getVisibility() == View.VISIBLE;

        background.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // a touch below the content closes the view
                if (event.getY() > container.getHeight()) {
                    setVisibility(GONE);
                }

                // Returning true consumes every touch that reaches the backdrop, so views behind
                // this one never get it.
                return true;
            }
        });
    }

    public boolean isOpen() {
        return visible;
    }

    public void setContentView(int layout) {
        LayoutInflater.from(getContext()).inflate(layout, container, true);
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void setVisibility(int visibility) {

        boolean visible = visibility == View.VISIBLE;
        if (this.visible == visible) {
            return;
        }

        this.visible = visible;
        // Showing must make the view visible before the animation starts, or the slide-in would
        // play on a hidden view; hiding leaves GONE for onAnimationEnd.
        if (this.visible) {
            super.setVisibility(View.VISIBLE);
        }

        // Y offsets are in multiples of the container's own height: showing moves from -1 (one
        // full height above) to 0, and hiding moves from 0 to -1.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0
                , TranslateAnimation.RELATIVE_TO_SELF, this.visible ? -1 : 0,
                TranslateAnimation.RELATIVE_TO_SELF, this.visible ? 0 : -1
        );
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Reads the field when the animation ends, so a panel reopened mid-animation is
                // neither hidden nor reported as dismissed.
                if (!DropFilterView.this.visible) {
                    DropFilterView.super.setVisibility(View.GONE);

                    if (null != dismissListener) {
                        dismissListener.onDismiss();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.startAnimation(translateAnimation);


        // Here visible is the local new state, so the backdrop fades from 0 to 1 when showing and
        // from 1 to 0 when hiding.
        AlphaAnimation alphaAnimation = new AlphaAnimation(visible ? 0 : 1, !visible ? 0 : 1);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        background.startAnimation(alphaAnimation);

    }


    public interface OnDismissListener {
        void onDismiss();
    }
}
