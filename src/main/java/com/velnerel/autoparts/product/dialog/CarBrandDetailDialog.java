/*
 * A right-side dialog showing one car brand's name, icon and EPC model items. The constructor
 * fills the header, sets the adapter over the shared items list, registers itself with an
 * EpcPresenter and asks it to load by the brand's code. onEpcLoaded then arranges the items as
 * ungrouped entries followed by titled groups. Picking an item closes the dialog, tags the item
 * with the brand and passes it on; closing the dialog also detaches the presenter's view.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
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
import com.velnerel.autoparts.product.CarBrandSearchActivity;
import com.velnerel.autoparts.product.adapter.CarBrandDetailListAdapter;
import com.velnerel.autoparts.product.presenter.EpcPresenter;
import com.velnerel.xhero.dialog.RightDialog;
import com.velnerel.xhero.util.Logger;
import com.velnerel.xhero.image.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarBrandDetailDialog extends RightDialog implements EpcPresenter.EpcView {
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.rv_detail)
    RecyclerView rv;
    @BindView(R.id.tv_brand)
    TextView tvBrand;

    private CarBrandDetailListAdapter adapter;
    private Brand brand;
    /**
     * Shared with the adapter, so onEpcLoaded fills it in place before notifying.
     */
    private List<EpcModelItem> items = new ArrayList<>();
    private EpcPresenter presenter;

    public CarBrandDetailDialog(@NonNull Context context, Brand brand, CarBrandSearchActivity.CarTypeSelectListener listener) {
        super(context);
        setContentView(R.layout.dialog_car_brand_detail);
        ButterKnife.bind(this);

        this.brand = brand;
        tvBrand.setText(brand.getBrandName());
        ImageLoader2.getInstance().load(brand.getIconUrl(), ivBrand);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarBrandDetailListAdapter(getContext(), items, new CarBrandSearchActivity.CarTypeSelectListener() {
            @Override
            public void onCarTypeSelected(EpcModelItem item) {
                // Dismisses first, then stamps the brand on the item so the listener receives it
                // with its brand set.
                dismiss();
                item.brand = brand;
                listener.onCarTypeSelected(item);
            }
        });
        rv.setAdapter(adapter);

        presenter = new EpcPresenter();
        presenter.setView(this);
        // The view is detached on any dismissal, so a late onEpcLoaded does not reach a closed
        // dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.setView(null);
            }
        });
        // Started last, after the view is registered, so the result is delivered to this dialog.
        presenter.loadEpc(brand.getBrandCode(), "#");
    }

    /**
     * Required by EpcView; this dialog does nothing with it.
     */
    @Override
    public void onVinSearched(CarInfo carInfo) {
    }

    @Override
    public void onEpcLoaded(String s, EpcModel epcModel) {
        // A missing model or item list leaves the shown list unchanged.
        if (epcModel == null || epcModel.getItems() == null)
            return;
        // Names of the form "group@name" are grouped under their group title
        Map<String, List<EpcModelItem>> favorite = new HashMap<>();
        // keys keeps groups in first-seen order, which the HashMap does not preserve.
        List<String> keys = new ArrayList<>();
        List<EpcModelItem> normal = new ArrayList<>();
        for (EpcModelItem item : epcModel.getItems()) {
            // An item counts as ungrouped when it has no "@" or nothing follows it: "Golf" and
            // "Golf@" both keep the full name as relName.
            if (item.getName().indexOf("@") == -1 || item.getName().split("@").length <= 1) {
                item.relName = item.getName();
                normal.add(item);
                continue;
            }
            // Only the first two parts are used: "Sedan@A4" gives title "Sedan" and relName "A4",
            // and in "A@B@C" the "C" is dropped.
            String title = item.getName().split("@")[0];
            String name = item.getName().split("@")[1];
            List<EpcModelItem> collection = favorite.get(title);
            if (collection == null) {
                keys.add(title);
                collection = new ArrayList<>();
                favorite.put(title, collection);
            }
            item.relName = name;
            collection.add(item);
        }

        // Output order is all ungrouped items, then for each group a header item with only title
        // set, followed by its members with the last one flagged isLast. Items are appended, not
        // replaced.
        items.addAll(normal);
        for (String key : keys) {
            EpcModelItem item = new EpcModelItem();
            item.title = key;
            items.add(item);
            if (favorite.get(key) != null && favorite.get(key).size() > 0) {
                items.addAll(favorite.get(key));
                items.get(items.size() - 1).isLast = true;
            }
        }

        Logger.log(items);
        adapter.notifyDataSetChanged();
    }
}
