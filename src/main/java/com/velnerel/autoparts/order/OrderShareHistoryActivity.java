/*
 * Lists the user's past shares, which SharePresenter loads page by page. The adapter is given the
 * presenter's history list, and onHistoryLoaded tells it whether everything is loaded and can
 * scroll back to the top. The first load runs from onCreate with true; reaching the bottom loads
 * more with false until the presenter reports that all is loaded. The toolbar's right button asks
 * for confirmation before calling the presenter.
 */
package com.velnerel.autoparts.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.order.adapter.OrderShareListAdapter;
import com.velnerel.autoparts.product.presenter.SharePresenter;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.Logger;

public class OrderShareHistoryActivity extends BaseActivity implements SharePresenter.ShareCallback {
    private SharePresenter presenter;
    private OrderShareListAdapter adapter;

    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xtb)
    XToolbar xtb;

    @Override
    public void onHistoryLoaded(boolean showTops) {
        // After every load, presenter.isAllLoaded decides the adapter's no-data flag.
        adapter.setNoData(presenter.isAllLoaded());
        // When showTops is set, the list scrolls back to the first item.
        if (showTops) {
            xrv.scrollToPosition(0);
        }
    }

    @Override
    public void onShareCodeReady() {
        //ignored
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_share_history);
        ButterKnife.bind(this);

        presenter = new SharePresenter();
        presenter.setCallback(this);

        xtb.setTitle("分享历史");
        xtb.setRight("全部清空");
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                TipDialog dialog = new TipDialog(OrderShareHistoryActivity.this, new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isOK) {
                        Logger.i3("delete isOK : " + isOK);
                        if (isOK) {
                            // Only a confirmed dialog calls the presenter.
                            presenter.syncUserInfo();
                        }
                    }
                });
                dialog.setTitleText("历史删除后将不可恢复是否继续？");
                dialog.show();
            }
        });
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the presenter's own histories list and the presenter itself.
        adapter = new OrderShareListAdapter(this, presenter.getHistories(), presenter);
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
            @Override
            public void onReachBottom() {
                // This guard stops further requests once every page is in.
                if (!presenter.isAllLoaded()) {
                    presenter.loadHistory(false);
                }
            }
        });

        // Started only after the adapter is set, because onHistoryLoaded uses it.
        presenter.loadHistory(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes null so the presenter no longer holds this activity as its callback.
        presenter.setCallback(null);
    }
}
