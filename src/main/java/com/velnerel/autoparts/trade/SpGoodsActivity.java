/*
 * Lists special-offer goods in a recycler view that loads page by page. The goods model does the
 * loading; its listener passes the last-page state to the adapter, which is built over the model's
 * goods list. The first load runs in onCreate with loadGoods(true), and each time the list reaches
 * its bottom another loadGoods(false) is requested unless one is already running.
 */
package com.velnerel.autoparts.trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.model.SpGoodsModel;
import com.velnerel.autoparts.trade.adapter.SpGoodsAdapter;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class SpGoodsActivity extends BaseActivity {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.xrv)
    XRecycleView xrv;

    SpGoodsModel goodsModel;
    SpGoodsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_spgoods);
        ButterKnife.bind(this);

        goodsModel = new SpGoodsModel();
        // The adapter is assigned below, before the first loadGoods call, so this callback can use
        // it.
        goodsModel.setListener(new SpGoodsModel.SpGoodsListener() {
            @Override
            public void onLoadingChanged(boolean loading) {
                super.onLoadingChanged(loading);

                // The adapter's flag shows the no-more footer, so it gets the model's last-page state.
                adapter.setNoMoreData(goodsModel.isLastPage());
            }
        });
        xtb.setTitle("特价商品");

        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpGoodsAdapter(this,goodsModel.getGoods());
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
            @Override
            public void onReachBottom() {
                // The check keeps a second page request from starting while one is still loading.
                if(!goodsModel.isLoading()){
                    goodsModel.loadGoods(false);
                }
            }
        });

        // Starts the first load with true; later pages use false from the bottom listener.
        goodsModel.loadGoods(true);

    }
}
