/*
 * Lists the user's service orders page by page, with a delete action on each row and a toolbar
 * button that leads to invoice application. The presenter owns the order list and is created
 * before initViews, because the adapter is built from that list and forwards row deletions to the
 * presenter. Loading starts with a reset request, and further pages follow when the list reaches
 * the bottom. Results come back through onLoaded and onDeleteResult.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.mine.adapter.ServiceOrderListAdapter;
import com.velnerel.autoparts.mine.presenter.ServiceOrderPresenter;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ToastUtils;

//服务类订单
public class ServiceOrderActivity extends BaseActivity implements ServiceOrderPresenter.ServiceOrderCallback {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.xrv)
    XRecycleView xrv;

    private ServiceOrderPresenter presenter;
    private ServiceOrderListAdapter adapter;

    private void initViews() {
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // Delete taps on a row go straight to the presenter with the order id; the outcome returns
        // later in onDeleteResult.
        adapter = new ServiceOrderListAdapter(this, presenter.getServiceOrders(), new ServiceOrderListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String orderId) {
                presenter.deleteOrder(orderId);
            }
        });
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {//滑到底部加载更多
            @Override
            public void onReachBottom() {
                if (!presenter.isAllLoaded()) {
                    // Requests the next page with a false reset flag, while the first load in
                    // onCreate passes true.
                    presenter.loadServiceOrders(false);
                }
            }
        });
        xtb.setTitle("服务订单");
        xtb.setRight("申请开票");
        //申请开票
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(InvoicesApplyActivity.class);
            }
        });
    }

    @Override
    public void onLoaded(boolean isReset) {
        // The adapter's no-data footer follows whether the presenter has every page. A reset load
        // also jumps back to the first row, so the refreshed list is seen from the top.
        adapter.setNoData(presenter.isAllLoaded());
        if (isReset) {
            xrv.scrollToPosition(0);
        }
    }

    @Override
    public void onDeleteResult(boolean isSuccess, String err) {
        if (isSuccess) {
            ToastUtils.show("删除成功");
        } else {
            // On failure the presenter's error text is shown as is.
            ToastUtils.show(err);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order);
        ButterKnife.bind(this);
        presenter = new ServiceOrderPresenter();
        presenter.setCallback(this);
        initViews();
        presenter.loadServiceOrders(true);
    }

    @Override
    protected void onDestroy() {
        presenter.setCallback(null);
        super.onDestroy();
    }
}
