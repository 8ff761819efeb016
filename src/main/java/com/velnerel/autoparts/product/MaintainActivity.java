/*
 * Runs a maintenance lookup screen. A VIN comes from a typed dialog entry, from a scan, or from
 * the launching intent, and goes to MaintainPresenter, which answers through onResult. A
 * successful answer hides the input panel, shows a car summary and rebuilds tappable maintenance
 * and wearing-part group chips; tapping a chip flips that group's isRecommend flag in place. The
 * recommend button repeats the query for the same VIN with mileage or a start date, and the detail
 * button forwards the presenter's recommended groups to MaintainDetailActivity. Brand icons are
 * requested once in onCreate through BrandListPresenter and arrive in onBrandsChanged.
 */
package com.velnerel.autoparts.product;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.MaintainItemGroup;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.ocr.ScanActivity;
import com.velnerel.autoparts.permission.PermissionCallback;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.product.dialog.VinInputDialog;
import com.velnerel.autoparts.product.presenter.BrandListPresenter;
import com.velnerel.autoparts.product.presenter.MaintainPresenter;
import com.velnerel.autoparts.product.presenter.OnBrandsChangedListener;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.DateSelectDialog;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintainActivity extends BaseActivity implements OnBrandsChangedListener, MaintainPresenter.MaintainCallback {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.anll)
    AutoNewLineLayout anll;
    @BindView(R.id.sv_input)
    ScrollView svInput;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_carName)
    TextView tvCarName;
    @BindView(R.id.tv_carVin)
    TextView tvCarVin;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_distance)
    EditText etDistance;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.xtb)
    XToolbar xtb;

    /**
     * Created on the first allowed date tap and then reused, so its listener keeps writing into
     * tvDate; it is dismissed in onDestroy only if it was ever made.
     */
    DateSelectDialog dateDialog;
    BrandListPresenter brandPresenter;
    LoadingDialog loadingDialog;
    MaintainPresenter infoPresenter;
    /**
     * VIN of the current query. Null or empty means the next onResume takes the vin extra from the
     * current intent, and the scan path clears it for that reason.
     */
    String vin;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain);
        ButterKnife.bind(this);

        xtb.setTitle("保养查询");

        // Every later handler assumes loadingDialog and infoPresenter exist, so both must be set
        // up here before any click or callback can arrive.
        loadingDialog = new LoadingDialog(this);
        brandPresenter = new BrandListPresenter();
        brandPresenter.setListener(this);
        // Starts the brand request right away; the icons are added when onBrandsChanged fires.
        brandPresenter.loadSearchBrands();
        infoPresenter = new MaintainPresenter();
        infoPresenter.setCallback(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the brand presenter before teardown so a later brand result
        // is no longer delivered here.
        brandPresenter.setListener(null);
        // Open dialogs are dismissed so their windows are not left attached to a destroyed
        // activity.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        if(dateDialog != null){
            dateDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the next onResume reads the vin extra of the newest
        // intent, not the one that first opened the screen.
        setIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes permission results to the shared PermissionManager, which then calls the listener
        // registered in requestPermissions.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions,grantResults);
    }

    @OnClick({R.id.tv_distance, R.id.ll_info, R.id.tv_detail, R.id.tv_input, R.id.tv_scan, R.id.tv_tuijian, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_distance:
                // tvDistance is visible only when distance is unsupported (see
                // showMaintainGroups), so in practice this tap just explains why no mileage can be
                // entered.
                if(!infoPresenter.getSupport().isDistanceSupport()){
                    ToastUtils.show("当前车型不支持");
                }
                break;
            case R.id.ll_date:
                // Without month support the picker never opens, tvDate stays empty, and the
                // recommend request is sent without a date.
                if(!infoPresenter.getSupport().isMonthSupport()){
                    ToastUtils.show("当前车型不支持");
                    break;
                }
                if (dateDialog == null) {
                    dateDialog = new DateSelectDialog(this, DateSelectDialog.DateType.TYPE_DATE, new DateSelectDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String d) {
                            tvDate.setText(d);
                        }
                    });
                }

                dateDialog.show();
                break;
            case R.id.ll_info:
                // Does nothing until a lookup has produced car info.
                if (infoPresenter.getCarInfo() != null) {
                    Intent intent = new Intent(this, CarInfoActivity.class);
                    intent.putExtra("carinfo", infoPresenter.getCarInfo());
                    startActivity(intent);
                }
                break;
            case R.id.tv_input:
                new VinInputDialog(this, new VinInputDialog.VinInputListener() {
                    @Override
                    public void onVinEntered(String vin) {
                        // Empty input is ignored: no loading dialog, no request, and the
                        // previously held vin is kept.
                        hideCurrentSoftInput();
                        if (!ValidateUtils.isEmpty(vin)) {
                            MaintainActivity.this.vin = vin;
                            loadingDialog.show();
                            // A newly typed VIN is queried without mileage or date, and the
                            // tracking event records the source as input.
                            infoPresenter.loadMaintainInfo(MaintainActivity.this.vin,null,null);

                            Map<String,String> map = new HashMap<>();
                            map.put("key",MaintainActivity.this.vin);
                            map.put("type","input");
                            AppUtils.trackEvent(MaintainActivity.this, AppState.searchMaintain,map);
                        }
                    }
                }).show();
                break;
            case R.id.tv_scan:
                requestCameraPermission(new PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        // Clearing vin before opening the scanner makes the next onResume skip its
                        // early return and read the intent's vin extra.
                        if(granted){
                            vin = null;
                            Intent intent = new Intent(MaintainActivity.this, ScanActivity.class);
                            intent.putExtra("fromMaintain",true);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.tv_tuijian:
                String mileage = etDistance.getText().toString();
                String date = tvDate.getText().toString();
                // At least one of mileage or date is needed. Otherwise the toast follows the
                // support flags: both supported asks for either, one supported asks for that one,
                // neither says the model has no recommendation. For example, distance supported
                // and month unsupported gives the mileage-only prompt.
                if (ValidateUtils.isEmpty(mileage) && ValidateUtils.isEmpty(date)) {
                    ToastUtils.show(infoPresenter.getSupport().isDistanceSupport() && infoPresenter.getSupport().isMonthSupport() ? "请输入行驶里程或新车上路时间" :
                            infoPresenter.getSupport().isDistanceSupport() ? "请输入行驶里程" : infoPresenter.getSupport().isMonthSupport() ? "请选择新车上路时间" : "该车型暂不支持推荐");
                } else {
                    loadingDialog.show();
                    // Empty fields go to the presenter as null, not as empty strings, and the VIN
                    // is the one held from the last lookup.
                    infoPresenter.loadMaintainInfo(vin,
                            ValidateUtils.isEmpty(mileage) ? null : mileage,
                            ValidateUtils.isEmpty(date) ? null : date);

                    Map<String,String> map = new HashMap<>();
                    map.put("key",vin);
                    map.put("type","recommend");
                    AppUtils.trackEvent(this, AppState.searchMaintain,map);
                }
                break;
            case R.id.tv_detail:
                // With both recommended lists empty there is nothing to show. Otherwise the lists
                // are cast to Serializable to travel as extras, which throws ClassCastException if
                // the runtime list type is not serializable.
                if (infoPresenter.getRecommendedMaintainGroups().size() == 0 && infoPresenter.getRecommendedWearingPartGroups().size() == 0) {
                    ToastUtils.show("请选择保养项目");
                } else {
                    Intent intent = new Intent(this, MaintainDetailActivity.class);
                    intent.putExtra("maintainInfo", (Serializable) infoPresenter.getRecommendedMaintainGroups());
                    intent.putExtra("wearingPartInfo", (Serializable) infoPresenter.getRecommendedWearingPartGroups());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early while a VIN is held, so coming back from CarInfoActivity or
        // MaintainDetailActivity keeps the current result instead of querying again.
        if(!ValidateUtils.isEmpty(vin)){
            return;
        }
        // With no VIN held, the intent decides: a vin extra starts a lookup tracked as scan, and
        // no extra leaves the input panel as it is.
        vin = getIntent().getStringExtra("vin");
        if (!ValidateUtils.isEmpty(vin)) {
            // search by vin
            loadingDialog.show();
            infoPresenter.loadMaintainInfo(vin,null,null);

            Map<String,String> map = new HashMap<>();
            map.put("key",vin);
            map.put("type","scan");
            AppUtils.trackEvent(this, AppState.searchMaintain,map);
        }
    }

    /**
     * Storage write is requested together with camera, so the callback gets true only when both
     * are granted.
     */
    public void requestCameraPermission(final PermissionCallback callback){
        requestPermissions(callback,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public void requestPermissions(final PermissionCallback callback,String permissions[]){
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override
            public void onAllGranted() {
                callback.onResult(true);
            }

            @Override
            public void onDenied(String deniedPermission) {
                // Both permissions are checked again instead of relying on deniedPermission, so
                // the toast names exactly what is still missing; the callback then always gets
                // false.
                boolean grantedCamera = PermissionManager.getInstance().hasPermission(MaintainActivity.this,Manifest.permission.CAMERA);
                boolean grantedStorage = PermissionManager.getInstance().hasPermission(MaintainActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if(!grantedCamera && !grantedStorage){
                    ToastUtils.show("请打开存储和相机权限");
                }else if(!grantedCamera){
                    ToastUtils.show("请打开相机权限");
                }else if(!grantedStorage){
                    ToastUtils.show("请打开存储权限");
                }
                callback.onResult(false);
            }
        });
    }

    /**
     * Titles and chip rows are appended to llContainer in call order, so each title has to be
     * added just before its groups.
     */
    private void addSectionTitle(String title) {
        TextView tv = new TextView(this);
        tv.setBackgroundColor(getResources().getColor(R.color.white));
        tv.setText(title);
        tv.setPadding(0, DisplayUtils.dpToPx(this,15), 0, 0);
        llContainer.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one wrapping row with one chip per group, styled red when group.isRecommend is set
     * and gray otherwise. A tap flips the flag on the group object from the list passed in and
     * restyles only that chip, so the choice stays on that object without any rebuild.
     */
    private void addItemGroups(final List<MaintainItemGroup> groups) {
        AutoNewLineLayout anll = new AutoNewLineLayout(this);
        anll.setBackgroundColor(getResources().getColor(R.color.white));
        for (final MaintainItemGroup group : groups) {
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            marginParams.topMargin = DisplayUtils.dpToPx(this,15);
            marginParams.rightMargin = DisplayUtils.dpToPx(this,15);
            final TextView tv = new TextView(this);
            tv.setText(group.getGroupName());
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(marginParams);
            tv.setSingleLine();
            if(group.isRecommend){
                tv.setTextColor(getResources().getColor(R.color.red));
                tv.setBackgroundResource(R.drawable.bg_item_weak_solid_red);
            }else{
                tv.setTextColor(getResources().getColor(R.color.text_gray));
                tv.setBackgroundResource(R.drawable.bg_item_gray_oval);
            }
            // Padding is set after the background because setting a background resource can
            // replace a view's padding with the drawable's own.
            tv.setPadding(DisplayUtils.dpToPx(this,15), DisplayUtils.dpToPx(this,8), DisplayUtils.dpToPx(this,15), DisplayUtils.dpToPx(this,8));

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    group.isRecommend = !group.isRecommend;

                    if(group.isRecommend){
                        tv.setTextColor(getResources().getColor(R.color.red));
                        tv.setBackgroundResource(R.drawable.bg_item_weak_solid_red);
                    }else{
                        tv.setTextColor(getResources().getColor(R.color.text_gray));
                        tv.setBackgroundResource(R.drawable.bg_item_gray_oval);
                    }
                }
            });
            anll.addView(tv);
        }
        llContainer.addView(anll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void showMaintainGroups() {
        // Exactly one of the mileage field and the tvDistance placeholder is visible, chosen by
        // distance support.
        etDistance.setVisibility(infoPresenter.getSupport().isDistanceSupport()?View.VISIBLE:View.GONE);
        tvDistance.setVisibility(!infoPresenter.getSupport().isDistanceSupport() ?View.VISIBLE:View.GONE);

        // Each successful result clears and rebuilds both sections; a section is skipped when its
        // list is null or empty, and with both skipped the container stays empty.
        llContainer.removeAllViews();
        if (infoPresenter.getMaintainGroups() != null && infoPresenter.getMaintainGroups().size() > 0) {
            addSectionTitle("常规保养");
            addItemGroups(infoPresenter.getMaintainGroups());
        }
        if (infoPresenter.getWearingPartGroups() != null && infoPresenter.getWearingPartGroups().size() > 0) {
            addSectionTitle("易损件");
            addItemGroups(infoPresenter.getWearingPartGroups());
        }
    }

    @Override
    public void onBrandsChanged(int status) {
        // Icons are appended to anll in list order, and the count label shows the list size, for
        // example twelve brands give the count 12 in full-width brackets.
        if (brandPresenter.getBrands() != null) {
            tvCount.setText("（" + brandPresenter.getBrands().size() + "）");
            List<Brand> brands = brandPresenter.getBrands();
            for (Brand brand:brands){
                addBrandIcon(anll, brand);
            }
        }
    }

    private void addBrandIcon(ViewGroup parent, Brand brand){
        // Six columns fit per row: each icon takes its size plus a 30dp right margin. At a density
        // where 30dp is 90px on a 1080px screen, size = (1080 - 540) / 6 = 90, and 6 x (90 + 90) =
        // 1080.
        int size = (DisplayUtils.getScreenWidth()-DisplayUtils.dpToPx(this,30)*6)/6;
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.bottomMargin = DisplayUtils.dpToPx(this,15);
        params.rightMargin = DisplayUtils.dpToPx(this,30);

        ImageView imageView = new ImageView(this);
        ImageLoader2.getInstance().displayWithoutCache(brand.getIconUrl(),imageView);
        parent.addView(imageView,params);
    }

    @Override
    public void onResult(boolean success, String errMsg) {
        // The loading dialog is dismissed in both outcomes; on failure only the message is shown
        // and the current content stays.
        loadingDialog.dismiss();

        if(success){
            showCarInfo();
            showMaintainGroups();
        }else{
            ToastUtils.show(errMsg);
        }
    }

    private void showCarInfo() {
        // Without car info the input panel stays visible and the info panel stays as it was.
        if (infoPresenter.getCarInfo() == null) {
            return;
        }

        llInfo.setVisibility(View.VISIBLE);
        svInput.setVisibility(View.GONE);

        ImageLoader2.getInstance().displayWithoutCache(infoPresenter.getCarInfo().brandIcon,ivIcon);

        tvCarName.setText(infoPresenter.getCarInfo().getName());
        tvCarVin.setText("vin：" + infoPresenter.getCarInfo().getVin());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch anywhere on the screen before normal dispatch, so a
        // tap outside the mileage field closes it.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }
}
