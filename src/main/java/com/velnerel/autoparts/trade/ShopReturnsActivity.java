/*
 * Shows the user's after-sale return requests as a tabbed, paged list with pull-to-refresh and
 * cancellation. A CartPresenter holds the loaded items and per-state statistics; this activity
 * asks it to load a state, and it answers through onListLoaded and onCancelResult. The adapter
 * shares the presenter's item list, so an update refreshes what the presenter loaded. Tab indexes
 * double as the requested state, except the last tab, which asks for state -1. Bus events either
 * refresh at once or set a flag that refreshes on the next onResume.
 */
package com.velnerel.autoparts.trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.OrderStatisticsItem;
import com.velnerel.autoparts.api.entity.ShopReturnItem;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.enquiry.event.EnquiryEvent;
import com.velnerel.autoparts.trade.adapter.ShopReturnAdapter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.NoticeDialog;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.autoparts.widget.ptr.PtrFrame;
import com.velnerel.autoparts.widget.ptr.PtrHandler;
import com.velnerel.autoparts.widget.ptr.XPtrFrameLayout;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.widget.ScrollColumnView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopReturnsActivity extends BaseActivity implements CartPresenter.ReturnCancelListener, CartPresenter.ReturnsListCallback {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.scv)
    ScrollColumnView scv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xpfl)
    XPtrFrameLayout xpfl;
    @BindView(R.id.loading)
    FullScreenLoadView loading;
    ShopReturnAdapter adapter;
    CartPresenter presenter;
    /**
     * Set by onEvent while the screen may be hidden, consumed by onResume.
     */
    boolean needRefresh;

    /**
     * Returns the presenter's count for one state, or 0 when statistics are not loaded yet or the
     * state is absent; with duplicates, the first match wins.
     */
    private int countOfState(int state) {
        List<OrderStatisticsItem> statisticsItemList = presenter.getReturnStatistics();
        if (statisticsItemList != null) {
            for (OrderStatisticsItem item : presenter.getReturnStatistics()) {
                if (item.getState() == state) {
                    return item.getCount();
                }
            }
        }

        return 0;
    }

    /**
     * Tab order fixes the indexes used everywhere: 0 all, 1 state 1, 2 state 2, 3 states 3 and 4
     * summed, 4 state -1; a zero count shows no bracket, e.g. 2 pending items give "待处理(2)".
     */
    private void setupTabs(boolean isRefresh) {
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        int count = countOfState(1);
        tabs.add("待处理" + (count > 0 ? ("(" + count + ")") : ""));
        count = countOfState(2);
        tabs.add("处理中" + (count > 0 ? ("(" + count + ")") : ""));
        count = countOfState(3) + countOfState(4);
        tabs.add("已完成" + (count > 0 ? ("(" + count + ")") : ""));
        count = countOfState(-1);
        tabs.add("已取消" + (count > 0 ? ("(" + count + ")") : ""));

        // updateTitles replaces titles on the existing columns; setTitles is used only for the
        // first build in onCreate.
        if (isRefresh) {
            scv.updateTitles(tabs);
        } else {
            scv.setTitles(tabs);
        }

        // The current tab is reselected 100 ms later so the highlight follows currentTab after the
        // titles change.
        MainApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scv.selectColumn(currentTab);
            }
        }, 100);
    }

    // Tab index 4 (cancelled) corresponds to return state -1.
    private int currentTab = 0;

    /**
     * The state is mapped back to a tab index, so -1 becomes 4, and results for a tab the user has
     * left are dropped; refreshComplete still runs first so the pull indicator always stops.
     */
    @Override
    public void onListLoaded(int state, boolean isRefreshed) {
        xpfl.refreshComplete();
        if (state == -1) {
            state = 4;
        }
        if (state != currentTab) {
            return;
        }

        setupTabs(true);
        adapter.setNoMoreData(presenter.isLastPage());
        // Only a first page jumps back to the top; appended pages keep the scroll position.
        if (isRefreshed) {
            xrv.scrollToPosition(0);
        }
    }

    /**
     * The loading view is hidden whatever the result; only success triggers autoRefresh, which
     * reloads the current tab through onRefreshBegin.
     */
    @Override
    public void onCancelResult(boolean isSuccess) {
        loading.setVisibility(View.GONE);
        if (isSuccess) {
            ToastUtil2.show("取消成功");
            xpfl.autoRefresh();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound and the presenter and callbacks are set before setupTabs, because
        // countOfState reads the presenter; with no statistics yet all counts are 0.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_returns);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = new CartPresenter();
        presenter.setReturnsListCallback(this);
        presenter.setReturnCancelListener(this);

        xtb.setTitle("我的售后");
        setupTabs(false);
        scv.setListener(new ScrollColumnView.ColumnListener() {
            @Override
            public void onColumnSelected(int index) {
                // Tapping the selected tab again does nothing; otherwise currentTab changes before
                // loading, so onListLoaded accepts only the new tab's result.
                if (currentTab == index) {
                    return;
                }
                currentTab = index;
                presenter.loadReturns(currentTab == 4 ? -1 : currentTab, true);
            }
        });
        xpfl.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                presenter.loadReturns(currentTab == 4 ? -1 : currentTab, true);
            }
        });
        xrv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
            @Override
            public void onReachBottom() {
                // true asks for a first page, false for the next page; nothing more is asked for
                // once the last page is loaded.
                if (!presenter.isLastPage()) {
                    presenter.loadReturns(currentTab == 4 ? -1 : currentTab, false);
                }
            }
        });
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter's list itself, so loaded items show after adapter.update
        // without copying.
        adapter = new ShopReturnAdapter(this, presenter.getReturnItems(), new ShopReturnAdapter.OnCancelListener() {
            @Override
            public void onCancel(final ShopReturnItem item) {
                NoticeDialog dialog = new NoticeDialog(ShopReturnsActivity.this, new NoticeDialog.ConfirmListener() {
                    @Override
                    public void onResult(boolean isConfirmed) {
                        // A declined dialog makes no request; a confirmed one shows the loading
                        // view until onCancelResult hides it.
                        if (isConfirmed) {
                            loading.setVisibility(View.VISIBLE);
                            presenter.cancelReturn(item.getId());
                        }
                    }
                });
                dialog.setMessage("您确定要取消售后吗？");
                dialog.show();
            }
        });
        xrv.setAdapter(adapter);
        // currentTab is 0 here, so no mapping to -1 is needed.
        presenter.loadReturns(currentTab, true);
    }

    @Override
    protected void onDestroy() {
        // Releasing the presenter and leaving the bus undo onCreate, so no callback or event
        // reaches a destroyed activity.
        super.onDestroy();
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // The event value is taken as a return id; a refresh is only flagged when that id is in
        // the loaded list, and is deferred to onResume rather than run now.
        if (message.type == 4) {
            int returnId = message.value;
            List<ShopReturnItem> returnItem = presenter.getReturnItems();
            for (ShopReturnItem item : returnItem) {
                if (item.getId() == returnId) {
                    needRefresh = true;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnquiryEvent event) {
        // This event refreshes immediately, but only for type 4 with a positive value.
        if (event != null && event.type == 4) {
            if (event.id > 0) {
                xpfl.autoRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing so several flagged events still cause one reload.
        if (needRefresh) {
            needRefresh = false;
            xpfl.autoRefresh();
        }
    }
}
