/*
 * Reads a code either live from the camera or from one picked image, and returns the decoded text
 * to the caller as the "url" extra with RESULT_OK. A CaptureFragment placed in fl_my_container
 * does the live scanning and reports to this activity's onAnalyzeSuccess and onAnalyzeFailed. The
 * picture button opens PicSelectActivity, and CodeUtils.analyzeBitmap decodes the chosen image
 * with the same success handling. The flashOn flag tracks the torch state, which the flash button
 * and onPause keep in step with the camera.
 */
package com.velnerel.autoparts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kernal.smartvision.utils.CameraSetting;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.List;

public class ZxingScanActivity extends BaseActivity implements CodeUtils.AnalyzeCallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_flash)
    TextView tvFlash;
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.re)
    FrameLayout re;
    /**
     * The fragment showing the live camera preview; a new one is created in each onCreate.
     */
    private CaptureFragment scanFragment;
    //是否闪光灯打开
    private boolean flashOn = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_scan);
        ButterKnife.bind(this);

        applyStatusBarPadding();

        scanFragment = new CaptureFragment();
        // Gives the fragment view_zxing_scan as its scan layout.
        CodeUtils.setFragmentArgs(scanFragment, R.layout.view_zxing_scan);
        // Routes live decode results to onAnalyzeSuccess and onAnalyzeFailed below.
        scanFragment.setAnalyzeCallback(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, scanFragment).commit();
    }

    private void applyStatusBarPadding() {
        // From KITKAT, the top bar's top margin grows by the status bar height; for example, an 8
        // px margin and a 24 px bar give 32 px. The cast requires rl_top's parent to be a
        // FrameLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTop = (RelativeLayout) findViewById(R.id.rl_top);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlTop.getLayoutParams();
            layoutParams.topMargin += PriceFormatter.getStatusBarHeight(this);
            rlTop.setLayoutParams(layoutParams);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_pic, R.id.tv_flash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_pic:
                Intent intent = new Intent(this, PicSelectActivity.class);
                intent.putExtra("count", 1);
                // Request code 101 is matched in onActivityResult. A "count" of 1 limits the
                // picker to a single image.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_flash:
                // Icon, flag and camera torch are switched together, so the button matches the
                // real torch state.
                if (flashOn) {
                    tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_scan_flash), null, null);
                    flashOn = false;
                    CameraSetting.getInstance(getApplicationContext()).closedCameraFlash(CameraManager.get().getCamera());
                } else {
                    tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_scan_flash_on), null, null);
                    flashOn = true;
                    CameraSetting.getInstance(getApplicationContext()).openCameraFlash(CameraManager.get().getCamera());
                }
                break;
        }
    }

    @Override
    public void onAnalyzeFailed() {
        // A failed live scan closes the screen without setting a result, so the caller receives
        // RESULT_CANCELED.
        ToastUtil2.show("扫码失败");
        finish();
    }


    @Override
    public void onAnalyzeSuccess(Bitmap bitmap, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns the torch off when the screen is left and resets the flag and icon, so all three
        // agree when the screen comes back.
        if (flashOn) {
            tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_scan_flash), null, null);
            flashOn = false;
            CameraSetting.getInstance(getApplicationContext()).closedCameraFlash(CameraManager.get().getCamera());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            // The picker returns image paths as a serializable list; only the first entry is
            // decoded.
            List<String> list = (List<String>) data.getSerializableExtra("list");
            if (list != null && list.size() > 0) {
                try {
                    CodeUtils.analyzeBitmap(list.get(0), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeFailed() {
                            // Unlike a failed live scan, a failed picture decode only shows a
                            // toast and leaves the scanner open.
                            ToastUtil2.show("解析失败");
                        }

                        @Override
                        public void onAnalyzeSuccess(Bitmap bitmap, String url) {
                            Intent intent = new Intent();
                            intent.putExtra("url", url);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } catch (Exception ex) {
                    // Exceptions from decoding the picture are printed, and the screen stays open.
                    ex.printStackTrace();
                }
            }
        }
    }
}
