/*
 * Lets the user crop an image whose path arrives in the launching intent, then reads a VIN from
 * the crop through a bound recognition service and opens the next screen with the result. onCreate
 * binds the service, and the connection callback stores the binder and its init result. Tapping
 * tv_input shows a loading dialog, then saves the crop and runs recognition on an IO thread, and
 * all UI work is posted back to the main thread. croppedPath, recogBinder and initResult are
 * shared between those threads. Recognition only goes ahead once the service has connected and
 * reported an init result of 0.
 */
package com.velnerel.autoparts.ocr;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kernal.smartvision.ocr.Devcode;
import com.kernal.smartvision.utils.TempFileUtil;
import com.kernal.smartvisionocr.RecogService;
import com.kernal.smartvisionocr.utils.Utills;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.pic.clip.ClipViewLayout;
import com.velnerel.autoparts.product.MaintainActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.RxUtils;
import com.velnerel.xhero.util.ToastUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ClipVinActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_aplay)
    TextView tvAplay;
    @BindView(R.id.clipViewLayout1)
    ClipViewLayout clipViewLayout1;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_back)
    TextView tvBack;
    LoadingDialog loadingDialog;
    private String croppedPath;
    /**
     * Set only in onServiceConnected, so it stays null until the service connects.
     */
    public RecogService.MyBinder recogBinder;

    /**
     * Starts at -1 so that a tap before the service connects falls into the init-failure branch
     * instead of touching a null binder.
     */
    private int initResult = -1;
    /**
     * Passed to GetResults on each recognition.
     */
    private int[] resultBounds = new int[2];
    /**
     * Read once from the launching intent; it decides whether recognizeVin opens MaintainActivity
     * or ScanResultActivity.
     */
    boolean fromMaintain;
    /**
     * Holds the return value of bindService, so onDestroy unbinds only when a bind was actually
     * made.
     */
    private boolean serviceBound;

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            recogBinder = (RecogService.MyBinder) service;
            initResult = recogBinder.getInitSmartVisionOcrSDK();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceConnection = null;
        }
    };

    /**
     * Runs on the IO thread, called from the runOnIo task, so every dialog or toast call is posted
     * through RxUtils.runOnMain. The binder calls go in order: templates added, template chosen,
     * image loaded, Recognize, then GetResults. On success the dialog is not dismissed here,
     * because the activity finishes and onDestroy dismisses it.
     */
    private void recognizeVin() {
        final String vin;
        int recResult_Area = -1;
        if (initResult == 0) {
            recogBinder.AddTemplateFile();
            recogBinder.SetCurrentTemplate("SV_ID_VIN_MOBILE");
            recogBinder.LoadImageFile(croppedPath, 0);
            recResult_Area = recogBinder.Recognize(Devcode.devcode, "SV_ID_VIN_MOBILE");
            vin = recogBinder.GetResults(resultBounds);
            // A null or empty string both count as a failed read.
            if (vin != null && !"".equals(vin)) {
                // Replaces the crop path with the saved line image, so ScanResultActivity gets
                // that image as "pic" rather than the full crop.
                croppedPath = saveRecogLineImage();
                RxUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent;
                        if (fromMaintain) {
                            intent = new Intent(ClipVinActivity.this, MaintainActivity.class);
                            intent.putExtra("fromScan", true);
                            intent.putExtra("vin", vin);
                        } else {
                            intent = new Intent(ClipVinActivity.this, ScanResultActivity.class);
                            intent.putExtra("pic", croppedPath);
                            intent.putExtra("num", vin);
                            intent.putExtra("fromPic", true);
                        }
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                final String message;
                // Recognize always sets this in this branch. Non-zero, such as 5, gives the
                // message with ":5" appended. Zero with no text gives the bare failure message.
                if (recResult_Area != 0) {
                    message = "识别失败，错误代码为:" + recResult_Area;
                } else {
                    message = "识别失败";
                }
                RxUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.show(message);
                    }
                });
            }
        } else {
            RxUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    ToastUtils.show("核心初始化失败，错误码");
                }
            });
        }
    }

    /**
     * Adds the status bar height to the top bar's existing margin, so it must run only once per
     * layout. The cast requires rlTop's parent to be a FrameLayout.
     */
    private void adjustTopMargin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlTop.getLayoutParams();
            layoutParams.topMargin += AppUtils.getStatusBarHeight(this);
            rlTop.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns null when clip() yields no bitmap or the file cannot be opened. Otherwise it writes
     * a quality-90 JPEG named with the current milliseconds, so repeated taps make distinct files.
     * The local croppedPath shadows the field, and the caller stores the result.
     */
    private String saveCroppedBitmap() {
        String croppedPath = null;
        Bitmap zoomedCropBitmap = clipViewLayout1.clip();
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return croppedPath;
        }
        croppedPath = TempFileUtil.getTmpDir() + "cropped_" + System.currentTimeMillis() + ".jpg";
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(croppedPath);
            if (outputStream != null) {
                zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
            croppedPath = null;
        } finally {
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return croppedPath;
    }

    // Saves the recognized line image and returns its path.
    public String saveRecogLineImage() {
        // Built from the temp directory and Utills.pictureName(); the binder writes the image to
        // this path.
        String smartVisionPath = TempFileUtil.getTmpDir() + "smartVisition" + Utills.pictureName() + ".jpg";
        recogBinder.svSaveImageResLine(smartVisionPath);
        return smartVisionPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_vin);
        ButterKnife.bind(this);
        adjustTopMargin();
        // The "path" extra is the image shown for cropping.
        clipViewLayout1.setImageSrc(getIntent().getStringExtra("path"));
        fromMaintain = getIntent().getBooleanExtra("fromMaintain", false);
        Utills.copyFile(this);
        // BIND_AUTO_CREATE starts the service if it isn't running.
        if (recogBinder == null)
            serviceBound = bindService(new Intent(this, RecogService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds whenever the bind in onCreate succeeded, connected or not.
        if (serviceBound)
            unbindService(serviceConnection);
        // Still showing after a successful recognition, since that path finishes without
        // dismissing it.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_aplay, R.id.tv_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_aplay:
                // Only acts on the crop view; no recognition starts here.
                clipViewLayout1.apply();
                break;
            case R.id.tv_input:
                // Created once and reused on later taps.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setTip("识别中...");
                }
                loadingDialog.show();
                // Writing the file and running recognition both happen off the main thread.
                RxUtils.runOnIo(new Runnable() {
                    @Override
                    public void run() {
                        croppedPath = saveCroppedBitmap();
                        // With no saved crop, recognition is skipped and the failure toast is
                        // shown instead.
                        if (croppedPath != null)
                            recognizeVin();
                        else
                            RxUtils.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                    ToastUtils.show("识别失败");
                                }
                            });
                    }
                });
                break;
        }
    }
}
