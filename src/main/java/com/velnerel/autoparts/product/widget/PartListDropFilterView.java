/*
 * A drop-down list of text choices inside a scroll view, with a check mark on the selected row.
 * setDatas rebuilds one row per string and marks the row at pos. Tapping a row moves the mark,
 * reports its index to the listener and hides the whole view. A listener must be set before any
 * row is tapped, because the click handler calls it directly.
 */
package com.velnerel.autoparts.product.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.BaseFrameView;

import java.util.List;

public class PartListDropFilterView extends BaseFrameView{
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.sv_root)
    ScrollView svRoot;

    List<String> datas;
    /**
     * Index of the selected row; it starts at 0, so the first row is marked if setPos was never
     * called.
     */
    int pos;
    PartListDropFilterView.OnPositionSelectedListener listener;
    public PartListDropFilterView(@NonNull Context context) {
        super(context);
        initView(context);
    }
    public PartListDropFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public PartListDropFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        setContentView(R.layout.view_partlist_drop_filter);
        // Binding runs after the content layout is set so that ll_container and sv_root can be
        // found.
        ButterKnife.bind(this);
    }

    /**
     * Shows iv_select only on child i and hides it on every other child; an index outside the
     * range, such as -1, hides all marks.
     */
    public void highlightPosition(int i){
        for (int j = 0; j < llContainer.getChildCount(); j++) {
            View childAt = llContainer.getChildAt(j);
            childAt.findViewById(R.id.iv_select).setVisibility(j == i ? View.VISIBLE : View.GONE);
        }
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        // Old rows are removed first, so calling this again replaces the list instead of appending
        // to it.
        llContainer.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            // A final copy of the loop index lets each click handler report its own row.
            final int index = i;
            // Inflated with attachToRoot false so the row gets the container's layout params, then
            // added by hand below.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_carpart_list_item, llContainer, false);
            TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            ImageView ivSelect = (ImageView) inflate.findViewById(R.id.iv_select);
            tvTitle.setText(datas.get(i));
            ivSelect.setVisibility(i == pos ? View.VISIBLE : View.GONE);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightPosition(index);
                    listener.onPositionSelected(index);
                    // Hides this drop-down itself, not the tapped row.
                    setVisibility(View.GONE);
                }
            });
            llContainer.addView(inflate);
        }

    }

    public void setListener(PartListDropFilterView.OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Works before or after setDatas: before it, the stored pos marks the row when rows are built;
     * after it, the existing rows are re-marked at once.
     */
    public void setPos(int pos) {
        this.pos = pos;
        highlightPosition(pos);
    }

    public interface OnPositionSelectedListener{
        void onPositionSelected(int pos);
    }
}
