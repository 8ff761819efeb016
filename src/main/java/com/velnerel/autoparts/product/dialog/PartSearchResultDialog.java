/*
 * Lets the user pick one of the brands a price search matched ("全部品牌" included when the caller
 * put it in the list). A pick is reported once through BrandSelectListener and closes the dialog.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.product.adapter.BrandSelectDialogListAdapter;
import com.velnerel.xhero.dialog.RightDialog;

import java.util.List;

public class PartSearchResultDialog extends RightDialog {
    @BindView(R.id.tv_allCount)
    TextView tvAllCount;
    @BindView(R.id.rv)
    RecyclerView rv;

    public PartSearchResultDialog(@NonNull Context context, List<Brand> brands, final BrandSelectListener listener) {
        super(context);
        setContentView(R.layout.dialog_part_search_result);
        ButterKnife.bind(this);

        tvAllCount.setText("查询到" + brands.size() + "个品牌，请选择");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new BrandSelectDialogListAdapter(getContext(), 0, brands, new BrandSelectDialog.OnBrandChosenListener() {
            @Override
            public void onBrandChosen(Brand brand) {
                dismiss();
                if (listener != null) {
                    listener.onBrandSelected(brand);
                }
            }
        }));
    }

    public interface BrandSelectListener {
        void onBrandSelected(Brand brand);
    }
}
