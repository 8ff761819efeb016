/*
 * Dialog panel that lists parts chosen for adding, in a vertical RecyclerView backed by
 * PartAddAdapter. The view registers itself as the adapter's remove listener and passes each
 * removal on to the listener given to setItems, so the caller owns the list and decides what a
 * removal means. After the list changes, the caller calls refresh to redraw it, and the close icon
 * only hides the panel.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.enquiry.model.AddablePart;
import com.velnerel.autoparts.enquiry.adapter.PartAddAdapter;
import com.velnerel.autoparts.widget.BaseDialogView;

import java.util.List;

public class PartAddDetailView extends BaseDialogView implements PartAddAdapter.PartRemoveListener {

    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.rv) RecyclerView rv;

    PartAddAdapter adapter;
    PartAddAdapter.PartRemoveListener selectionListener;

    public PartAddDetailView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PartAddDetailView(@NonNull Context context,
                       @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PartAddDetailView(@NonNull Context context,
                       @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors run this. setContentView from BaseDialogView has to come first so
     * that ButterKnife.bind can find the ids.
     */
    private void initView(Context context) {
        setContentView(R.layout.view_partadd_detail);
        ButterKnife.bind(this); // 绑定了

        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new PartAddAdapter(getContext(), this);
        rv.setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemove(AddablePart part) {
        // setItems must have run first, since selectionListener is assigned only there.
        selectionListener.onRemove(part);
    }

    /**
     * The listener is stored before the adapter receives the parts, so a removal from the new list
     * always has somewhere to go.
     */
    public void setItems(List<AddablePart> items, PartAddAdapter.PartRemoveListener selectionListener) {
        this.selectionListener = selectionListener;
        adapter.setParts(items);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Only hides the panel; the adapter and its parts are kept, so showing the panel again
        // reuses them.
        setVisibility(GONE);
    }
}
