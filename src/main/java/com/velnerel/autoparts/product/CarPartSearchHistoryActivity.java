/*
 * Shows the user's past part searches as a paged list, filtered by one brand code at a time, and
 * lets the user clear them or reopen a search. A CarPartSearchPresenter owns the history list. The
 * adapter is built on presenter.getHistoryList(), and the presenter reports changes back through
 * onHistoryChanged, which refreshes the adapter. Every reload goes through
 * presenter.loadHistory(brandCode): on create, when the list reaches its bottom, after a brand is
 * picked and after resetFilter. brandCode is the shared filter state that all of these paths read.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.CarPartHistory;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.OEHistory;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartSearchStatisticResponseData;
import com.velnerel.autoparts.product.presenter.CarPartSearchPresenter;
import com.velnerel.autoparts.product.adapter.PartSearchHistoryListAdapter;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.Logger;

import java.util.List;

public class CarPartSearchHistoryActivity extends BaseActivity implements CarPartSearchPresenter.CarPartSearchView{

    @BindView(R.id.xtb)
    XToolbar xtb;

    @BindView(R.id.xrv)
    XRecycleView xrv;

    PartSearchHistoryListAdapter adapter;
    CarPartSearchPresenter presenter;
    /**
     * Current brand filter, passed to every loadHistory call; it starts empty, is replaced by a
     * brand chosen in the dialog and is emptied again by resetFilter.
     */
    private String brandCode = "";
    BrandSelectDialog brandDialog;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;

    @Override
    public void onStatisticLoaded(PartSearchStatisticResponseData data) {

    }

    @Override
    public void onHistoryLoaded(List<OEHistory> list) {

    }

    @Override
    public void onHistoryChanged(boolean isAddFoot) {
        // Tells the adapter whether every page is loaded; the rows themselves come from the list
        // object the adapter was given in onCreate.
        adapter.setNoMoreData(presenter.isNoMore());
        if (isAddFoot) {
            // Jumps back to the top only when the presenter signals isAddFoot.
            xrv.scrollToPosition(0);
        }
    }

    @Override
    public void onBrandsLoaded(boolean isSuccess, List<Brand> list , String msg) {

    }

    @Override
    public void onPartsLoaded(boolean isSuccess, List<Part> list, List<Hit> next, String msg) {

    }

    @Override
    public void onListUpdated() {

    }

    @Override
    public void resetFilter() {
        // Dropping the dialog makes the next brand click build a fresh one.
        brandDialog = null;
        tvBrand.setText("全部品牌");
        brandCode = "";
        presenter.loadHistory(brandCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partsearch_history);
        ButterKnife.bind(this);
        presenter= new CarPartSearchPresenter();
        // The view must be attached before the first loadHistory call below, or the presenter has
        // nowhere to report to.
        presenter.setView(this);
        xtb.setTitle("查询历史");
        xtb.setRight("清空");
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                TipDialog tipDialog = new TipDialog(CarPartSearchHistoryActivity.this, new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isOK) {
                        Logger.log("delete isOK : " + isOK);
                        if(isOK){
                            // The clear runs only on a positive confirm; the presenter decides
                            // which records go.
                            presenter.deleteHistory();
                        }
                    }
                });
                tipDialog.setTitleText("清空所选品牌查询历史后将不可恢复，是否继续？");
                tipDialog.show();
            }
        });
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the presenter's own list, so it must be created after the
        // presenter.
        adapter = new PartSearchHistoryListAdapter(this, presenter.getHistoryList(), new PartSearchHistoryListAdapter.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(CarPartHistory history) {
                Intent intent = new Intent(CarPartSearchHistoryActivity.this, CarPartSearchResultActivity.class);
                intent.putExtra("brandCode", history.getBrandCode());
                // The part code is sent as the keywords extra; the result screen splits it on
                // commas into one tab per keyword.
                intent.putExtra("keywords", history.getPartCode());
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Skips the request while one is already running, so repeated bottom-reached
                // events do not stack page loads.
                if(!presenter.isLoading()){
                    presenter.loadHistory(brandCode);
                }
            }
        });
        presenter.loadHistory(brandCode);

    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's reference to this activity before teardown.
        presenter.setView(null);
        super.onDestroy();
    }

    @OnClick(R.id.ll_brand)
    public void onViewClicked() {
        // The dialog is built once and reused until resetFilter clears it.
        if(brandDialog == null){
            brandDialog = new BrandSelectDialog(this, 4, new BrandSelectDialog.OnBrandChosenListener() {
                @Override
                public void onBrandChosen(Brand brand) {
                    // Picking the brand already in use returns early and avoids a duplicate
                    // reload.
                    if(brand.getBrandCode().equals(brandCode)){
                        return;
                    }
                    brandCode = brand.getBrandCode();
                    tvBrand.setText(brand.getBrandName());
                    presenter.loadHistory(brandCode);
                }
            });
        }
        brandDialog.show();
    }
}
