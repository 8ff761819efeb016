/*
 * Shows the user's collected parts as a grouped list where parts can be selected, deleted or sent
 * on for sharing. CollectionPresenter loads the parts and reports back through onCollectionLoaded,
 * which refills the shared groups list. Every selection change then runs through onDataChanged,
 * which copies the selected ids into AppState.selectedIds and refreshes the select-all icon, the
 * count text and the adapter. The selection lives only in the isSelected flags on groups and
 * parts, and all the helper methods walk those flags in group order. onCreate must bind the views
 * and create the presenter before initView, because initView uses both and starts the first load.
 */
package com.velnerel.autoparts.order;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.CollectionPart;
import com.velnerel.autoparts.api.entity.CollectionPartGroup;
import com.velnerel.autoparts.order.adapter.OrderListAdapter;
import com.velnerel.autoparts.order.listener.DataChangeListener;
import com.velnerel.autoparts.product.presenter.CollectionPresenter;
import com.velnerel.autoparts.widget.OrderItemSubView;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.Logger;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements DataChangeListener, CollectionPresenter.CollectionCallback, OrderItemSubView.OrderItemListener {
    private CollectionPresenter presenter;
    private OrderListAdapter adapter;
    /**
     * The same list object is handed to the adapter in initView and is only refilled in place,
     * never reassigned.
     */
    private List<CollectionPartGroup> groups = new ArrayList<>();
    @BindView(R.id.tv_allCount)
    TextView tvAllCount;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    /**
     * The bottom bar toggles select-all; the share icon sends the selected parts on to
     * OrderShareActivity.
     */
    @OnClick({R.id.iv_share, R.id.rl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom:
                // If every part is selected this clears all flags, otherwise it sets them all;
                // with no groups loaded isAllSelected is false, so it sets flags over an empty
                // list.
                setAllSelected(!isAllSelected());
                break;
            case R.id.iv_share:
                List<CollectionPart> parts = getSelectedParts();
                // This guard means OrderShareActivity is never opened from here with an empty
                // selection.
                if (parts.size() == 0) {
                    ToastUtils.show("请选择分享配件");
                    return;
                }
                Intent intent = new Intent(this, OrderShareActivity.class);
                // Passed under the key "list", which OrderShareActivity reads back with
                // getSerializableExtra.
                intent.putExtra("list", (Serializable) parts);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sets the group flags as well as the part flags, then runs onDataChanged so the saved ids,
     * icon, count and list all match the new state.
     */
    private void setAllSelected(boolean isAllSelected) {
        for (CollectionPartGroup group : groups) {
            group.isSelected = isAllSelected;
            for (CollectionPart part : group.getParts()) {
                part.isSelected = isAllSelected;
            }
        }
        onDataChanged();
    }

    private void initView() {
        xtb.setTitle("配件清单");
        xtb.setRight("删除");
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                // The ids are read when the button is pressed, before the dialog opens, and the
                // dialog's listener captures them, so the delete uses the selection as it was at
                // that press.
                final String ids = getSelectedIds();
                if (!ValidateUtils.isEmpty(ids)) {
                    TipDialog dialog = new TipDialog(OrderActivity.this, new TipDialog.ResultListener() {
                        @Override
                        public void onResult(boolean isOK) {
                            Logger.i3("delete isOK : " + isOK);
                            if (isOK) {
                                // Only a confirmed dialog reaches the presenter; cancelling leaves
                                // the selection untouched.
                                presenter.deletePartCollection(ids);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    ToastUtils.show("请选择要删除的配件");
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(this, groups, this, this);
        rv.setAdapter(adapter);

        // Starts the first load, whose result arrives in onCollectionLoaded; the adapter must
        // already exist by then.
        presenter.loadCollectionParts();
    }

    /**
     * Returns false when no groups are loaded, so the select-all icon stays unselected before data
     * arrives; otherwise the first unselected part ends the scan.
     */
    private boolean isAllSelected() {
        if (groups.size() == 0) {
            return false;
        }

        for (CollectionPartGroup group : groups) {
            for (CollectionPart part : group.getParts()) {
                if (!part.isSelected) {
                    return false;
                }
            }
        }
        return true;
    }

    private int countSelected() {
        int count = 0;
        for (CollectionPartGroup group : groups) {
            for (CollectionPart part : group.getParts()) {
                if (part.isSelected) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * Joins the selected ids with commas: parts 3 and 7 build "3,7," and the last comma is cut,
     * giving "3,7". With nothing selected it returns "", which the delete button treats as nothing
     * to delete.
     */
    private String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (CollectionPartGroup group : groups) {
            for (CollectionPart part : group.getParts()) {
                if (part.isSelected) {
                    ids.append(part.getId() + ",");
                }
            }
        }

        if (ids.length() == 0) {
            return "";
        }
        return ids.toString().substring(0, ids.length() - 1);
    }

    /**
     * Collects the selected part objects in group order into a new list on each call.
     */
    private List<CollectionPart> getSelectedParts() {
        List<CollectionPart> selectedParts = new ArrayList<>();
        for (CollectionPartGroup group : groups) {
            for (CollectionPart part : group.getParts()) {
                if (part.isSelected) {
                    selectedParts.add(part);
                }
            }
        }
        return selectedParts;
    }

    // mirrors the current selection into the app-wide id list
    private void saveSelectedIds() {
        // Cleared first so that ids of parts that were deselected, or are no longer loaded, do not
        // linger.
        AppState.selectedIds.clear();
        for (CollectionPartGroup group : groups) {
            for (CollectionPart part : group.getParts()) {
                if (part.isSelected) {
                    AppState.selectedIds.add(part.getId());
                }
            }
        }
    }

    @Override
    public void onCollectionCountChanged(int count) {
        //ignored
    }

    @Override
    public void onCountChanged(int gPos, int pos, boolean isSelected) {
        // Forwards the check change to the presenter; its answer arrives in onPartCountUpdated,
        // which only refreshes the adapter.
        presenter.updatePartCount(gPos, pos, isSelected);
    }

    @Override
    public void onDataChanged() {
        saveSelectedIds();
        // icon_select_selected is shown only while isAllSelected holds.
        ivSelect.setImageBitmap(BitmapFactory.decodeResource(getResources(), isAllSelected() ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal));
        tvAllCount.setText("已选" + countSelected() + "种配件");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectionLoaded() {
        // Cleared and refilled rather than replaced, so the list object given to the adapter stays
        // the one on screen.
        groups.clear();
        groups.addAll(presenter.getGroupedParts());
        onDataChanged();
    }

    @Override
    public void onCollectionPartAdded() {
        //ignored
    }

    @Override
    public void onPartCountUpdated() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Views must be bound before initView touches xtb and rv.
        ButterKnife.bind(this);
        presenter = new CollectionPresenter();
        // The callback is set before initView starts loading, so the load result has somewhere to
        // go.
        presenter.setCallback(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes null so the presenter no longer holds this activity as its callback.
        presenter.setCallback(null);
    }
}
