/*
 * Shows a paged list of brand parts for one part code. The caller may hand over rows that are
 * already loaded, together with the total and whether all of them were loaded. Otherwise the first
 * page is requested from PartListPresenter. Further pages load when the list reaches the bottom,
 * and each reply is appended and decides whether the adapter shows its no-more-data state.
 */
package com.velnerel.autoparts.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.product.presenter.PartListPresenter;
import com.velnerel.autoparts.product.adapter.BrandPartAdapter;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.ArrayList;
import java.util.List;

public class BrandPartActivity extends BaseActivity implements PartListPresenter.PartListCallback {

    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xtb)
    XToolbar xtb;

    private BrandPartAdapter adapter;
    /**
     * Given to the adapter when it is created, and only appended to afterwards.
     */
    private List<BrandPart> brandParts = new ArrayList<>();
    private PartListPresenter presenter;
    private String partCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brandpart);
        ButterKnife.bind(this);
        xtb.setTitle("品牌件");
        int totalCount = getIntent().getIntExtra("totalCount", 0);
        boolean isLoadedAll = getIntent().getBooleanExtra("isLoadedAll", false);
        partCode = getIntent().getStringExtra("partCode");
        // Unchecked cast. It is null when the caller passed no rows, and that triggers a fresh
        // load below.
        List<BrandPart> datas = (List<BrandPart>) getIntent().getSerializableExtra("datas");

        presenter = new PartListPresenter();
        presenter.setCallback(this);

        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrandPartAdapter(this, brandParts);
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Paging stops once the presenter reports that all brand parts are loaded.
                if (!presenter.isBrandPartsComplete()) {
                    presenter.loadBrandParts(partCode);
                }
            }
        });
        if (datas == null) {
            presenter.loadBrandParts(partCode);
        } else {
            brandParts.addAll(datas);
            // Gives the presenter the count already shown and the total before any further page is
            // requested.
            presenter.setBrandPartProgress(datas.size(), totalCount);
            adapter.setNoData(isLoadedAll);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that a reply arriving after destruction does not reach this activity.
        presenter.setCallback(null);
    }
    @Override
    public void onPartDetailLoaded(PartDetail partDetail) {

    }

    @Override
    public void onFitModelsLoaded(List<FitModle> fitModles, boolean refresh) {

    }

    @Override
    public void onBrandPartsLoaded(List<BrandPart> brandParts, boolean isCompleted, String errorMsg) {
        // The parameter shadows the field, so this.brandParts is the list held by the adapter. A
        // null page adds nothing.
        if (brandParts != null) {
            this.brandParts.addAll(brandParts);
        }
        // An error text of "上限" also ends paging, the same as a completed list.
        if ("上限".equals(errorMsg)) {
            isCompleted = true;
        }
        adapter.setNoData(isCompleted);
    }
}
