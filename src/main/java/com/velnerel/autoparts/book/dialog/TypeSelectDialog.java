/*
 * Bottom sheet that shows one brand's name and icon above a list of the direct children of the
 * brand's catalog. It passes a tapped branch to the caller and then closes.
 */
package com.velnerel.autoparts.book.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.Catalog;
import com.velnerel.xhero.dialog.BottomDialog;
import com.velnerel.xhero.image.ImageLoader;

public class TypeSelectDialog extends BottomDialog
{
    @BindView(R.id.rv_detail)
    RecyclerView rv;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;

    private TypeSelectAdapter adapter;

    public TypeSelectDialog(@NonNull Context context, Brand brand, final TypeSelectAdapter.OnTypeSelectListener listener)
    {
        super(context);

        setContentView(R.layout.dialog_car_brand_detail);
        ButterKnife.bind(this);

        // brand, and brand.catalog below, are dereferenced without checks, so both must be
        // non-null.
        tvBrand.setText(brand.getBrandName());
        ImageLoader.getInstance().displayImage(brand.getIconUrl(), ivBrand);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TypeSelectAdapter(getContext(), brand.catalog.getSubCatalogs(), new TypeSelectAdapter.OnTypeSelectListener()
        {
            @Override
            public void onTypeSelected(Catalog catalog)
            {
                // Taps on leaf nodes are ignored and leave the sheet open. A branch tap dismisses
                // the sheet even when listener is null.
                if (catalog.isEnd())
                    return;
                if (listener != null)
                    listener.onTypeSelected(catalog);
                dismiss();
            }
        });
        rv.setAdapter(adapter);
    }
}
