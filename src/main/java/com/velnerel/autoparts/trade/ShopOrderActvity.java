/*
 * Lists the user's orders under seven status tabs with counts, loading pages from CartPresenter
 * and reacting to its callbacks. The state field holds the selected tab: tab 6 is sent to the
 * presenter as -1 and mapped back in onOrdersLoaded, where replies for any other tab are ignored.
 * Pull-to-refresh and tab changes load the first page, and reaching the bottom loads the next.
 * Cancel and receipt requests end in a fresh reload, and bus events either reload at once or set
 * needReload for onResume. A timer counting in seconds rebinds rows only on tabs 0 and 2.
 */
package com.velnerel.autoparts.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.OrderStatisticsItem;
import com.velnerel.autoparts.api.entity.ShopOrderItem;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.enquiry.event.EnquiryEvent;
import com.velnerel.autoparts.trade.adapter.ShopOrderAdapter;
import com.velnerel.autoparts.trade.dialog.OrderCancelDialog;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.NoticeDialog;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.autoparts.widget.ptr.PtrFrame;
import com.velnerel.autoparts.widget.ptr.RefreshHandler;
import com.velnerel.autoparts.widget.ptr.XPtrFrameLayout;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.widget.ScrollColumnView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderActvity extends BaseActivity implements CartPresenter.OrderStateView {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.scv)
    ScrollColumnView scv;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xpfl)
    XPtrFrameLayout xpfl;

    /**
     * Receives presenter.getOrders(), so the adapter draws the presenter's own order list.
     */
    ShopOrderAdapter adapter;
    CartPresenter presenter = new CartPresenter();
    /**
     * Shown while cancel or confirm-receipt requests run; dismissed by onRequestDone or
     * onRequestFailed.
     */
    LoadingDialog loadingDialog;
    CountDownHelper refreshTimer;

    // 当前标签: 0 全部 1 待确认 2待付款 3 待发货 4待收货 5已完成 6已取消(请求状态为 -1)
    private int state = 0;
    /**
     * Set when a bus event touches a loaded order and consumed in onResume.
     */
    private boolean needReload;

    /**
     * Looks up the count for a request state in the presenter's statistics. It returns 0 when the
     * statistics are absent or no entry matches.
     */
    private int getOrderCount(int state) {
        if (presenter.getOrderStatistics() != null) {
            for (OrderStatisticsItem order : presenter.getOrderStatistics()) {
                if (order.getState() == state) {
                    return order.getCount();
                }
            }
        }
        return 0;
    }

    private void setupTabs(boolean refreshOnly) {
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        // Tab titles are indexed like state, and each shows its count in brackets only when it is
        // positive. For example, 3 orders awaiting payment give "待付款(3)", 0 leaves the bare title,
        // and the first tab never carries a count. Cancelled orders are counted under -1.
        int allOrderCount = getOrderCount(1);
        tabs.add("待确认" + (allOrderCount > 0 ? "(" + allOrderCount + ")" : ""));
        allOrderCount = getOrderCount(2);
        tabs.add("待付款" + (allOrderCount > 0 ? "(" + allOrderCount + ")" : ""));
        allOrderCount = getOrderCount(3);
        tabs.add("待发货" + (allOrderCount > 0 ? "(" + allOrderCount + ")" : ""));
        allOrderCount = getOrderCount(4);
        tabs.add("待收货" + (allOrderCount > 0 ? "(" + allOrderCount + ")" : ""));
        allOrderCount = getOrderCount(5);
        tabs.add("已完成" + (allOrderCount > 0 ? "(" + allOrderCount + ")" : ""));
        allOrderCount = getOrderCount(-1);
        tabs.add("已取消" + (allOrderCount > 0 ? "(" + allOrderCount + ")" : ""));

        // With refreshOnly, the existing columns stay and only their titles are rewritten, as
        // after a load. false is used once, when the view is first set up.
        if (refreshOnly) {
            scv.updateTitles(tabs);
        } else {
            scv.setTitles(tabs);
        }

        // The current tab is selected again after 100 ms through the application handler rather
        // than at once.
        MainApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scv.selectColumn(state);
            }
        }, 100);
    }

    @Override
    public void onOrdersLoaded(int state, boolean clearOld) {
        // The refresh animation ends for every reply, including replies for a tab no longer shown.
        xpfl.finishRefresh();

        // Maps request state -1 back to tab 6 so it can be compared with the selected tab.
        if (state == -1) {
            state = 6;
        }

        // A reply for another tab, such as a slow tab 1 load finishing after the user moved to tab
        // 3, changes nothing else.
        if (state == this.state) {
            setupTabs(true);

            adapter.setNoData(presenter.isAllLoaded());

            // A first-page load scrolls back to the top, while appended pages keep the position.
            if (clearOld) {
                xrv.scrollToPosition(0);
            }

            // The timer runs only on tabs 0 and 2 and is stopped on every other tab.
            if (this.state == 0 || this.state == 2) {
                if (!refreshTimer.isRunning()) {
                    refreshTimer.start();
                }
            } else {
                refreshTimer.stop();
            }
        }
    }

    @Override
    public void onRequestDone(boolean success) {
        // Both outcomes dismiss the dialog and restart the pull-to-refresh, whose handler reloads
        // the first page of the current tab.
        loadingDialog.dismiss();
        xpfl.startRefresh();
    }

    @Override
    public void onRequestFailed(boolean success) {
        loadingDialog.dismiss();
        xpfl.startRefresh();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order);
        ButterKnife.bind(this);

        xtb.setTitle("我的订单");

        // Registered here and unregistered in onDestroy, so bus events arrive for the whole life
        // of the activity, paused or not.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);

        // The starting tab comes from the state extra and defaults to 0.
        state = getIntent().getIntExtra("state", 0);

        presenter.setOrderStateView(this);

        // Each tick rebinds every row; onOrdersLoaded and onResume start and stop the timer per
        // tab.
        refreshTimer = new CountDownHelper(TimeUnit.SECONDS);
        refreshTimer.setTickListener(new CountDownHelper.TickListener() {
            @Override
            public void onTick(int sec) {
                adapter.notifyDataSetChanged();
            }
        });

        setupTabs(false);
        scv.setListener(new ScrollColumnView.ColumnListener() {
            @Override
            public void onColumnSelected(int position) {
                // Selecting the current tab again is ignored, so no duplicate load is sent.
                if (state == position) {
                    return;
                }

                state = position;
                presenter.loadOrders(state == 6 ? -1 : state, true);
            }
        });

        xpfl.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrame frame) {
                presenter.loadOrders(state == 6 ? -1 : state, true);
            }
        });

        xrv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Further pages are requested with clearOld false until the presenter reports that
                // everything is loaded.
                if (!presenter.isAllLoaded()) {
                    presenter.loadOrders(state == 6 ? -1 : state, false);
                }
            }
        });
        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopOrderAdapter(this, presenter.getOrders(), new ShopOrderAdapter.OrderActionListener() {
            @Override
            public void onCancel(final ShopOrderItem order) {
                OrderCancelDialog dialog = new OrderCancelDialog(ShopOrderActvity.this, new OrderCancelDialog.CancelListener() {
                    @Override
                    public void onConfirm(String reason) {
                        loadingDialog.show();
                        presenter.cancelOrder(order.getId(), reason);
                    }
                });
                dialog.show();
            }

            @Override
            public void onPrimaryAction(final ShopOrderItem order) {
                // Orders in state 2 open PayActivity with the order, and state 4 asks for a
                // receipt confirmation; other states do nothing here.
                if (order.getState() == 2) {
                    Intent intent = new Intent(ShopOrderActvity.this, PayActivity.class);
                    intent.putExtra("data", order);
                    startActivity(intent);
                } else if (order.getState() == 4) {
                    NoticeDialog noticeDialog = new NoticeDialog(ShopOrderActvity.this, new NoticeDialog.ConfirmListener() {
                        @Override
                        public void onResult(boolean ok) {
                            if (ok) {
                                loadingDialog.show();
                                presenter.confirmReceipt(order.getId());
                            }
                        }
                    });
                    noticeDialog.showTitle("请确认已经收到货物，并检查无质量问题后确认收货。");
                    noticeDialog.show();
                }
            }
        });
        xrv.setAdapter(adapter);

        presenter.loadOrders(state == 6 ? -1 : state, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // For type 3 events, only an order already in the loaded list sets needReload, and the
        // reload waits for onResume.
        if (eventMessage.type == 3) {
            int orderId = eventMessage.value;
            for (ShopOrderItem order : presenter.getOrders()) {
                if (order.getId() == orderId) {
                    needReload = true;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnquiryEvent enquiryEvent) {
        // Type 3 events with a positive value refresh the current tab at once.
        if (enquiryEvent != null && enquiryEvent.type == 3) {
            if (enquiryEvent.id > 0) {
                xpfl.startRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending reload either refreshes tab 0 in place or switches the column view to tab 0.
        // Restarting the timer is then left to onOrdersLoaded.
        if (needReload) {
            needReload = false;
            if (state == 0) {
                xpfl.startRefresh();
            } else {
                scv.selectColumn(0);
            }
        } else {
            if (!refreshTimer.isRunning()) {
                // Without a pending reload, the timer resumes only on tabs 0 and 2.
                if (state == 0 || state == 2) {
                    refreshTimer.start();
                }
            }
        }
    }
}
