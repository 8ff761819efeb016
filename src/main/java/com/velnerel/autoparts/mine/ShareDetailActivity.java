/*
 * Shows a paged invitation list. onCreate binds the views, sets up the list and an adapter over
 * the presenter's items, then requests the first page. Each time the list reaches its bottom,
 * another page is requested until isAllLoaded reports the end.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.mine.adapter.ShareListAdapter;
import com.velnerel.autoparts.mine.center.ShareHistoryPresenter;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

/**
 * @Description: 分享记录
 */
public class ShareDetailActivity extends ShareHistoryPresenter {

  @BindView(R.id.xtb)
  XToolbar xtb;
  @BindView(R.id.xrv)
  XRecycleView xrv;

  private ShareListAdapter adapter;

  private void initViews() {
    xrv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ShareListAdapter(this, items);
    xrv.setAdapter(adapter);
    xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
      @Override
      public void onReachBottom() {
        // Stops page requests once everything is loaded, so reaching the bottom again does
        // nothing.
        if (!isAllLoaded()) {
          loadNextPage();
        }
      }
    });
    xtb.setTitle("邀请明细");
  }

  @Override
  public void onShareHistoryLoaded() {
    // Sets the adapter's no-data flag from isAllLoaded, so the adapter follows the presenter's
    // load state.
    adapter.setNoData(isAllLoaded());
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share_detail);
    ButterKnife.bind(this);
    initViews();
    loadNextPage();
  }
}
