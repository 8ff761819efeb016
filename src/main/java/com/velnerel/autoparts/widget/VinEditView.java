/*
 * Lets the user enter a VIN in seventeen single-character boxes, with a drag handle that slides
 * along them to pick the box to edit. The handle's position is a horizontal scroll of flDragC
 * computed by getBoxOffset from sizes measured in computeSizes, so nothing can be placed until
 * onWindowFocusChanged has run. Focusing a box, by tapping it or by releasing the handle, goes
 * through focusBox, which moves the handle, focuses the box and raises the keyboard. Each box's
 * CharWatcher holds it to a single upper-case character, and the search key joins all boxes and
 * passes the result to the SearchListener.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.xhero.util.DisplayUtils;

public class VinEditView extends FrameLayout {

    @BindView(R.id.iv_drag)
    ImageView ivDrag;
    @BindView(R.id.fl_dragC)
    FrameLayout flDragC;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    /**
     * Pixel sizes filled by computeSizes and read by getBoxOffset; all are zero until the view has
     * been measured.
     */
    private int boxWidth;
    private int dividerWidth;
    private int dragHandleWidth;
    private int horizontalPadding;

    /**
     * The seventeen boxes in entry order; index 0 is position 1 for getBoxOffset.
     */
    private EditText[] boxes;
    /**
     * Raw screen X of the last handle touch, so each move scrolls by the distance since the
     * previous event.
     */
    private int touchX;
    private SearchListener searchListener;
    EditText box0;
    EditText box1;
    EditText box2;
    EditText box3;
    EditText box4;
    EditText box5;
    EditText box6;
    EditText box7;
    EditText box8;
    EditText box9;
    EditText box10;
    EditText box11;
    EditText box12;
    EditText box13;
    EditText box14;
    EditText box15;
    EditText box16;

    public VinEditView(Context context) {
        super(context);
        initViews(context);
    }

    public VinEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VinEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {// 此方法中可以得到view的宽度
        super.onWindowFocusChanged(hasWindowFocus);
        computeSizes();
        // Places the handle over the focused box, or over the first box when none has focus; the
        // loop keeps the last match.
        int position = 1;
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].hasFocus()) {
                position = i + 1;
            }
        }
        flDragC.scrollTo(-getBoxOffset(position), 0);
        ivDrag.setVisibility(VISIBLE);
    }

    private void computeSizes() {
        this.dragHandleWidth = this.ivDrag.getWidth();
        this.horizontalPadding = DisplayUtils.dpToPx(getContext(), 15.0f);
        this.dividerWidth = DisplayUtils.dpToPx(getContext(), 0.5f);
        // Seventeen boxes and sixteen dividers share the width left after padding on both sides,
        // and integer division drops the remainder. Example: width 1080, padding 45 and divider 2
        // give (1080 - 90 - 32) / 17 = 56.
        this.boxWidth = (this.getWidth() - 2 * horizontalPadding - dividerWidth * 16) / 17;
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_vin_edit, this);
        ButterKnife.bind(this);
        box0 = findViewById(R.id.et0);
        box1 = findViewById(R.id.et1);
        box2 = findViewById(R.id.et2);
        box3 = findViewById(R.id.et3);
        box4 = findViewById(R.id.et4);
        box5 = findViewById(R.id.et5);
        box6 = findViewById(R.id.et6);
        box7 = findViewById(R.id.et7);
        box8 = findViewById(R.id.et8);
        box9 = findViewById(R.id.et9);
        box10 = findViewById(R.id.et10);
        box11 = findViewById(R.id.et11);
        box12 = findViewById(R.id.et12);
        box13 = findViewById(R.id.et13);
        box14 = findViewById(R.id.et14);
        box15 = findViewById(R.id.et15);
        box16 = findViewById(R.id.et16);
        boxes = new EditText[]{box0, box1, box2, box3, box4, box5, box6, box7, box8, box9, box10, box11, box12, box13, box14, box15, box16};
        for (int i = 0; i < boxes.length; i++) {
            // Each box gets its own CharWatcher, while the focus and editor listeners are shared
            // by all boxes.
            boxes[i].addTextChangedListener(new CharWatcher(boxes[i]));
            boxes[i].setOnFocusChangeListener(focusChangeListener);
            boxes[i].setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            boxes[i].setOnEditorActionListener(editorActionListener);
        }
        ivDrag.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_DOWN is what lets the handle receive the move and up events
                // that follow.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = (int) event.getRawX();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int currentTopX = (int) event.getRawX();
                    int offsetX = currentTopX - touchX;
                    // The handle's position is -scrollX, and these two checks shrink offsetX so
                    // the new position stays between the first and last box centers. Example with
                    // getBoxOffset(1) = 63: at position 63 a move of -20 would give 43, so offsetX
                    // becomes 63 + (-63) = 0.
                    if (-(flDragC.getScrollX() - offsetX) < getBoxOffset(1)) {
                        offsetX = getBoxOffset(1) + flDragC.getScrollX();
                    }
                    if (-(flDragC.getScrollX() - offsetX) > getBoxOffset(boxes.length)) {
                        offsetX = getBoxOffset(boxes.length) + flDragC.getScrollX();
                    }
                    // The sign is flipped because a negative scroll moves the content to the
                    // right.
                    flDragC.scrollBy(-offsetX, 0);
                    touchX = currentTopX;
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Finds the first position whose offset is at or past the handle, then snaps
                    // to it or to the one before, depending on which side of the midpoint the
                    // handle is. Example with offsets 63 and 121 and boxWidth 56: at 100, 100 > 63
                    // + 28 picks position 2 (box 1); at 85 it picks position 1 (box 0).
                    int scrollX = -flDragC.getScrollX();
                    int nearestIndex = 1;
                    for (int i = 1; i < boxes.length + 1; i++) {
                        if (scrollX > getBoxOffset(i)) {
                            continue;
                        } else {
                            if (scrollX <= getBoxOffset(i - 1) + boxWidth / 2) {
                                nearestIndex = i - 1;
                            } else {
                                nearestIndex = i;
                            }
                            break;
                        }
                    }
                    // nearestIndex is 1-based, while focusBox takes a 0-based index.
                    focusBox(nearestIndex - 1);
                    return true;
                }
                return true;
            }
        });

    }

    /**
     * Scrolls the handle over the box, focuses the box, puts the cursor after its first character
     * and shows the keyboard; the context must be a BaseActivity or the cast throws.
     */
    private void focusBox(int index) {
        flDragC.scrollTo(-getBoxOffset(index + 1), 0);
        boxes[index].requestFocus();
        boxes[index].setSelection(1);
        ((BaseActivity) getContext()).showSoftInput(boxes[index]);
    }

    private int getBoxOffset(int position) {
        // Left edge for the handle that puts its center over the center of the given 1-based box:
        // padding, plus the box widths up to that box minus half a box, plus one divider per
        // earlier box, minus half the handle. Example with padding 45, box 56, divider 2 and
        // handle 20: position 1 gives 45 + 56 - 28 + 0 - 10 = 63, and position 2 gives 121.
        return horizontalPadding + boxWidth * position - boxWidth / 2 + (position - 1) * dividerWidth - dragHandleWidth / 2;
    }

    /**
     * On the search action, hides the keyboard, joins the boxes in order (empty boxes add nothing)
     * and passes the string to the listener if one is set; returning false leaves the action to
     * default handling as well.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    ((BaseActivity) getContext()).hideCurrentSoftInput();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < boxes.length; i++) {
                        stringBuilder.append(boxes[i].getText());
                    }
                    if (searchListener != null) {
                        searchListener.onSearch(stringBuilder.toString());
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Moving focus into a box, by a tap or otherwise, moves the handle to it through focusBox.
     */
    private OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                for (int i = 0; i < boxes.length; i++) {
                    if (v == boxes[i]) {
                        focusBox(i);
                        break;
                    }
                }
            }
        }
    };

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Keeps a box at one upper-case character: clearing the box restores the previous text, and
     * when a second character arrives only the newly typed one is kept.
     */
    private class CharWatcher implements TextWatcher {
        private EditText box;
        private String lastText;

        public CharWatcher(EditText editText) {
            this.box = editText;
        }

        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            // The text as it was before the change, which onTextChanged compares against.
            lastText = sequence.toString();
        }

        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // This is the case while this watcher's own setText below replaces a two-character
            // text, so returning here stops that rewrite from being handled a second time.
            if (lastText.length() > 1) {
                return;
            }
            String editable = sequence.toString();
            if (editable.length() == 0) {// 不允许清空，恢复原字符
                box.setText(lastText);
                return;
            }
            if (editable.length() == 1) {
                String upperCase = editable.toUpperCase();
                if (!upperCase.equals(editable)) {
                    box.setText(upperCase);
                }
                return;
            }
            if (editable.length() > 1) {
                String str = "";
                // Example: the box holds A. Typing b after it gives Ab, which starts with A, so b
                // is kept; typing c before it gives cA, so c is kept. The kept character is then
                // upper-cased.
                if (lastText.equals(String.valueOf(editable.charAt(0)))) {
                    str += editable.charAt(1);
                } else {
                    str += editable.charAt(0);
                }
                //大小写转换
                String upperCase = str.toUpperCase();
                //赋回去
                box.setText(upperCase);
            }
        }

        public void afterTextChanged(Editable sequence) {
        }
    }

    public interface SearchListener {
        void onSearch(String vin);
    }

    /**
     * All boxes joined, as the search action sends them.
     */
    public String getVin() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < boxes.length; i++) {
            stringBuilder.append(boxes[i].getText());
        }
        return stringBuilder.toString();
    }

    /**
     * Expects at most seventeen characters, filling one box each from box 0. Boxes past the end of
     * vin keep their text, and each setText passes through that box's CharWatcher.
     */
    public void setText(String vin) {
        for (int i = 0; i < vin.length(); i++) {
            boxes[i].setText(vin.charAt(i) + "");
        }
    }
}
