/*
 * Shows the user's collected parts in a grouped list where parts can be selected, deleted in bulk
 * or shared. A CollectionPresenter loads and changes the data and calls back into this fragment.
 * The fragment copies the groups into its own list, which the adapter reads directly. On each
 * change it recomputes the select-all icon, the selected count and the shared
 * AppState.selectedIds. Setup follows the lifecycle order: views are bound in onCreateView, the
 * presenter and adapter are built in onViewCreated, and each onResume reloads the collection.
 */
package com.velnerel.autoparts.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CollectionPart;
import com.velnerel.autoparts.api.entity.CollectionPartGroup;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.order.OrderShareActivity;
import com.velnerel.autoparts.order.OrderShareHistoryActivity;
import com.velnerel.autoparts.order.adapter.OrderListAdapter;
import com.velnerel.autoparts.order.listener.DataChangeListener;
import com.velnerel.autoparts.product.presenter.CollectionPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadView;
import com.velnerel.autoparts.widget.OrderItemSubView;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.xhero.util.Logger;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment
    implements DataChangeListener, CollectionPresenter.CollectionCallback,OrderItemSubView.OrderItemListener {



  @BindView(R.id.tv_del)
  TextView tvDel;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.iv_select)
  ImageView ivSelect;
  @BindView(R.id.tv_allCount)
  TextView tvAllCount;
  @BindView(R.id.iv_share)
  ImageView ivShare;
  @BindView(R.id.rl_bottom)
  RelativeLayout rlBottom;
  @BindView(R.id.statusbar)
  View statusbar;
  /**
   * Set by binding in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.loadview)
  LoadView loadview;

  /**
   * The same list instance is handed to the adapter, so it is only cleared and refilled, never
   * replaced.
   */
  private List<CollectionPartGroup> groups = new ArrayList<>();
  private CollectionPresenter presenter;
  private OrderListAdapter adapter;

  /**
   * The arguments bundle is empty; the fragment takes no parameters.
   */
  public static OrderFragment newInstance() {

    Bundle args = new Bundle();

    OrderFragment fragment = new OrderFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * On API 19 and up, the spacer view is shown at full width and at the status bar's height. On
   * older versions it keeps the visibility the layout gives it. The params class means the
   * spacer's parent must accept LinearLayout params.
   */
  private void setupStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      statusbar.setVisibility(View.VISIBLE);
      statusbar.setLayoutParams(
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              AppUtils.getStatusBarHeight(getContext())));
    }
  }

  /**
   * True only when every part in every group is selected; group flags are ignored. An empty group
   * list gives false. Groups that exist but hold no parts give true.
   */
  private boolean isAllSelected() {
    if (groups.size() == 0) return false;
    for (CollectionPartGroup group : groups) {
      for (CollectionPart p : group.getParts()) {
        if (!p.isSelected) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Sets both the group and part flags, then refreshes the shared ids, the icon, the count and the
   * list through onDataChanged.
   */
  private void setAllSelected(boolean selected) {
    for (CollectionPartGroup group : groups) {
      group.isSelected = selected;
      for (CollectionPart p : group.getParts()) {
        p.isSelected = selected;
      }
    }
    onDataChanged();
  }

  private int countSelected() {
    int count = 0;
    for (CollectionPartGroup group : groups) {
      for (CollectionPart p : group.getParts()) {
        if (p.isSelected) {
          count++;
        }
      }
    }
    return count;
  }

  /**
   * Joins the selected part IDs with commas. With parts 3 and 7 selected, the builder holds "3,7,"
   * and the trailing comma is cut to give "3,7". With nothing selected the result is the empty
   * string, and the delete handler uses that as its test for an empty selection.
   */
  private String getSelectedIds() {
    StringBuilder builder = new StringBuilder();
    for (CollectionPartGroup group : groups) {
      for (CollectionPart p : group.getParts()) {
        if (p.isSelected) {
          builder.append(p.getId()).append(",");
        }
      }
    }
    if (builder.length() == 0) return "";
    return builder.toString().substring(0, builder.length() - 1);
  }

  private List<CollectionPart> getSelectedParts(){
    List<CollectionPart> partList = new ArrayList<>();
    for (CollectionPartGroup group : groups) {
      for (CollectionPart p : group.getParts()) {
        if (p.isSelected) {
          partList.add(p);
        }
      }
    }
    return partList;
  }

  /**
   * Replaces rather than merges: the shared set is cleared first, so it mirrors exactly the
   * current selection across every group.
   */
  private void saveSelectedIds() {
    AppState.selectedIds.clear();
    for (CollectionPartGroup group : groups) {
      for (CollectionPart p : group.getParts()) {
        if (p.isSelected) {
          AppState.selectedIds.add(p.getId());
        }
      }
    }
  }

  @Override
  public void onCollectionCountChanged(int count) {

  }

  /**
   * Forwards the group position, child position and new selection state to the presenter. The list
   * redraws when the presenter calls onPartCountUpdated.
   */
  @Override
  public void onCountChanged(int gPosition, int chPosition, boolean isSelected) {
    presenter.updatePartCount(gPosition, chPosition, isSelected);
  }

  /**
   * Single refresh point after any selection or data change. It uses the adapter and the bound
   * views, so it can only run between onViewCreated and onDestroyView.
   */
  @Override
  public void onDataChanged() {
    saveSelectedIds();
    ivSelect.setImageBitmap(BitmapFactory.decodeResource(getResources(),
        isAllSelected() ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal));
    tvAllCount.setText("已选" + countSelected() + "种配件");
    adapter.notifyDataSetChanged();
  }

  /**
   * Hides the loading view, then refills the adapter's list in place from the presenter's grouped
   * parts.
   */
  @Override
  public void onCollectionLoaded() {
    loadview.setVisibility(View.GONE);
    groups.clear();
    groups.addAll(presenter.getGroupedParts());
    onDataChanged();
  }

  @Override
  public void onCollectionPartAdded() {

  }

  @Override
  public void onPartCountUpdated() {
    adapter.notifyDataSetChanged();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_order, container, false);
    unbinder = ButterKnife.bind(OrderFragment.this, root);
    return root;
  }

  /**
   * Unbinds the views first, then detaches this fragment as the presenter's callback.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    presenter.setCallback(null);
  }

  /**
   * Reloads on every resume, so coming back from the share or history screen shows fresh data.
   */
  @Override public void onResume() {
    super.onResume();
    presenter.loadCollectionParts();
  }

  /**
   * All four IDs share this handler, which tells them apart by the clicked view's ID.
   */
  @OnClick({ R.id.tv_history, R.id.rl_bottom, R.id.tv_del, R.id.iv_share }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_history:
        navigateTo(OrderShareHistoryActivity.class);
        break;
      case R.id.rl_bottom:
        // Tapping the bottom bar toggles the selection: it clears everything when all parts are
        // selected and selects everything otherwise.
        setAllSelected(!isAllSelected());
        break;
      case R.id.tv_del:
        // Held as final before the dialog opens, so a confirmed delete removes the parts selected
        // at click time, even if the selection changes while the dialog is open.
        final String ids = getSelectedIds();
        if (ValidateUtils.isEmpty(ids)) {
          ToastUtils.show("请选择要删除的配件");
        } else {
          new TipDialog(getContext(), new TipDialog.ResultListener() {
            @Override
            public void onResult(boolean isOK) {
              Logger.i3("delete isOK : "+isOK);
              if (isOK) presenter.deletePartCollection(ids);
            }
          }).show();
        }
        break;
      case R.id.iv_share:
        List<CollectionPart> partList = getSelectedParts();
        if (partList.size() == 0){
          ToastUtils.show("请选择分享配件");
        }else{
          Intent intent = new Intent(getContext(), OrderShareActivity.class);
          // ArrayList is Serializable, so the cast holds for the list itself. The receiving screen
          // reads it under the key "list".
          intent.putExtra("list", (Serializable) partList);
          startActivity(intent);
        }
        break;
    }
  }

  /**
   * Order matters: the presenter and its callback exist before the adapter is built, and both
   * exist before onResume starts the first load.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupStatusBar();
    presenter = new CollectionPresenter();
    presenter.setCallback(this);
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new OrderListAdapter(getContext(), groups, this,this);
    rv.setAdapter(adapter);
  }
}
