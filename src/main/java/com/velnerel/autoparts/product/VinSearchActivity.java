/*
 * Handles the VIN lookup screen: the user types a VIN, or picks a past one, and the screen asks
 * VinSearchPresenter for the matching car. The typed text is checked against a required length
 * (vinLength) that depends on the brand chosen in BrandSelectDialog. Each lookup shows the loading
 * dialog, logs a tracking event with the VIN, then calls presenter.loadCarInfo. The presenter
 * answers through the VinSearchListener callbacks: needsTitleBarOffset branches on the result code
 * to show a result dialog, show an inline tip or open CarInfoActivity. onHistoryLoaded, triggered
 * by refreshHistory on every resume, rebuilds the row list of recent VINs.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.ocr.ScanActivity;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.autoparts.product.dialog.VinSearchResultDialog;
import com.velnerel.autoparts.product.presenter.VinSearchPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.AllCapsTransformation;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VinSearchActivity extends BaseActivity implements VinSearchPresenter.VinSearchListener {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.et)
    EditText et;

    private LoadingDialog loadingDialog;

    private VinSearchPresenter presenter;

    private BrandSelectDialog brandDialog;

    //是否是从扫码传递过来的进入
    private boolean fromScan;

    /**
     * Length that checkVinValid requires. It is 17 by default and after "all brands" is chosen;
     * for a specific brand it becomes that brand's getVinLastCharCount().
     */
    private int vinLength = 17;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_vin);
        ButterKnife.bind(this);
        // A missing extra gives false, so a plain launch treats the scan icon as "open the
        // scanner".
        fromScan = getIntent().getBooleanExtra("fromScan", false);
        presenter = new VinSearchPresenter();
        // The listener is attached before initViews and before any load starts, so every presenter
        // callback reaches this activity.
        presenter.setListener(this);
        initViews();
    }

    private void initViews() {
        xtb.setTitle("VIN查询");
        loadingDialog = new LoadingDialog(this);
        et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et.setHint("请输入17位车架号");
        // The transformation only changes how the text is shown, so the search paths still call
        // toUpperCase themselves before sending the VIN.
        et.setTransformationMethod(new AllCapsTransformation());
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the error tip, so a message from an earlier attempt goes away
                // once the input changes. INVISIBLE rather than GONE keeps the tip's space, so the
                // layout does not jump.
                tvTip.setVisibility(View.INVISIBLE);
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a lookup. Returning false lets the
                // editor's default handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before validation so the error tip, if one is shown,
                    // is not covered.
                    hideCurrentSoftInput();
                    if (checkVinValid()) {
                        // Same sequence as the search button in onViewClicked: validate,
                        // normalise, show loading, track, then load.
                        String vin = et.getText().toString().trim().toUpperCase();
                        loadingDialog.show();
                        Map<String, String> params = new HashMap<>();
                        params.put("vin", vin);
                        AppUtils.trackEvent(VinSearchActivity.this, AppState.searchVinInput, params);
                        presenter.loadCarInfo(vin);
                    }
                }
                return false;
            }
        });
    }

    private boolean checkVinValid() {
        // Fails on empty text or any length other than vinLength. For example, with a brand whose
        // suffix count is 8, a full 17-character VIN is rejected. On failure it sets the tip and
        // returns false, and the caller starts no request.
        if (ValidateUtils.isEmpty(et.getText().toString().trim()) || et.getText().toString().trim().length() != vinLength) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("*VIN码规则不对，请重新输入*");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onStatisticsLoaded(int vinCount, List<VinSearchStatistic> statistics) {

    }

    @Override
    public void onHistoryLoaded(boolean hasNew) {
        // Clearing first keeps repeated refreshes (one per onResume) from stacking duplicate rows.
        llContainer.removeAllViews();
        for (final VinSearchHistory history : presenter.getHistories()) {
            // Entries flagged isTitle are skipped, so only real records become rows.
            if (history.isTitle) {
                continue;
            }
            TextView textView = new TextView(VinSearchActivity.this);
            textView.setText(history.getVin() + "（" + history.getBrandName() + "）");
            textView.setTextColor(getResources().getColor(R.color.text_gray));
            textView.setPadding(0, DisplayUtils.dpToPx(this, 15), 0, DisplayUtils.dpToPx(this, 15));
            // A history row is sent straight to loadCarInfo without the length check, and it is
            // tracked under the history event rather than the input event.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingDialog.show();
                    Map<String, String> params = new HashMap<>();
                    params.put("vin", history.getVin());
                    AppUtils.trackEvent(VinSearchActivity.this, AppState.searchVinHistory, params);
                    presenter.loadCarInfo(history.getVin());
                }
            });
            llContainer.addView(textView);

            View line = new View(VinSearchActivity.this);
            line.setBackgroundColor(getResources().getColor(R.color.line));
            // A 0.5dp full-width divider follows every row, including the last one.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 0.5f));
            llContainer.addView(line, params);
        }
    }

    @Override
    public void needsTitleBarOffset() {
        // The loading dialog is dismissed before branching, so it closes whatever the outcome is.
        loadingDialog.dismiss();
        if (presenter.getCarInfo() != null) {
            // Result code 1 opens the result dialog in mode 1. Its callback ignores the success
            // flag and always goes to CarBrandSearchActivity.
            if (presenter.getCarInfo().getResCode() == 1) {
                VinSearchResultDialog vinSearchResultDialog = new VinSearchResultDialog(this, 1, new VinSearchResultDialog.SearchResultListener() {
                    @Override
                    public void onSearchResult(boolean success) {
                        navigateTo(CarBrandSearchActivity.class);
                    }
                });
                vinSearchResultDialog.show();
            } else if (presenter.getCarInfo().getResCode() == 2) {
                VinSearchResultDialog vinSearchResultDialog = new VinSearchResultDialog(this, 0, new VinSearchResultDialog.SearchResultListener() {
                    @Override
                    public void onSearchResult(boolean success) {
                        // In mode 0 the dialog's answer picks the next screen: success goes to
                        // brand search, otherwise to BuyServiceActivity.
                        navigateTo(success ? CarBrandSearchActivity.class : BuyServiceActivity.class);
                    }
                });
                vinSearchResultDialog.show();
            } else if (presenter.getCarInfo().getResCode() == 3) {
                // The tip is made visible before the message is checked. With an empty message it
                // keeps whatever text it held before.
                tvTip.setVisibility(View.VISIBLE);
                if (ValidateUtils.isEmpty(presenter.getCarInfo().getResMessage())) {
                    return;
                }
                tvTip.setText("*" + presenter.getCarInfo().getResMessage() + "*");

            } else {
                // Every other code, including 0, opens CarInfoActivity with the car info under the
                // "carinfo" extra.
                Intent intent = new Intent(this, CarInfoActivity.class);
                intent.putExtra("carinfo", presenter.getCarInfo());
                startActivity(intent);
            }
        } else {
            // A null car info is reported with the same tip text that failed validation uses.
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("*VIN码规则不对，请重新输入*");
        }
    }

    @Override
    public void onKeywordSaved() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch anywhere hides the soft keyboard first. The event is then passed on
        // unchanged, so clicks and scrolling still work.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared so a request that finishes after destruction does not call back
        // into this activity's released views.
        presenter.setListener(null);
        if (loadingDialog != null) {
            // Both dialogs are dismissed when they exist. brandDialog stays null unless the brand
            // picker was opened.
            loadingDialog.dismiss();
        }
        if (brandDialog != null) {
            brandDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the shared PermissionManager instance, which matches them to
        // its own pending requests.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // History reloads on every resume, so coming back from the history screen or a result
        // screen shows the current list.
        presenter.refreshHistory();
    }

    @OnClick({R.id.btn_search, R.id.iv_scan, R.id.ll_brand, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // When this screen was opened from the scanner, the scan icon returns to that
                // screen instead of stacking a new ScanActivity. A new scanner is told through
                // "fromInput" that it came from here.
                if (fromScan) {
                    onBackPressed();
                } else {
                    Intent intent = new Intent(this, ScanActivity.class);
                    intent.putExtra("fromInput", true);
                    startActivity(intent);
                }
                break;
            case R.id.btn_search:
                if (checkVinValid()) {
                    String vin = et.getText().toString().trim().toUpperCase();
                    loadingDialog.show();
                    Map<String, String> params = new HashMap<>();
                    params.put("vin", vin);
                    AppUtils.trackEvent(VinSearchActivity.this, AppState.searchVinInput, params);
                    presenter.loadCarInfo(vin);
                }
                break;
            case R.id.ll_brand:
                // The dialog is built on first use and then reused, so its listener keeps updating
                // the same fields.
                if (brandDialog == null) {
                    brandDialog = new BrandSelectDialog(this, 1, new BrandSelectDialog.OnBrandChosenListener() {
                        @Override
                        public void onBrandChosen(Brand brand) {
                            vinLength = brand.getVinLastCharCount();
                            // Choosing "all brands" restores the 17-character hint and length.
                            if (brand.getType() == 2) {
                                //选择的是全部品牌
                                et.setHint("请输入17位车架号");
                                vinLength = 17;
                                tvBrand.setText("全部品牌");
                            } else {
                                vinLength = brand.getVinLastCharCount();
                                // For a brand with a suffix count of 8, vinLength becomes 8 and
                                // the hint names the brand and that count.
                                et.setHint(brand.getBrandName() + "支持后" + brand.getVinLastCharCount() + "位");
                                tvBrand.setText(brand.getBrandName());
                            }
                        }
                    });
                }
                brandDialog.show();
                break;
            case R.id.tv_history:
                navigateTo(VinSearchHistoryActivity.class);
                break;
        }
    }
}
