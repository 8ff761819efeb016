/*
 * Shows a vehicle's information list from the serialized CarInfo in the intent extra "carinfo". A
 * compact name-and-VIN bar appears once the list is scrolled far enough. Bottom buttons pass the
 * same CarInfo on to the parts catalogue or to quick parts search under the same extra name.
 * Unlike CarEpcActivity, carInfo may be null here: the header text is then skipped and every
 * button that needs it returns early.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.product.adapter.CarInfoListAdapter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ValidateUtils;

public class CarInfoActivity extends BaseActivity {


    /**
     * May be null if the extra is absent; the adapter still receives it as it is.
     */
    private CarInfo carInfo;
    private CarInfoListAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_epc)
    TextView tvEpc;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.xtb)
    XToolbar xtb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carinfo);
        ButterKnife.bind(this);
        carInfo = (CarInfo) getIntent().getSerializableExtra("carinfo");
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupViews() {
        xtb.setTitle("车辆信息");
        xtb.setRightIcon(R.mipmap.icon_top_home);
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(MainActivity.class);
            }
        });

        // A null carInfo leaves the name, VIN and bottom bar as the layout defines them.
        if (carInfo != null) {
            tvName.setText(carInfo.getName());
            // With no VIN, both the VIN line and the copy button are hidden.
            if (ValidateUtils.isEmpty(carInfo.getVin())) {
                tvVin.setVisibility(View.GONE);
                tvCopy.setVisibility(View.GONE);
            } else {
                tvVin.setVisibility(View.VISIBLE);
                tvCopy.setVisibility(View.VISIBLE);
                tvVin.setText("vin:" + carInfo.getVin());
            }
            // The EPC and search buttons are hidden when the vehicle has fromMaintain set.
            llBottom.setVisibility(carInfo.fromMaintain?View.GONE:View.VISIBLE);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarInfoListAdapter(this, carInfo);
        rv.setAdapter(adapter);

        // Show the compact info bar once the list header has scrolled far enough
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The bar stays hidden while item 0 is the first row and has scrolled up by less
                // than 210dp. For example, if 210dp comes to 630px, a top of -600 hides the bar
                // and -640 shows it; any later first row shows it.
                if (layoutManager.findFirstVisibleItemPosition() <= 0 && recyclerView.getChildAt(0).getTop() > -DisplayUtils.dpToPx(CarInfoActivity.this, 210.0F)) {
                    rlInfo.setVisibility(View.GONE);
                } else {
                    rlInfo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each case checks carInfo separately because it can be null. CarEpcActivity reads the object
     * back from the "carinfo" extra.
     */
    @OnClick({R.id.tv_epc, R.id.tv_search, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_epc:
                if (carInfo == null) {
                    return;
                }
                Intent intent = new Intent(this, CarEpcActivity.class);
                intent.putExtra("carinfo", carInfo);
                startActivity(intent);
                break;
            case R.id.tv_search:
                if (carInfo == null) {
                    return;
                }
                Intent intent2 = new Intent(this, QuickPartsSearchActivity.class);
                intent2.putExtra("carinfo", carInfo);
                startActivity(intent2);
                break;
            case R.id.tv_copy:
                if (carInfo != null) {
                    // Copies the bare VIN without the "vin:" display prefix.
                    AppUtils.copyToClipboard(this, carInfo.getVin());

                }
                break;
        }
    }
}
