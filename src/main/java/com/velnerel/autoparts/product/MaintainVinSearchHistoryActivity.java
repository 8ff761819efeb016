/*
 * Shows the user's maintenance VIN search history, filtered by brand, and reopens a maintenance
 * lookup for a tapped entry. The presenter owns the history list and its no-more state. The
 * adapter is built once on presenter.getHistories(), and onHistoryUpdated copies the presenter's
 * no-more flag into it after each update. A brand change, a reset, the first load and reaching the
 * bottom all call loadHistory with the current brandCode. The toolbar's right action calls
 * clearHistory after confirmation. The activity is detached from the presenter in onDestroy.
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

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.product.presenter.MaintainVinSearchHistoryPresenter;
import com.velnerel.autoparts.product.adapter.VinSearchHistoryListAdapter;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.Logger;

import java.util.List;

public class MaintainVinSearchHistoryActivity extends BaseActivity implements MaintainVinSearchHistoryPresenter.MaintainVinSearchHistoryView{

    private MaintainVinSearchHistoryPresenter presenter;

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    private VinSearchHistoryListAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * An empty string stands for all brands. It is the starting value, resetBrand returns to it,
     * and it is passed as is to every loadHistory call.
     */
    private String brandCode = "";
    /**
     * Created on the first brand tap and then reused. resetBrand nulls it so the next tap builds a
     * new dialog.
     */
    private BrandSelectDialog brandDialog;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        ButterKnife.bind(this);
        // The presenter must exist with its view set before initViews runs, because the adapter is
        // built from presenter.getHistories().
        presenter = new MaintainVinSearchHistoryPresenter();
        presenter.setView(this);
        initViews();
        presenter.loadHistory(brandCode);
    }

    private void initViews() {
        xtb.setTitle("查询历史");
        xtb.setRight("清空");
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                // Only an isOK of true clears the history. Any other answer is just logged.
                TipDialog dialog = new TipDialog(MaintainVinSearchHistoryActivity.this, new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isOK) {
                        Logger.log("delete isOK : " + isOK);
                        if (isOK) {
                            presenter.clearHistory();
                        }
                    }
                });
                dialog.setTitleText("清空所选品牌保养查询历史后将不可恢复，是否继续？");
                dialog.show();
            }
        });
        loadingDialog = new LoadingDialog(this);
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the presenter's list once, at creation, and is never handed another
        // list here.
        adapter = new VinSearchHistoryListAdapter(this, presenter.getHistories(), new VinSearchHistoryListAdapter.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(VinSearchHistory history) {
                Intent intent = new Intent(MaintainVinSearchHistoryActivity.this, MaintainActivity.class);
                // A tapped entry opens MaintainActivity with its VIN and fromScan set to true.
                intent.putExtra("fromScan", true);
                intent.putExtra("vin", history.getVin());
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Paging stops once the presenter reports no more. Until then, each time the list
                // reaches its bottom, it loads again for the same brandCode.
                if (!presenter.isNoMore()) {
                    presenter.loadHistory(brandCode);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cast fixes the parameter type of the null argument, so the presenter drops its
        // reference to this activity.
        presenter.setView(null);
    }

    @Override
    public void resetBrand() {
        // Drops the dialog so the next tap starts fresh, then switches the label and the filter
        // back to all brands and reloads.
        brandDialog = null;
        tvBrand.setText("全部品牌");
        brandCode = "";
        presenter.loadHistory(brandCode);
    }

    @Override
    public void showLoading(boolean isLoading, String title, String message) {

    }

    @Override
    public void onHistoryUpdated(boolean initFetch) {
        adapter.setNoData(presenter.isNoMore());
        // Only an initial fetch scrolls back to the top; later page loads keep the current
        // position.
        if (initFetch) xrv.scrollToPosition(0);
    }

    @Override
    public void onHistoryLoaded(List<VinSearchHistory> histories) {

    }

    @OnClick({R.id.ll_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brand:
                if (brandDialog == null) {
                    brandDialog = new BrandSelectDialog(this, 3, new BrandSelectDialog.OnBrandChosenListener() {
                        @Override
                        public void onBrandChosen(Brand brand) {
                            // Picking the brand that is already selected returns early, so the
                            // same brand is not loaded twice.
                            if (brand.getBrandCode().equals(brandCode)) return;
                            brandCode = brand.getBrandCode();
                            tvBrand.setText(brand.getBrandName());
                            presenter.loadHistory(brandCode);
                        }
                    });
                }
                brandDialog.show();
                break;
        }
    }
}
