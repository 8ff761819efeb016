/*
 * Screen that lists VIN search history. onCreate builds a VinSearchPresenter, gives the adapter
 * the list returned by getHistories, and requests history with an empty keyword. The presenter
 * answers through the listener methods, and only onHistoryLoaded acts on its answer. Because the
 * adapter is only told to redraw and is never handed new data, it relies on the presenter filling
 * that list.
 */
package com.velnerel.autoparts.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.MaintainHistoryAdapter;
import com.velnerel.autoparts.product.presenter.VinSearchPresenter;

import java.util.List;

public class MaintainHistoryActivity extends BaseActivity implements VinSearchPresenter.VinSearchListener {


    private VinSearchPresenter presenter;
    @BindView(R.id.rv)
    RecyclerView rv;

    MaintainHistoryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_history);
        ButterKnife.bind(this);

        presenter = new VinSearchPresenter();
        // The listener is set before searchHistory is called, so the result callback already has a
        // receiver.
        presenter.setListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaintainHistoryAdapter(this, presenter.getHistories());
        rv.setAdapter(adapter);

        presenter.searchHistory("");
    }


    @Override
    public void onStatisticsLoaded(int vinId, List<VinSearchStatistic> statistics) {

    }

    @Override
    public void onHistoryLoaded(boolean success) {
        // The success flag is ignored, so the list is redrawn after a failure too.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onKeywordSaved() {

    }

    @Override
    public void needsTitleBarOffset() {

    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // The back arrow and the back label both fall through to the same back navigation.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

}
