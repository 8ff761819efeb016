/*
 * Entry screen for a brand-part search. Tapping the brand row opens a supplier dialog that is
 * created once and reused, and the chosen supplier is shown in tvBrand. Tapping search validates
 * and normalises the typed keywords, records an analytics event, and opens
 * BrandPartSearchResultActivity with the keywords under "keywords". In this code the chosen brand
 * is only displayed and is not passed to the result screen.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.dialog.BrandPartSuppliersDialog;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

public class BrandPartSearchActivity extends BaseActivity {

    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.xtb)
    XToolbar xtb;

    private BrandPartSuppliersDialog supplierDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brandpart_search);
        ButterKnife.bind(this);
        xtb.setTitle("品牌件查询");
    }

    @OnClick({R.id.ll_brand, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brand:
                // Created lazily on the first tap so later taps show the same dialog.
                if (null == supplierDialog) {
                    supplierDialog = new BrandPartSuppliersDialog(this, new BrandPartSuppliersDialog.OnSupplierSelectedListener() {

                        @Override
                        public void onSupplierSelected(BPartSupplier supplier) {
                            // Shows the supplier's name, or its description when the name is
                            // empty, then closes the dialog.
                            tvBrand.setText(ValidateUtils.isEmpty(supplier.getName()) ? supplier.getDescription() : supplier.getName());
                            supplierDialog.dismiss();
                        }
                    });
                }
                supplierDialog.show();
                break;
            case R.id.tv_search:
                // Example: "  ab c " trims to "ab c" and then becomes "abc". An empty result shows
                // the field's hint as a toast and stops. replaceAll(" ", "") removes only ordinary
                // spaces, not tabs or other whitespace.
                String key = et.getText().toString().trim();
                if (ValidateUtils.isEmpty(key)) {
                    ToastUtils.show(et.getHint().toString());
                    return;
                }
                key = key.replaceAll(" ", "");

                System.out.println(key);

                // The normalised keywords are reported under "key" with the searchBrandpart event.
                Map<String, String> event = new HashMap<>();
                event.put("key", key);
                AppUtils.trackEvent(this, AppState.searchBrandpart, event);

                Intent intent = new Intent(this, BrandPartSearchResultActivity.class);
                intent.putExtra("keywords", key);
                startActivity(intent);
                break;
        }
    }
}
