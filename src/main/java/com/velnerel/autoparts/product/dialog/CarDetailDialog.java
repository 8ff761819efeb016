/*
 * A bottom dialog showing a car's name, optional VIN and property list. The constructor sizes the
 * root to 80% of the screen height, lists carInfo.getProps() through CarInfoDialogListAdapter and
 * fills the header. The close icon dismisses it.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.product.adapter.CarInfoDialogListAdapter;
import com.velnerel.xhero.dialog.BottomDialog;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ValidateUtils;

public class CarDetailDialog extends BottomDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vin)
    TextView tvVin;

    private CarInfoDialogListAdapter adapter;

    public CarDetailDialog(@NonNull Context context, CarInfo carInfo) {
        super(context);
        setContentView(R.layout.dialog_car_detail);
        ButterKnife.bind(this);
        // -1 is MATCH_PARENT width; the height is 80% of the screen, cast down to int, so 2000px
        // gives 1600px.
        llRoot.setLayoutParams(new FrameLayout.LayoutParams(-1, (int) (DisplayUtils.getScreenHeight() * 0.8)));

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarInfoDialogListAdapter(getContext(), carInfo.getProps());
        rv.setAdapter(adapter);
        tvName.setText(carInfo.getName());
        // An empty VIN hides its line entirely instead of showing a bare "vin:" label.
        if (ValidateUtils.isEmpty(carInfo.getVin())) {
            tvVin.setVisibility(View.GONE);
        } else {
            tvVin.setVisibility(View.VISIBLE);
            tvVin.setText("vin:" + carInfo.getVin());
        }
    }

    /**
     * Runs when the close icon is clicked.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
