/*
 * Opened from a brand icon on the home screen (extra "brand"). Lists the brand's top-level EPC
 * models the way CarBrandDetailDialog does: plain names first, then names of the form
 * "group@name" under their group title. Picking a model opens CarBrandTypeSelectActivity, which
 * steps through the remaining levels down to the car.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.EpcModel;
import com.velnerel.autoparts.api.entity.EpcModelItem;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.CarBrandDetailListAdapter;
import com.velnerel.autoparts.product.presenter.EpcPresenter;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.image.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements EpcView so that EpcPresenter can deliver the model list to onEpcLoaded; onVinSearched
 * is left empty because this screen only loads models.
 */
public class CarBrandDetailActivity extends BaseActivity implements EpcPresenter.EpcView {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.rv_detail)
    RecyclerView rv;

    private Brand brand;
    /**
     * Shared with the adapter, which reads it directly. onEpcLoaded refills it in place and then
     * redraws with notifyDataSetChanged.
     */
    private List<EpcModelItem> items = new ArrayList<>();
    private CarBrandDetailListAdapter adapter;
    private EpcPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand_detail);
        ButterKnife.bind(this);
        // The extra must be present, because brand is dereferenced right below; a missing one
        // makes onCreate throw.
        brand = (Brand) getIntent().getSerializableExtra("brand");

        xtb.setTitle("车型选择");
        tvBrand.setText(brand.getBrandName());
        ImageLoader2.getInstance().display(brand.getIconUrl(), ivBrand);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarBrandDetailListAdapter(this, items, new CarBrandSearchActivity.CarTypeSelectListener() {
            @Override
            public void onCarTypeSelected(EpcModelItem item) {
                Intent intent = new Intent(CarBrandDetailActivity.this, CarBrandTypeSelectActivity.class);
                intent.putExtra("brand", brand);
                intent.putExtra("id", item.getId());
                // relName is the display name without any group prefix, and onEpcLoaded sets it
                // before a row can be tapped.
                intent.putExtra("subBrandName", item.relName);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);

        presenter = new EpcPresenter();
        presenter.setView(this);
        // "#" asks for the brand's top level, as CarBrandDetailDialog does.
        presenter.loadEpc(brand.getBrandCode(), "#");
    }

    @Override
    public void onVinSearched(CarInfo carInfo) {
    }

    @Override
    public void onEpcLoaded(String id, EpcModel epcModel) {
        // A null model or item list leaves the rows already shown unchanged.
        if (epcModel == null || epcModel.getItems() == null)
            return;
        // Names of the form "group@name" are grouped under their group title, in first-seen order
        Map<String, List<EpcModelItem>> groups = new HashMap<>();
        List<String> keys = new ArrayList<>();
        List<EpcModelItem> normal = new ArrayList<>();
        for (EpcModelItem item : epcModel.getItems()) {
            // For example, "X1@Y2" splits into group "X1" and relName "Y2", while a name with no
            // "@" keeps its whole name and stays among the plain rows. Only the first two parts
            // are used, so "a@b@c" shows as "b" under "a".
            String[] names = item.getName().split("@");
            if (names.length <= 1) {
                item.relName = item.getName();
                normal.add(item);
                continue;
            }
            List<EpcModelItem> group = groups.get(names[0]);
            if (group == null) {
                // keys records the groups in first-seen order, since the HashMap keeps no order of
                // its own.
                keys.add(names[0]);
                group = new ArrayList<>();
                groups.put(names[0], group);
            }
            item.relName = names[1];
            group.add(item);
        }

        // Plain names come first, then each group as a title row followed by its items.
        items.clear();
        items.addAll(normal);
        for (String key : keys) {
            // A bare item that carries only the group name serves as the group's title row.
            EpcModelItem title = new EpcModelItem();
            title.title = key;
            items.add(title);
            items.addAll(groups.get(key));
            // Every group holds at least one item here, so the last row added is that group's
            // final item and gets the isLast flag.
            items.get(items.size() - 1).isLast = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so that the presenter keeps no reference to this destroyed activity.
        presenter.setView(null);
    }
}
