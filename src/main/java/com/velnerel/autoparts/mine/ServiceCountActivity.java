/*
 * Shows a paged list of service-count history records. onCreate binds the views, initViews builds
 * the presenter and an adapter over its history list, and a first loadMore starts fetching. Each
 * later page is requested when the list is scrolled to the bottom. The presenter reports back
 * through needsTitleBarOffset, which refreshes the adapter footer.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.mine.adapter.ServiceCountListAdapter;
import com.velnerel.autoparts.mine.presenter.LoadMoreVinCountPresenter;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

/**
 * 服务次数明细记录列表
 */
public class ServiceCountActivity extends BaseActivity implements LoadMoreVinCountPresenter.LoadMoreCallback {
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xtb)
    XToolbar xtb;

    private LoadMoreVinCountPresenter presenter;
    private ServiceCountListAdapter adapter;

    @Override
    public void needsTitleBarOffset() {
        // After each load, tells the adapter's footer whether every page has arrived.
        adapter.setAllLoaded(presenter.isAllLoaded());
    }

    /*初始化*/
    private void initViews() {
        // The presenter is created first because the adapter below is constructed from its history
        // list.
        presenter = new LoadMoreVinCountPresenter();
        presenter.setCallback(this);
        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServiceCountListAdapter(this, presenter.getVinCountHistories());
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Once everything is loaded, reaching the bottom sends no further request.
                if (!presenter.isAllLoaded()) {
                    presenter.loadMore();
                }
            }
        });
        xtb.setTitle("次数明细");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mservice_count);
        ButterKnife.bind(this);
        initViews();
        presenter.loadMore();
    }

    @Override
    protected void onDestroy() {
        // Detaches the activity from the presenter before teardown, so a load that finishes later
        // is not reported to it.
        presenter.setCallback(null);
        super.onDestroy();
    }


}
