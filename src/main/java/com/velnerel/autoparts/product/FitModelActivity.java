/*
 * Shows the vehicle models a part fits, page by page, in a scrolling list. The caller can pass a
 * first batch with its total and completion flag, which skips the first request. Otherwise the
 * presenter loads the first page. Reaching the bottom asks the presenter for the next page unless
 * it reports completion. Each batch is appended to the list the adapter was built with.
 */
package com.velnerel.autoparts.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.FitModelAdapter;
import com.velnerel.autoparts.product.presenter.PartListPresenter;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.ArrayList;
import java.util.List;

public class FitModelActivity extends BaseActivity implements PartListPresenter.PartListCallback {

    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xtb)
    XToolbar xtb;

    private FitModelAdapter adapter;
    /**
     * The same list object is handed to the adapter, so appending here and the adapter's view of
     * the data stay tied together.
     */
    private List<FitModle> fitModels=new ArrayList<>();
    private PartListPresenter presenter;
    private String brandCode;
    private String partCode;

    @Override
    public void onPartDetailLoaded(PartDetail part) {

    }

    @Override
    public void onFitModelsLoaded(List<FitModle> fitModels, boolean isLoadedAll) {
        // A null batch adds nothing, but the completion flag is still applied.
        if(fitModels!=null) {
            this.fitModels.addAll(fitModels);
        }
        // Passing isLoadedAll lets the adapter show its end-of-data state once the last page has
        // arrived.
        adapter.setNoData(isLoadedAll);
    }

    @Override
    public void onBrandPartsLoaded(List<BrandPart> partList, boolean isLoadedAll, String msg) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitmodel);
        ButterKnife.bind(this);
        xtb.setTitle("适用车型");
        presenter = new PartListPresenter();
        presenter.setCallback(this);
        brandCode = getIntent().getStringExtra("brandCode");
        partCode = getIntent().getStringExtra("partCode");
        // Defaults to false, so without the extra more pages may be requested on scroll.
        boolean isLoadedAll = getIntent().getBooleanExtra("isLoadedAll", false);
        int totalCount = getIntent().getIntExtra("totalCount", 0);
        // Unchecked cast: the extra must hold a List<FitModle> when present.
        List<FitModle> data = (List<FitModle>) getIntent().getSerializableExtra("datas");
        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FitModelAdapter(this,fitModels);
        xrv.setAdapter(adapter);
        // Registered before the first load, so a short first page that leaves the list at its
        // bottom can trigger further loading.
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
            @Override
            public void onReachBottom() {
                // The presenter's completion flag guards against requesting past the last page.
                if(!presenter.isFitModelsComplete()) {
                    presenter.loadFitModels(brandCode, partCode);
                }
            }
        });
        // Without a preloaded batch, the first page comes from the presenter.
        if(data==null) {
            presenter.loadFitModels(brandCode, partCode);
        }else{
            fitModels.addAll(data);
            // Tells the presenter how many items are already shown out of the total, so the next
            // page continues after them instead of repeating the first batch.
            presenter.setFitModelProgress(data.size(), totalCount);
            adapter.setNoData(isLoadedAll);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops results that finish after destruction from reaching this
        // activity.
        presenter.setCallback(null);
    }
}
