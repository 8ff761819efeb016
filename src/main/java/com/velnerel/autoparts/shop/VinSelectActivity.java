/*
 * Lets the user pick a vehicle by typing or scanning a VIN, looks it up through VinPresenter, and
 * returns the resulting VinModel to the caller as the RESULT_OK "data" extra. A search can start
 * in three ways: the search button, reaching 17 characters in the field, or coming back from
 * ScanActivity with "fromScan" and "vin" extras, which onResume reads. Every search shows the
 * full-screen loader, and showVinResult hides it again. onResume also reloads the history list,
 * and tapping a history row returns a model built from that entry without a new lookup. The
 * presenter's two view references are set in onCreate and cleared in onDestroy.
 */
package com.velnerel.autoparts.shop;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.VinModel;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.permission.PermissionResultListener;
import com.velnerel.autoparts.ocr.ScanActivity;
import com.velnerel.autoparts.product.presenter.VinPresenter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.AllCapsTransformation;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

/**
 * Serves as both the search view and the history view of one VinPresenter. The statistics,
 * loading, finish and history-start callbacks are empty, so only showVinResult and showHistory
 * change the screen.
 */
public class VinSelectActivity extends BaseActivity implements VinPresenter.VinSearchView,
        VinPresenter.VinHistoryView2 {


    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.loadview)
    FullScreenLoadView loadview;

    /**
     * Created in onCreate, and every search and history request goes through it, so nothing may
     * call it before onCreate has run.
     */
    private VinPresenter vinPresenter;

    @OnClick({R.id.iv_scan, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // The scanner opens only when the camera and storage request reports granted; a
                // refusal only produces the toast from requestPermissionsThen.
                requestScanPermission(new PermissionResultListener() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            Intent scanIntent = new Intent(VinSelectActivity.this, ScanActivity.class);
                            scanIntent.putExtra("fromVinSelect", true);
                            startActivity(scanIntent);
                        }
                    }
                });
                break;
            case R.id.tv_search:
                // The text is trimmed and upper-cased before the length check, so lowercase typing
                // and stray spaces are accepted. For example "  abc1234 " becomes "ABC1234", which
                // has 7 characters and is searched, while a 10-character entry only gets a toast.
                // The accepted lengths are 7, 8 and 17.
                String vinOrProductKey = et.getText().toString().trim().toUpperCase();
                if (StringUtil.isEmpty(vinOrProductKey) || (vinOrProductKey.length() != 7
                        && vinOrProductKey.length() != 8 && vinOrProductKey.length() != 17)) {
                    ToastUtil2.show("请输入正确的vin码");
                    return;
                }
                // The loader goes up before the request; showVinResult is the only place that
                // hides it.
                loadview.setVisibility(View.VISIBLE);
                vinPresenter.search(vinOrProductKey);

                break;
        }
    }

    /**
     * Finishes with RESULT_OK and the model under "data". It serves both a successful lookup and a
     * tapped history row.
     */
    private void returnResult(VinModel vinModel) {
        Intent intent = new Intent();
        intent.putExtra("data", vinModel);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch anywhere on the screen, including taps on the field itself, so
        // tapping outside the field dismisses the keyboard.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * oncreate
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_select);
        ButterKnife.bind(this);
        xtb.setTitle("车架号选择");
        // The presenter reports to this activity for both searches and history. History is loaded
        // in onResume, not here.
        vinPresenter = new VinPresenter();
        vinPresenter.setSearchView(this);
        vinPresenter.setHistoryView(this);

        // Only the display is upper-cased and the Editable keeps the case that was typed, which is
        // why both search paths call toUpperCase themselves.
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
                String input = editable.toString().trim().toUpperCase();
                // An automatic search fires when the trimmed text is exactly 17 characters; 7- and
                // 8-character keys need the button. A setText from showVinResult that puts in a
                // 17-character suggested VIN also lands here, and that is how the suggestion gets
                // searched.
                if (!StringUtil.isEmpty(input) && input.length() == 17) {
                    hideCurrentSoftInput();
                    loadview.setVisibility(View.VISIBLE);
                    vinPresenter.search(input);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter; this mirrors the two setters called in
        // onCreate.
        vinPresenter.setSearchView(null);
        vinPresenter.setHistoryView(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that onResume, which runs after onNewIntent, reads the
        // "fromScan" and "vin" extras of the newest launch rather than those of the first one.
        setIntent(intent);
    }

    public void requestScanPermission(PermissionResultListener listener) {
        String[] permissions = new String[2];
        permissions[0] = Manifest.permission.CAMERA;
        permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        requestPermissionsThen(listener, permissions);
    }

    /**
     * Turns PermissionListener into a yes/no listener. The listener gets true only from onAllGranted,
     * and after any denial it always gets false, even if the recheck finds nothing missing.
     */
    public void requestPermissionsThen(final PermissionResultListener listener, String[] permissions) {
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override
            public void onAllGranted() {
                listener.onResult(true);
            }

            @Override
            public void onDenied(String permission) {
                // Both permissions are rechecked instead of relying on the denied name, so the
                // toast lists everything still missing. Both missing gives the combined message,
                // only the camera gives the camera message, and none missing shows no toast.
                boolean hasCameraPermission = PermissionManager.getInstance().hasPermission(VinSelectActivity.this, Manifest.permission.CAMERA);
                boolean hasStoragePermission = PermissionManager.getInstance().hasPermission(VinSelectActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!hasCameraPermission && !hasStoragePermission) {
                    ToastUtil2.show("请打开存储和相机权限");
                } else if (!hasCameraPermission) {
                    ToastUtil2.show("请打开相机权限");
                } else if (!hasStoragePermission) {
                    ToastUtil2.show("请打开存储权限");
                }
                listener.onResult(false);
            }
        });
    }

    @Override
    public void onHistoryStart() {

    }

    @Override
    public void showHistory(List<VinSearchHistory> list) {
        // The rows are rebuilt from scratch on each call, and onResume calls this every time, so
        // repeated loads never duplicate rows. A null or empty list leaves the container empty.
        llContainer.removeAllViews();
        if (list != null && list.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (final VinSearchHistory history : list) {
                View itemView = inflater.inflate(R.layout.view_vin_history_item, llContainer, false);

                ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
                TextView tvVin = itemView.findViewById(R.id.tv_vin);
                TextView tvDes = itemView.findViewById(R.id.tv_des);
                TextView tvSample = itemView.findViewById(R.id.tv_sample);


                // The sample badge appears only on entries flagged isSample.
                tvSample.setVisibility(history.isSample ? View.VISIBLE : View.GONE);
                tvVin.setText(history.getVin());
                tvDes.setText(history.getModelName());
                ImageLoader.getInstance().display(history.getIconUrl(), ivIcon);

                // The tap returns at once with a VinModel that holds only the vin, name and brand
                // code from the entry; no search request is made.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VinModel vinModel = new VinModel();
                        vinModel.vin = history.getVin();
                        vinModel.setName(history.getModelName());
                        vinModel.setBrandCode(history.getBrandCode());
                        returnResult(vinModel);
                    }
                });
                llContainer.addView(itemView);
            }
        }
    }

    @Override
    public void showStatistics(int totalOrderCount, List<VinSearchStatistic> statistics) {

    }

    @Override
    public void showVinResult(VinModel vinModel, String vinOrProductKey) {
        loadview.setVisibility(View.GONE);
        // When no model arrives, the second argument is shown as the message text instead of being
        // treated as a key.
        if (vinModel == null) {
            ToastUtil2.show(vinOrProductKey);
            tvTip.setText(vinOrProductKey);
        } else if (vinModel.getResCode() == 0) {
            // The literal "vins" in place of a key marks a reply that carries candidate VINs. Only
            // the first is put in the field, with the cursor at its end, and a 17-character
            // candidate then starts a search through the text watcher.
            if ("vins".equals(vinOrProductKey)) {
                //拿可能的VIN
                et.setText(vinModel.getVins().get(0).getVin());
                et.setSelection(vinModel.getVins().get(0).getVin().length());
            } else {
                tvTip.setText(vinModel.getName());
                returnResult(vinModel);
            }

        } else if (vinModel.getResCode() == 1) {
            ToastUtil2.show("抱歉！系统暂时无法解析此VIN码！");
            tvTip.setText("抱歉！系统暂时无法解析此VIN码！");
        } else if (vinModel.getResCode() == 2) {
            ToastUtil2.show("查询次数不足，请联系商城客服");
            tvTip.setText("查询次数不足，请联系商城客服");
        } else if (vinModel.getResCode() == 3) {
            ToastUtil2.show(vinModel.getResMessage());
            tvTip.setText(vinModel.getResMessage());
        } else {
            ToastUtil2.show(AppConfig.DEFAULT_ERROR_MSG);
            tvTip.setText(AppConfig.DEFAULT_ERROR_MSG);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void onSearchFinished() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to PermissionManager so that the callbacks registered through
        // requestPermissions can be resolved; the request code is not used.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume, including the return from ScanActivity.
        vinPresenter.loadHistory();
        if (getIntent().getBooleanExtra("fromScan", false)) {
            // The flag is reset before the VIN is used, so a later resume with the same intent,
            // such as coming back from the background, does not search it again.
            getIntent().putExtra("fromScan", false);
            String vin = getIntent().getStringExtra("vin");
            if (!StringUtil.isEmpty(vin)) {
                et.setText(vin);
                et.setSelection(vin.length());
                // A 17-character VIN has already been searched by the text watcher on setText.
                if (vin.trim().length() != 17) {
                    loadview.setVisibility(View.VISIBLE);
                    vinPresenter.search(vin);
                }
            }
        }
    }
}
