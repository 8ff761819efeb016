/*
 * Shows the paged VIN lookup history, optionally filtered by brand, and lets the user reopen a
 * past result or clear the history. A VinSearchPresenter owns the history list; the adapter is
 * built over getHistories(), and searchHistory(brandCode) is called on start, on reaching the list
 * bottom, after a brand change and after clearing. onHistoryLoaded then updates the adapter's
 * end-of-data state and scroll position. Tapping an entry calls loadCarInfo, and
 * needsTitleBarOffset opens CarInfoActivity only for result code 0.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.VinSearchHistoryListAdapter;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.autoparts.product.presenter.VinSearchPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.Logger;
import com.velnerel.xhero.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VinSearchHistoryActivity extends BaseActivity implements VinSearchPresenter.VinSearchListener {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    private LoadingDialog loadingDialog;

    private VinSearchPresenter presenter;

    private VinSearchHistoryListAdapter adapter;

    private BrandSelectDialog brandDialog;

    /**
     * Brand filter passed to every searchHistory call. It starts empty and is set back to empty in
     * onKeywordSaved, together with the all-brands label.
     */
    private String brandCode="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        ButterKnife.bind(this);
        presenter = new VinSearchPresenter();
        presenter.setListener(this);
        initViews();
        // This first load comes after initViews because onHistoryLoaded uses the adapter that
        // initViews creates.
        presenter.searchHistory(brandCode);
    }

    private void initViews() {
        xtb.setTitle("查询历史");
        xtb.setRight("清空");
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                TipDialog dialog = new TipDialog(VinSearchHistoryActivity.this, new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isOK) {
                        Logger.i3("delete isOK : "+isOK);
                        if (isOK){
                            // Only a confirmed dialog calls saveKeyword; cancelling only logs the
                            // result.
                            presenter.saveKeyword();
                        }
                    }
                });
                dialog.setTitleText("清空所选品牌vin查询历史后将不可恢复，是否继续？");
                dialog.show();
            }
        });
        loadingDialog = new LoadingDialog(this);
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list returned by presenter.getHistories() rather than a list of its
        // own.
        adapter = new VinSearchHistoryListAdapter(this, presenter.getHistories(), new VinSearchHistoryListAdapter.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(VinSearchHistory history) {
                loadingDialog.show();
                Map<String,String> params = new HashMap<>();
                params.put("vin",history.getVin());
                AppUtils.trackEvent(VinSearchHistoryActivity.this, AppState.searchVinHistory,params);
                presenter.loadCarInfo(history.getVin());
            }
        });
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Reaching the bottom asks again with the current brand filter.
                presenter.searchHistory(brandCode);
            }
        });
    }

    @Override
    public void onStatisticsLoaded(int vinCount, List<VinSearchStatistic> statistics) {

    }

    @Override
    public void onHistoryLoaded(boolean hasNew) {
        // hasLoadedAll from the presenter drives the adapter's no-data state.
        adapter.setNoData(presenter.hasLoadedAll());
        // When the presenter reports new results, the list jumps back to the top.
        if (hasNew){
            xrv.scrollToPosition(0);
        }
    }

    @Override
    public void needsTitleBarOffset() {
        loadingDialog.dismiss();
        // Only result code 0 opens the car details. A null result or any other code shows the
        // toast, which differs from the per-code handling on the VIN input screen.
        if (presenter.getCarInfo() != null && presenter.getCarInfo().getResCode() == 0) {
                Intent intent = new Intent(this,CarInfoActivity.class);
                intent.putExtra("carinfo",presenter.getCarInfo());
                startActivity(intent);
        }else {
            ToastUtils.show("服务异常");
        }
    }

    @Override
    public void onKeywordSaved() {
        // The dialog is dropped so the next open builds a fresh one. The filter then returns to
        // all brands and the list is reloaded.
        brandDialog = null;
        tvBrand.setText("全部品牌");
        brandCode="";
        presenter.searchHistory(brandCode);
    }

    @OnClick(R.id.ll_brand)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_brand:
                if (brandDialog == null) {
                    brandDialog = new BrandSelectDialog(VinSearchHistoryActivity.this, 2, new BrandSelectDialog.OnBrandChosenListener() {
                        @Override
                        public void onBrandChosen(Brand brand) {
                            // Picking the brand already in use does nothing, so no duplicate
                            // reload is started.
                            if (brand.getBrandCode().equals(brandCode)) {
                                return;
                            }
                            brandCode = brand.getBrandCode();
                            tvBrand.setText(brand.getBrandName());
                            presenter.searchHistory(brandCode);
                        }
                    });
                }
                brandDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener keeps late presenter callbacks away from this destroyed activity.
        presenter.setListener(null);
    }
}
