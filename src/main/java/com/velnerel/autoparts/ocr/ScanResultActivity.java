/*
 * Shows what the scanner or the photo recognition read: the recognised image ("pic") and the VIN
 * ("num") in seventeen editable boxes, so the user can correct a misread character before the
 * lookup. "fromPic" tells a photo from a camera scan for the tracking event. The lookup goes
 * through VinSearchPresenter and ends like the typed search: a result dialog, an inline tip or
 * CarInfoActivity.
 */
package com.velnerel.autoparts.ocr;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.product.CarBrandSearchActivity;
import com.velnerel.autoparts.product.CarInfoActivity;
import com.velnerel.autoparts.product.dialog.VinSearchResultDialog;
import com.velnerel.autoparts.product.presenter.VinSearchPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.VinEditView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanResultActivity extends BaseActivity implements VinSearchPresenter.VinSearchListener {

    private XToolbar xtb;
    private ImageView ivPic;
    private VinEditView vinEditView;
    private TextView tvTip;

    private LoadingDialog loadingDialog;
    private VinSearchPresenter presenter;
    /**
     * Read once from the intent in onCreate; it picks which tracking event a search reports.
     */
    private boolean fromPic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        xtb = findViewById(R.id.xtb);
        ivPic = findViewById(R.id.iv_pic);
        vinEditView = findViewById(R.id.vin_edit);
        tvTip = findViewById(R.id.tv_tip);
        xtb.setTitle("识别结果");
        loadingDialog = new LoadingDialog(this);
        presenter = new VinSearchPresenter();
        presenter.setListener(this);

        // Missing extras fall back to false or null, and an empty pic or num leaves the image or
        // the boxes as the layout had them.
        fromPic = getIntent().getBooleanExtra("fromPic", false);
        String pic = getIntent().getStringExtra("pic");
        String num = getIntent().getStringExtra("num");
        if (!ValidateUtils.isEmpty(pic)) {
            // decodeFile returns null for a path it cannot decode, which leaves the image view
            // empty.
            ivPic.setImageBitmap(BitmapFactory.decodeFile(pic));
        }
        if (!ValidateUtils.isEmpty(num)) {
            // The boxes hold 17 characters; a longer read is cut to fit.
            vinEditView.setText(num.length() > 17 ? num.substring(0, 17) : num);
        }
        // Both the boxes' own search action and the search button go through search, so validation
        // and tracking happen in one place.
        vinEditView.setSearchListener(new VinEditView.SearchListener() {
            @Override
            public void onSearch(String vin) {
                search(vin);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(vinEditView.getVin());
            }
        });
    }

    private void search(String vin) {
        // Normalised before the length check: a lower-case 17-character entry is upper-cased and
        // sent, while a 16-character one shows the rule tip and sends nothing.
        vin = vin.trim().toUpperCase();
        if (vin.length() != 17) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("*VIN码规则不对，请重新输入*");
            return;
        }
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift between
        // attempts.
        tvTip.setVisibility(View.INVISIBLE);
        // The dialog stays up until the answer callback dismisses it.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("vin", vin);
        // The event carries the normalised VIN under the key vin.
        AppUtils.trackEvent(this, fromPic ? AppState.searchVinPic : AppState.searchVinScan, params);
        presenter.loadCarInfo(vin);
    }

    /**
     * The car lookup has answered; the same result codes as on the typed search apply.
     */
    @Override
    public void needsTitleBarOffset() {
        // A null car info gets the same tip as a wrong length. Codes 1 and 2 open the result
        // dialog, code 1 as mode 1 and code 2 as mode 0. Its callback goes to brand search for
        // mode 1 or on success and to buy service otherwise, so code 2 with success false leads to
        // BuyServiceActivity.
        loadingDialog.dismiss();
        if (presenter.getCarInfo() == null) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("*VIN码规则不对，请重新输入*");
        } else if (presenter.getCarInfo().getResCode() == 1 || presenter.getCarInfo().getResCode() == 2) {
            final int mode = presenter.getCarInfo().getResCode() == 1 ? 1 : 0;
            new VinSearchResultDialog(this, mode, new VinSearchResultDialog.SearchResultListener() {
                @Override
                public void onSearchResult(boolean success) {
                    navigateTo(mode == 1 || success ? CarBrandSearchActivity.class : BuyServiceActivity.class);
                }
            }).show();
        } else if (presenter.getCarInfo().getResCode() == 3) {
            tvTip.setVisibility(View.VISIBLE);
            // Code 3 shows the tip; with an empty message the tip keeps whatever text it last had.
            if (!ValidateUtils.isEmpty(presenter.getCarInfo().getResMessage())) {
                tvTip.setText("*" + presenter.getCarInfo().getResMessage() + "*");
            }
        } else {
            // Any other code opens the car details with the car info passed under carinfo.
            Intent intent = new Intent(this, CarInfoActivity.class);
            intent.putExtra("carinfo", presenter.getCarInfo());
            startActivity(intent);
        }
    }

    /**
     * Required by the listener interface; nothing on this screen uses these results.
     */
    @Override
    public void onHistoryLoaded(boolean reset) {
    }

    @Override
    public void onStatisticsLoaded(int totalCount, List<VinSearchStatistic> statistics) {
    }

    @Override
    public void onKeywordSaved() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unhooking drops the presenter's reference to this destroyed activity, and dismissing the
        // loading dialog keeps its window from leaking.
        presenter.setListener(null);
        loadingDialog.dismiss();
    }
}
