/*
 * Lists the brand parts found for the keywords typed in BrandPartSearchActivity (extra
 * "keywords"), page by page as the list reaches its bottom. Two filter tabs narrow the result by
 * part brand (supplier) or by manufacturer; their choices come from the latest page and are shown
 * in a BrandPartDropFilterView, "全部" (id 0) meaning no filter. A row opens BrandPartDetailActivity
 * (BrandpartSearchResultAdapter does that itself).
 */
package com.velnerel.autoparts.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BPFilterItem;
import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.BrandpartSearchResultAdapter;
import com.velnerel.autoparts.product.presenter.BPartPresenter;
import com.velnerel.autoparts.product.widget.BrandPartDropFilterView;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.List;

public class BrandPartSearchResultActivity extends BaseActivity implements BPartPresenter.BPartView {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.dfv)
    BrandPartDropFilterView dfv;

    private String keywords;
    private BPartPresenter presenter;
    private BrandpartSearchResultAdapter adapter;
    private LoadingDialog loadingDialog;
    private BPFilterItem supplier = new BPFilterItem("全部");
    private BPFilterItem manufacturer = new BPFilterItem("全部");
    /**
     * Category the filter panel was last opened for: 0 part brands, 1 manufacturers.
     */
    private int openCategory = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brandpart_search_result);
        ButterKnife.bind(this);
        keywords = getIntent().getStringExtra("keywords");
        xtb.setTitle(keywords);

        presenter = new BPartPresenter();
        presenter.setView(this);

        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrandpartSearchResultAdapter(this, presenter.getItems());
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
            @Override
            public void onReachBottom() {
                if (!presenter.isAllLoaded()) {
                    search(false);
                }
            }
        });

        dfv.setOnItemSelectedListener(new BrandPartDropFilterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int category, BPFilterItem item) {
                if (category == 0) {
                    supplier = item;
                    tvSupplier.setText(item.getId() == 0 ? "品牌" : item.getName());
                } else {
                    manufacturer = item;
                    tvManufacturer.setText(item.getId() == 0 ? "厂商" : item.getName());
                }
                loadingDialog.show();
                search(true);
            }
        });

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        search(true);
    }

    private void search(boolean refresh) {
        // BPartPresenter sends its second argument as supplierId and its third as manufacturerId.
        presenter.search(keywords, supplier.getId(), manufacturer.getId(), refresh);
    }

    @OnClick({R.id.tv_supplier, R.id.tv_manufacturer})
    public void onViewClicked(View view) {
        int category = view.getId() == R.id.tv_supplier ? 0 : 1;
        // A second tap on the open tab closes the panel.
        if (dfv.getVisibility() == View.VISIBLE && openCategory == category) {
            dfv.hide();
            return;
        }
        if (category == 0) {
            dfv.setItems(presenter.getSupplierFilters(), supplier);
        } else {
            dfv.setItems(presenter.getManufacturerFilters(), manufacturer);
        }
        openCategory = category;
        dfv.showForCategory(category);
    }

    @Override
    public void onSearchFinished(boolean refresh) {
        loadingDialog.dismiss();
        adapter.setNoData(presenter.isAllLoaded());
        if (refresh) {
            xrv.scrollToPosition(0);
        }
    }

    @Override
    public void onSuppliersLoaded(int total, List<BPartSupplier> suppliers) {
    }

    @Override
    public void needsTitleBarOffset() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.setView(null);
        loadingDialog.dismiss();
    }
}
