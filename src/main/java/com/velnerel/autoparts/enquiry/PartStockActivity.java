/*
 * Lists stock records for one part of one vehicle. The "part" and "vinModel" extras build the
 * adapter, then loadStocks queries by the vehicle's brand code and the part's code. The presenter
 * delivers the results to showStocks, which passes them to the adapter.
 */
package com.velnerel.autoparts.enquiry;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.api.entity.VinModel;
import com.velnerel.autoparts.enquiry.model.EnquiryPart;
import com.velnerel.autoparts.enquiry.adapter.PartStockAdapter;
import com.velnerel.autoparts.product.presenter.HistoryPresenter;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.List;

public class PartStockActivity extends BaseActivity implements HistoryPresenter.HistoryView {

  @BindView(R.id.xtb)
  XToolbar xtb;
  @BindView(R.id.rv)
  RecyclerView rv;

  HistoryPresenter presenter;
  PartStockAdapter adapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_part_stock);
    ButterKnife.bind(this);
    xtb.setTitle("库存详情");

    presenter = new HistoryPresenter();
    // The view is attached before loadStocks, so the results can reach showStocks.
    presenter.setView(this);

    EnquiryPart part = (EnquiryPart) getIntent().getSerializableExtra("part");
    VinModel vinModel = (VinModel) getIntent().getSerializableExtra("vinModel");
    // If either extra is missing, the screen finishes before the adapter or the query is set up.
    if (part == null || vinModel == null) {
      finish();
      return;
    }

    rv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new PartStockAdapter(this, part, vinModel, null);
    rv.setAdapter(adapter);

    presenter.loadStocks(vinModel.getBrandCode(), part.matchedPart.getPartCode());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching the view stops a late stock result from reaching the destroyed activity.
    presenter.setView(null);
  }

  @Override
  public void showStocks(List<Stock> list) {
    adapter.setStocks(list);
  }
}
