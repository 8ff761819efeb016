/*
 * Collapses and expands a LinearLayout by scrolling its content between 0 and the top of child 0,
 * so whatever sits above child 0 slides out of view as the user drags. While the finger is down,
 * touch handling moves the scroll directly; on release it picks an end state and animates there
 * through a linear Scroller driven by computeScroll. Child 1 must be a RecyclerView using an
 * XLinearLayoutManager, or the casts throw. Its canChildScroll flag is shared state: it is set
 * here on every scroll change, read on touch, and true only when the layout is fully collapsed.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class DragScollerLinerLayout extends LinearLayout {

    private Scroller scroller;

    private long downTime;
    private int downY;

    private float touchRawY;

    /**
     * Set on ACTION_DOWN when the press falls outside the draggable area; later MOVE events are
     * then ignored until the gesture ends.
     */
    private boolean touchBlocked;

    public DragScollerLinerLayout(Context context) {
        super(context);
        initScroller(context);
    }

    public DragScollerLinerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public DragScollerLinerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    private void initScroller(Context context) {
        // Flywheel is off and the interpolator linear, so each animation runs at constant speed
        // for its whole duration.
        scroller = new Scroller(getContext(), new LinearInterpolator(), false);
    }

    public void resetScroll(){
        // Animates back to scroll 0, the fully expanded state.
        startScrollAnimation(getScrollY(), -getScrollY());
    }

    public void scrollToOffset(int newTop){
        // Only a layout already scrolled away from 0 is moved; an expanded one stays put.
        if(getScrollY()>0){
            startScrollAnimation(getScrollY(), newTop - getScrollY());
        }
    }

    /**
     * The header above child 0 changed height: a layout that is scrolled moves to the new top.
     */
    public void setHeaderHeight(int headerHeight) {
        scrollToOffset(headerHeight);
    }

    public void startScrollAnimation(int startScrollY, int scrollDistance) {
        // The fourth argument is a distance, not a target, and every animation lasts a fixed 200
        // ms.
        scroller.startScroll(0, startScrollY, 0, scrollDistance, 200);
        //try to trigger the computeScroll method
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame applies the Scroller's current position and schedules another redraw,
            // which calls back here until the animation ends.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        XLinearLayoutManager layoutManager = ((XLinearLayoutManager) ((RecyclerView) getChildAt(1)).getLayoutManager());

        // t is the new scrollY; the list may scroll only when it equals child 0's top exactly.
        if (t == getChildAt(0).getTop()) {
            layoutManager.canChildScroll = true;
        } else {
            layoutManager.canChildScroll = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        XLinearLayoutManager layoutManager = ((XLinearLayoutManager) ((RecyclerView) getChildAt(1)).getLayoutManager());

        if(event.getAction() == MotionEvent.ACTION_DOWN){

            // Presses above child 0's on-screen top, or below its bottom while the list can
            // scroll, return false, so this view gets no further events of that gesture.
            if(event.getY()< getChildAt(0).getTop() - getScrollY() || (event.getY()> getChildAt(0).getTop() - getScrollY()+ getChildAt(0).getHeight() && layoutManager.canChildScroll)){
                touchBlocked = true;
                return false;
            }else{
                touchBlocked = false;
            }

            touchRawY = event.getRawY();
            downTime = System.currentTimeMillis();
            downY = (int) event.getRawY();
            return true;
        }
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            if(touchBlocked){
                return false;
            }

            if(touchRawY > 0)
            {
                float moveYDistance = event.getRawY() - touchRawY;

                // Clamp so scrollY stays between 0 and child 0's top: with scrollY 100 and a 150
                // px downward move the delta becomes 100, and scrollBy(-100) lands on 0.
                moveYDistance = -(getScrollY()-moveYDistance) > 0 ? getScrollY() : moveYDistance;

                moveYDistance = -(getScrollY()-moveYDistance) < -getChildAt(0).getTop() ? -getChildAt(0).getTop()+getScrollY() : moveYDistance;
                scrollBy(0, (int) -moveYDistance);
            }
            touchRawY = event.getRawY();
            return true;
        }
        if(event.getAction() == MotionEvent.ACTION_UP){

            int dragY = (int) event.getRawY()- downY;

            int startScrollY = getScrollY();
            int endScrollY = 0;
            int scrollDrationTime = (int) (System.currentTimeMillis() - downTime);

            if(dragY > 0){
                // After a downward drag, expand unless still past two thirds of the top, or on any
                // quick flick (under 200 ms, over 20 px); with top 300, a release at 150 expands.
                if(startScrollY < getChildAt(0).getTop()*2/3 || (scrollDrationTime<200&&dragY>20)){
                    endScrollY = -startScrollY;
                }else{
                    endScrollY = getChildAt(0).getTop()-startScrollY;
                }
            }else{
                // After an upward drag, collapse once past a third of the top (for example 120 of
                // 300) or on a quick flick.
                if(startScrollY > getChildAt(0).getTop()/3 || (scrollDrationTime<200&&dragY< -20)){
                    endScrollY = getChildAt(0).getTop()-startScrollY;
                }else{
                    endScrollY = -startScrollY;
                }
            }

            startScrollAnimation(startScrollY, endScrollY);
        }

        // Reached by UP and any other action, such as CANCEL, which ends without snapping.
        touchBlocked = false;
        touchRawY = 0;
        return true;
    }

}
