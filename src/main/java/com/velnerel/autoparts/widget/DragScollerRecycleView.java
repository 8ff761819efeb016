/*
 * Lets a vertical RecyclerView hand its drag to the DragScollerLinerLayout it sits in, so one
 * finger movement can expand or collapse that layout and also scroll the list. On every event it
 * compares raw Y with the previous value to set the shared canChildScroll flag. While that flag is
 * false, MOVE events scroll the layout with the layout's own clamping, and UP applies the same
 * snap rule before starting the layout's animation. setDragScollerLinerLayout must be called
 * before any touch arrives, and every event is still passed on to RecyclerView's own handling.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DragScollerRecycleView extends RecyclerView {

    private float currentRawY;
    private float previousRawY;

    private DragScollerLinerLayout linearLayout;

    private long downTime;
    private int downY;

    public DragScollerRecycleView(Context context) {
        super(context);
    }

    public DragScollerRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragScollerRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentRawY = event.getRawY();

        XLinearLayoutManager layoutManager = (XLinearLayoutManager) getLayoutManager();

        //向下滑动
        if(event.getRawY() > previousRawY){
            // Dragging down while the layout is fully collapsed and item 0 sits flush with the
            // list's top hands the gesture to the layout.
            if(linearLayout.getScrollY() == linearLayout.getChildAt(0).getTop()){
                if (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.findViewByPosition(0).getTop() == 0) {
                    layoutManager.canChildScroll = false;
                }
            }
        }else {
            // Any event whose raw Y is not greater than the previous one counts as upward; while
            // collapsed, scrolling then returns to the list.
            if (linearLayout.getScrollY() == linearLayout.getChildAt(0).getTop()) {
                layoutManager.canChildScroll = true;
            }
        }

        if(event.getAction() == MotionEvent.ACTION_DOWN){
            previousRawY = event.getRawY();
            downTime = System.currentTimeMillis();
            downY = (int) event.getRawY();
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            if (!layoutManager.canChildScroll) {
                // previousRawY is 0 between gestures, so a MOVE without a preceding DOWN only
                // records its position.
                if(previousRawY > 0)
                {
                    float moveYDistance = event.getRawY() - previousRawY;
                    // Biases the delta one pixel away from zero: a 0.6 px move becomes 1.6 and
                    // scrolls 1 px after the int cast instead of 0, and a zero delta becomes -1.
                    if(moveYDistance>0){
                        moveYDistance+=1;
                    }else{
                        moveYDistance-=1;
                    }
                    System.out.println(moveYDistance);
                    // Same clamp as the layout, keeping its scrollY between 0 and child 0's top.
                    moveYDistance = -(linearLayout.getScrollY()-moveYDistance) > 0 ? linearLayout.getScrollY() : moveYDistance;

                    moveYDistance = -(linearLayout.getScrollY()-moveYDistance) < -linearLayout.getChildAt(0).getTop() ? -linearLayout.getChildAt(0).getTop()+linearLayout.getScrollY() : moveYDistance;

                    linearLayout.scrollBy(0, (int) -moveYDistance);
                }
            }

            previousRawY = event.getRawY();

        }else{
            if (!layoutManager.canChildScroll) {

                if(event.getAction() == MotionEvent.ACTION_UP){
                    int dragY = (int) event.getRawY()- downY;

                    int startScrollY = linearLayout.getScrollY();
                    int endScrollY = 0;
                    int scrollDurationTime = (int) (System.currentTimeMillis() - downTime);

                    System.out.println(scrollDurationTime);

                    if(dragY > 0){
                        // Same snap thresholds as the layout's own release: two thirds of the top
                        // when dragging down, a third when dragging up, or a flick of over 20 px
                        // in under 200 ms.
                        if(startScrollY < linearLayout.getChildAt(0).getTop()*2/3 || (scrollDurationTime<200&&dragY>20)){
                            endScrollY = -startScrollY;
                        }else{
                            endScrollY = linearLayout.getChildAt(0).getTop()-startScrollY;
                        }
                    }else{
                        if(startScrollY > linearLayout.getChildAt(0).getTop()/3 || (scrollDurationTime<200&&dragY< -20)){
                            endScrollY = linearLayout.getChildAt(0).getTop()-startScrollY;
                        }else{
                            endScrollY = -startScrollY;
                        }
                    }

                    linearLayout.startScrollAnimation(startScrollY, endScrollY);
                }
            }

            // Reset after UP or CANCEL so the next gesture starts fresh.
            previousRawY = 0;
        }

        return super.onTouchEvent(event);
    }

    public void setDragScollerLinerLayout(DragScollerLinerLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

}
