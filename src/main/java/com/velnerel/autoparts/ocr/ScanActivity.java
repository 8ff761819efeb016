/*
 * Runs a camera screen that reads a VIN: it opens the camera on a single worker thread, feeds
 * preview frames to a RecogOpera recognizer one at a time, and on a non-empty result vibrates and
 * opens a result screen. surfaceCreated and onResume submit openCameraTask. That task sets up the
 * preview size, focus and exposure, then posts startScanning to clear scanPaused and sets
 * ocrTaskCount to 0 so onPreviewFrame may submit work. Each frame also checks the display rotation
 * and posts any change to uiHandler, which lays out the scan window again and turns the camera
 * display. Back, pause and destroy share the flags backPressed, scanPaused and active with the
 * worker, and the recognizer is freed only after the worker stops.
 */
package com.velnerel.autoparts.ocr;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kernal.smartvision.utils.CameraParametersUtils;
import com.kernal.smartvision.utils.CameraSetting;
import com.kernal.smartvision.utils.RecogOpera;
import com.kernal.smartvision.utils.VINRecogParameter;
import com.kernal.smartvision.utils.VINRecogResult;
import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.product.MaintainActivity;
import com.velnerel.autoparts.product.VinSearchActivity;
import com.velnerel.autoparts.product.VinSearchHistoryActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.FrameLayoutWithHole;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own preview callback and surface callback: openCameraTask registers it for frames,
 * and onResume registers it with the SurfaceView's holder.
 */
public class ScanActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_flash)
    TextView tvFlash;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.flw)
    FrameLayoutWithHole flw;
    @BindView(R.id.scanHorizontalLineImageView)
    ImageView scanHorizontalLineImageView;
    @BindView(R.id.fl_rect)
    FrameLayout flRect;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.surfaceview_camera)
    SurfaceView surfaceviewCamera;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.v_history_blank)
    View vHistoryBlank;
    /**
     * Opened on the worker by openCameraTask. stopCamera(0) replaces it with whatever closeCamera
     * returns, and most paths check it for null before use.
     */
    private Camera camera;
    /**
     * Size that CameraSetting.getOptimalPreviewSize picks for the screen's aspect ratio and
     * requests from the camera.
     */
    Camera.Size optimalPreviewSize;
    /**
     * Read back from the camera after setParameters, so it holds the size the camera accepted;
     * onPreviewFrame ignores frames until it is set.
     */
    private Camera.Size previewSize;
    private Camera.Parameters cameraParameters;
    private List<Integer> templatePositions = new ArrayList<>();
    /**
     * Passed to the recognizer with each frame. updateOrientation points it at wlci_Landscape or
     * wlci_Portrait, and frames are skipped while it is null.
     */
    private KernalLSCXMLInformation wlci;
    private KernalLSCXMLInformation wlci_Landscape;
    private KernalLSCXMLInformation wlci_Portrait;
    private Animation scanAnimation;
    private RelativeLayout.LayoutParams lineLayoutParams;
    private RecogOpera recogOpera;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * These two come from CameraParametersUtils (srcWidth, srcHeight), while the display fields
     * below come from DisplayMetrics; the layout methods compare the two pairs.
     */
    private int screenWidth;
    private int screenHeight;
    private int screenRotation;
    private int displayWidth;
    private int displayHeight;
    private CameraParametersUtils cameraParamsUtils;
    /**
     * Rotation captured once at creation; openCameraTask uses it only for the first
     * display-orientation call, then recomputes from screenRotation.
     */
    private int initRotation;
    private boolean fromInput;
    /**
     * Sent to the recognizer as the template type; nothing in this class changes it from 0.
     */
    private int selectedTemplatePosition = 0;
    /**
     * Last rotation posted to uiHandler, so a message goes out only when the rotation actually
     * changes.
     */
    private int lastRotation = 0;
    /**
     * Set by requestBack on the UI thread and read by the OCR task, which then closes the screen
     * instead of handling its result.
     */
    private boolean backPressed = false;
    private boolean flashOn;
    private boolean fromMaintain;
    /**
     * One Toast kept for error reports, so a repeated error replaces its text rather than creating
     * another toast.
     */
    Toast toast = null;
    /**
     * 刷新UI界面
     */
    public Handler uiHandler = new Handler() {
        // Code 101 reports the recognizer's error code. Any other code is a rotation value from
        // onPreviewFrame (0 to 3) or 5, and re-reads the screen size and lays out again. Example:
        // turning the phone so rotation becomes 1 takes the inner else branch, updateOrientation
        // picks the landscape layout, and the camera display orientation is recomputed for
        // rotation 1.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                if (toast != null) {
                    toast.setText("识别错误，错误码：" + recogOpera.error);
                } else {
                    toast = Toast.makeText(getApplicationContext(), "识别错误，错误码：" + recogOpera.error, Toast.LENGTH_LONG);
                }
                toast.show();
            } else {
                readScreenSize();
                recogParam.isFirstProgram = true;
                if (msg.what == 5) {
                    if (landscape)
                        layoutLandscape();
                    else
                        layoutPortrait();
                } else {
                    updateOrientation();
                    if (camera != null) {
                        displayOrientation = CameraSetting.getInstance(ScanActivity.this).setCameraDisplayOrientation(screenRotation);
                        camera.setDisplayOrientation(displayOrientation);
                    }
                }
            }
        }
    };
    private int displayOrientation = 0;
    private boolean landscape = false;
    /**
     * Set once the surface has been created; onResume combines it with surfaceReady to decide
     * whether to reopen the camera itself.
     */
    private boolean active = false;
    /**
     * Cleared in onPause and set again in surfaceCreated.
     */
    private boolean surfaceReady;
    /**
     * Starts true so no frame is recognized before startScanning. It is set true again when a
     * result is found or a back request is handled.
     */
    private boolean scanPaused = true;
    private VINRecogResult recogResult;
    private ArrayList<String> savePaths;
    private String[] httpContents;
    private Vibrator vibrator;
    /**
     * Autofocus loop: each message 100 triggers autofocus and schedules the next one 2.5 s later,
     * for as long as a camera exists and supports FOCUS_MODE_AUTO. Otherwise nothing is
     * rescheduled and the loop ends.
     */
    private Handler focusHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 100 && camera != null && camera.getParameters().getSupportedFocusModes() != null) {
                List<String> supports = camera.getParameters().getSupportedFocusModes();
                Camera.Parameters params = camera.getParameters();
                if (supports.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    System.out.println("################");
                    CameraSetting.getInstance(ScanActivity.this).autoFocus(camera);
                    focusHandler.sendEmptyMessageDelayed(100, 2500);
                }
            }
        }
    };

    /**
     * Runs on the UI thread after the preview starts. It applies the layout for the current
     * rotation, lets onPreviewFrame submit frames again and hides the cover view vBg.
     */
    private void startScanning() {
        updateOrientation();
        scanPaused = false;
        vBg.setVisibility(View.GONE);
    }

    /**
     * On API 19 and later, pushes the top bar down by the status bar height. The height is added
     * to the existing margin, so this must run only once per layout.
     */
    private void adjustTopMargin() {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            rlTop = (RelativeLayout) findViewById(R.id.rl_top);
            RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
            int height = AppUtils.getStatusBarHeight(this);
            rl_params.topMargin = rl_params.topMargin + height;
            rlTop.setLayoutParams(rl_params);
        }
    }

    /**
     * Rotation 0 or 2 (upright or upside down) selects the portrait layout and template; 1 or 3
     * selects landscape. Before openCameraTask loads both templates this assigns null, so frames
     * stay ignored.
     */
    private void updateOrientation() {
        if (screenRotation != 0 && screenRotation != 2) {
            landscape = true;
            wlci = wlci_Landscape;
            layoutLandscape();
        } else {
            landscape = false;
            wlci = wlci_Portrait;
            layoutPortrait();
        }
    }

    /**
     * num 1 only detaches the frame callback and stops the preview, keeping the camera for reuse.
     * Any other value closes the camera through CameraSetting and stores the returned value.
     * Nothing happens when camera is already null.
     */
    public void stopCamera(int num) {
        if (camera != null)
            if (num == 1) {
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                }
            } else {
                camera = CameraSetting.getInstance(this).closeCamera(camera);
            }
    }

    /**
     * One worker with a one-slot queue, shared by openCameraTask and the recognition tasks, so
     * opening the camera and recognizing a frame never run at the same time.
     */
    private ThreadPoolExecutor ocrExecutor = new ThreadPoolExecutor(1, 1, 3, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(1));
    /**
     * 0 means a frame may be submitted. It starts at 1 so no frame goes out before openCameraTask
     * sets it to 0; it is raised before each submit and lowered at the end of the task.
     */
    private int ocrTaskCount = 1;
    /**
     * One parameter object reused for every frame; each task overwrites its fields before calling
     * startOcr.
     */
    private VINRecogParameter recogParam = new VINRecogParameter();

    /**
     * Runs on ocrExecutor. It creates and initializes the recognizer only once, opens camera 0 if
     * none is open, sets up and starts the preview, restarts the focus loop and finally enables
     * recognition. Any exception shows a toast and closes the screen.
     */
    Runnable openCameraTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (null == recogOpera) {
                    recogOpera = new RecogOpera(ScanActivity.this);
                    recogOpera.initOcr();
                    wlci_Landscape = recogOpera.getWlci_Landscape();
                    wlci_Portrait = recogOpera.getWlci_Portrait();
                }
                if (camera == null) {
                    camera = CameraSetting.getInstance(ScanActivity.this).open(0, camera);
                }
                cameraParameters = camera.getParameters();
                previewSizes = cameraParameters.getSupportedPreviewSizes();//获取相机支持的预览尺寸
                displayOrientation = CameraSetting.getInstance(ScanActivity.this).setCameraDisplayOrientation(initRotation);
                // Called with the orientation derived from initRotation; the orientation is
                // computed again from screenRotation after the preview starts.
                cameraParamsUtils.getCameraPreParameters(camera, displayOrientation, previewSizes);
                if (cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                // 设置拍照和每次拍照结果的保存形式
                cameraParameters.setPictureFormat(ImageFormat.JPEG);
                // Long side over short side in either mode. Example: a 1080 x 1920 portrait screen
                // gives 1920 / 1080 ≈ 1.78, which is passed to getOptimalPreviewSize together with
                // the supported sizes.
                float previewRatio;
                if (landscape) {
                    // 横屏模式，宽长高短
                    previewRatio = (float) screenWidth / (float) screenHeight;
                } else {
                    // 竖屏模式，高长宽短
                    previewRatio = (float) screenHeight / (float) screenWidth;
                }
                optimalPreviewSize = CameraSetting.getOptimalPreviewSize(ScanActivity.this, camera.getParameters().getSupportedPreviewSizes(), previewRatio);
                cameraParameters.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height);
                // 70% of the minimum compensation, truncated toward zero: a minimum of -12 gives
                // (int) -8.4 = -8.
                cameraParameters.setExposureCompensation((int) (cameraParameters.getMinExposureCompensation() * 0.7));
                camera.setDisplayOrientation(displayOrientation);
                // Registered before startPreview so the first preview frame already reaches
                // onPreviewFrame.
                camera.setPreviewCallback(ScanActivity.this);
                //设置相机参数
                camera.setParameters(cameraParameters);
                // Read back after setParameters so previewSize is the size the camera uses, not
                // only the size that was asked for.
                previewSize = camera.getParameters().getPreviewSize();
                // Uses the holder taken in onResume; a failure here falls into the catch and
                // closes the screen.
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                // Earlier queued autofocus messages are removed so only one loop runs.
                focusHandler.removeMessages(100);
                focusHandler.sendEmptyMessage(100);
                // Recomputed for the current rotation, which may differ from initRotation if the
                // device turned since creation.
                displayOrientation = CameraSetting.getInstance(ScanActivity.this).setCameraDisplayOrientation(screenRotation);
                camera.setDisplayOrientation(displayOrientation);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startScanning();
                    }
                });
                // Set last, so frames are submitted only after the preview and the scan window are
                // set up. startScanning is only posted, so scanPaused may still be true for a
                // moment.
                ocrTaskCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("摄像头启动失败");
                // closeCameraTask turns the flash off, closes the camera and finishes the
                // activity.
                runOnUiThread(closeCameraTask);
            }
        }
    };

    /**
     * 显示识别结果，窗口跳转
     */
    public Runnable showResultTask = new Runnable() {
        @Override
        public void run() {
            // Stops the preview but keeps the camera; onPause closes it later. Then opens
            // MaintainActivity with the VIN when fromMaintain is set, otherwise ScanResultActivity
            // with the first saved image path and the number, which needs savePaths to hold at
            // least one entry.
            stopCamera(1);
            Intent intent;
            if (fromMaintain) {
                intent = new Intent(ScanActivity.this, MaintainActivity.class);
                intent.putExtra("fromScan", true);
                intent.putExtra("vin", recogResult.result);
            } else {
                intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                intent.putExtra("pic", savePaths.get(0));
                intent.putExtra("num", recogResult.result);
            }

            startActivity(intent);
        }
    };
    /**
     * Turns the flash off before closing the camera with stopCamera(0), then finishes the
     * activity. It is posted to the UI thread or run directly from requestBack.
     */
    public Runnable closeCameraTask = new Runnable() {
        @Override
        public void run() {
            CameraSetting.getInstance(ScanActivity.this).closedCameraFlash(camera);
            stopCamera(0);
            finish();
        }
    };
    private List<Camera.Size> previewSizes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        fromInput = getIntent().getBooleanExtra("fromInput", false);
        fromMaintain = getIntent().getBooleanExtra("fromMaintain", false);
        adjustTopMargin();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Must exist before readScreenSize, which reads its srcWidth and srcHeight.
        cameraParamsUtils = new CameraParametersUtils(ScanActivity.this);
        screenRotation = this.getWindowManager().getDefaultDisplay().getRotation();
        readScreenSize();
        initRotation = this.getWindowManager().getDefaultDisplay().getRotation();
        // wlci is still null here, so this places the frame and the scan line but not the hole in
        // flw. updateOrientation repeats the layout once the templates are loaded.
        layoutPortrait();
        // In the maintenance flow, the input and history entries are hidden.
        if (fromMaintain) {
            tvInput.setVisibility(View.GONE);
            vHistoryBlank.setVisibility(View.GONE);
            tvHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        active = false;
        // The recognizer is freed only after the worker has terminated, since a running task may
        // still use it.
        if (ocrExecutor != null) {
            ocrExecutor.shutdown();
            try {
                // Waits without a limit for a running recognition or camera open to finish; after
                // shutdown, a task already in the queue still runs.
                ocrExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // openCameraTask creates recogOpera; back can close the screen before surfaceCreated ran.
        if (recogOpera != null) {
            recogOpera.freeKernalOpera(this);
        }
        // Stops the autofocus loop so no queued focus message runs after the activity is gone.
        focusHandler.removeMessages(100);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed (returns true). Back sets a flag that the OCR worker acts on, or
        // finishes directly when no recognition can run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            requestBack();
        }
        return true;
    }

    /**
     * Normally only the flag is set, and the next recognition task closes the screen. When no
     * camera is open, the recognizer doesn't exist or its init code is non-zero, no task will run,
     * so the screen closes here.
     */
    private void requestBack() {
        backPressed = true;
        if (camera == null || recogOpera == null || recogOpera.iTH_InitSmartVisionSDK != 0) {
            closeCameraTask.run();
        }
    }

    /**
     * Refreshes both size pairs; it runs at creation and on each rotation message before the
     * layout is redone.
     */
    public void readScreenSize() {
        cameraParamsUtils.setScreenSize(this);
        screenWidth = cameraParamsUtils.srcWidth;
        screenHeight = cameraParamsUtils.srcHeight;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
    }

    public void layoutLandscape() {
        applyLandscapeLayout();
    }

    public void layoutPortrait() {
        applyPortraitLayout();
    }

    /**
     * The hole spans 10% to 90% of display width and 20% to 34% of display height, and flRect gets
     * the same box as its size and margins. Example on 1920 x 1080: left 192, top 216, right 1728,
     * bottom 367, frame 1536 x 151.
     */
    public void applyLandscapeLayout() {
        int left = (int) (0.1f * displayWidth);
        int top = (int) (0.2f * displayHeight);
        int right = (int) (0.90000004f * displayWidth);
        int bottom = (int) (0.34f * displayHeight);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) (0.8f * displayWidth), (int) (0.14f * displayHeight));
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        flRect.setLayoutParams(layoutParams);
        if (wlci != null) {
            RectF rect = new RectF(left, top, right, bottom);
            flw.setHoleRect(rect);
        }
        if (screenWidth == displayWidth) {
            lineLayoutParams = new RelativeLayout.LayoutParams((int) (screenWidth * 0.05), (int) (screenWidth * 0.05));
            lineLayoutParams.leftMargin = (int) (screenWidth * 0.70);
            lineLayoutParams.topMargin = (int) (screenHeight * 0.43);
        } else if (screenWidth > displayWidth) {
            lineLayoutParams = new RelativeLayout.LayoutParams((int) (screenWidth * 0.05), (int) (screenWidth * 0.05));
            lineLayoutParams.leftMargin = (int) (screenWidth * 0.66);
            lineLayoutParams.topMargin = (int) (screenHeight * 0.43);

        }
        // The scan line is as wide as the hole and has margin 0; its horizontal place comes from
        // the animation's fixed x offset, left.
        lineLayoutParams = new RelativeLayout.LayoutParams(right - left, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lineLayoutParams.leftMargin = 0;
        scanHorizontalLineImageView.setLayoutParams(lineLayoutParams);
        // Screens at least 1080 px tall shift the sweep up by 30 px, smaller ones by 15 px. On
        // 1920 x 1080 the line moves from y 186 to 337.
        if (displayHeight >= 1080) {
            scanAnimation = new TranslateAnimation(left, left, top - 30, bottom - 30);
        } else {
            scanAnimation = new TranslateAnimation(left, left, top - 15, bottom - 15);
        }
        // One sweep takes 1.5 s and repeats until the next layout starts a new animation.
        scanAnimation.setDuration(1500);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanHorizontalLineImageView.startAnimation(scanAnimation);
    }

    /**
     * The hole spans 2.5% to 97.5% of width and 20% to 28% of height. Example on 1080 x 1920: left
     * 27, top 384, right 1052, bottom 537, frame 1026 x 153, and the line sweeps from y 354 to
     * 507.
     */
    public void applyPortraitLayout() {
        int left = (int) (0.025f * displayWidth);
        int top = (int) (0.2f * displayHeight);
        int right = (int) (0.97499996f * displayWidth);
        int bottom = (int) (0.28f * displayHeight);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) (0.95f * displayWidth), (int) (0.08f * displayHeight));
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        flRect.setLayoutParams(layoutParams);
        if (wlci != null) {
            RectF rect = new RectF(left, top, right, bottom);
            flw.setHoleRect(rect);
        }
        if (screenHeight == displayHeight) {
            lineLayoutParams = new RelativeLayout.LayoutParams((int) (screenHeight * 0.05), (int) (screenHeight * 0.05));
            lineLayoutParams.leftMargin = (int) (screenWidth * 0.86);
            lineLayoutParams.topMargin = (int) (screenHeight * 0.415);
        } else if (screenHeight > displayHeight) {
            lineLayoutParams = new RelativeLayout.LayoutParams((int) (screenHeight * 0.05), (int) (screenHeight * 0.05));
            lineLayoutParams.leftMargin = (int) (screenWidth * 0.86);
            lineLayoutParams.topMargin = (int) (screenHeight * 0.39);
        }
        lineLayoutParams = new RelativeLayout.LayoutParams(right - left, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lineLayoutParams.leftMargin = 0;
        scanHorizontalLineImageView.setLayoutParams(lineLayoutParams);
        if (displayHeight >= 1080) {
            scanAnimation = new TranslateAnimation(left, left, top - 30, bottom - 30);
        } else {
            scanAnimation = new TranslateAnimation(left, left, top - 15, bottom - 15);
        }
        scanAnimation.setDuration(1500);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanHorizontalLineImageView.startAnimation(scanAnimation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the surface unusable so onResume reopens the camera. Then it resets the flash
        // button and flash and closes the camera fully; surfaceDestroyed does nothing, so the
        // camera is released here.
        surfaceReady = false;
        if (flashOn) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_scan_flash);
            tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            flashOn = false;
            CameraSetting.getInstance(ScanActivity.this).closedCameraFlash(camera);
        }
        stopCamera(0);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        screenRotation = this.getWindowManager().getDefaultDisplay().getRotation();
        if (screenRotation != lastRotation) {
            Message msg = new Message();
            msg.what = screenRotation;
            uiHandler.sendMessage(msg);
            lastRotation = screenRotation;
        }
        if (scanPaused || previewSize == null || wlci == null)
            return;
        if (data == null)
            return;
        if (recogOpera.iTH_InitSmartVisionSDK == 0) {
            if (ocrTaskCount == 0) {
                ocrTaskCount++;
                ocrExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The task reads data, landscape, displayOrientation and wlci when it
                        // runs, not when the frame arrived.
                        recogParam.data = data;
                        recogParam.islandscape = landscape;
                        recogParam.rotation = displayOrientation;
                        recogParam.selectedTemplateTypePosition = selectedTemplatePosition;
                        recogParam.wlci = wlci;
                        recogParam.size = previewSize;
                        recogResult = recogOpera.startOcr(recogParam);

                        // A pending back request wins over any result: scanning stops and the
                        // screen closes.
                        if (backPressed) {
                            scanPaused = true;
                            runOnUiThread(closeCameraTask);
                        } else if (recogResult != null && recogResult.result != null) {

                            String recog = recogResult.result;

                            // An empty string counts as no result and raises no error either; the
                            // next frame is tried.
                            if (recog != null && !"".equals(recog)) {
                                // Stays paused after a hit. Scanning restarts only when
                                // openCameraTask runs startScanning again, e.g. after onPause and
                                // onResume.
                                scanPaused = true;
                                vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(200);
                                savePaths = recogResult.savePath;
                                httpContents = recogResult.httpContent;
                                runOnUiThread(showResultTask);

                            }
                        } else {
                            // -1 is treated as no error; any other code is shown through uiHandler
                            // message 101.
                            if (recogOpera.error != -1) {
                                Message message = new Message();
                                message.what = 101;
                                uiHandler.sendMessage(message);

                            }
                        }
                        // Lowered after every outcome, so the next frame can be submitted.
                        ocrTaskCount--;
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        surfaceHolder = surfaceviewCamera.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // If the surface was created earlier and onPause cleared surfaceReady, the camera is
        // reopened here; openCameraTask opens a new camera only when camera is null.
        if (active && !surfaceReady) {
            ocrExecutor.execute(openCameraTask);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Earlier queued autofocus messages are removed so only one loop runs.
        focusHandler.removeMessages(100);
        Message msg = new Message();
        msg.what = 100;
        // Restarts the autofocus loop after any change of surface size or format.
        focusHandler.sendMessage(msg);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // First path that opens the camera: marks the surface active and ready, then queues
        // openCameraTask on the worker.
        active = true;
        surfaceReady = true;
        ocrExecutor.execute(openCameraTask);
    }

    private SurfaceHolder surfaceHolder;

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Raised on every start; uiHandler raises it again after each size change.
        recogParam.isFirstProgram = true;
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_right, R.id.tv_flash, R.id.tv_history, R.id.tv_input, R.id.tv_pic})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                // Back buttons go through requestBack, the same as the back key.
                requestBack();
                break;
            case R.id.tv_right:
                // Any requested orientation other than landscape, including unspecified, switches
                // to landscape.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.tv_flash:
                // Flash state is kept in flashOn and the button icon; onPause turns both off.
                if (flashOn) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_scan_flash);
                    tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    flashOn = false;
                    CameraSetting.getInstance(ScanActivity.this).closedCameraFlash(camera);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_scan_flash_on);
                    tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    flashOn = true;
                    CameraSetting.getInstance(ScanActivity.this).openCameraFlash(camera);
                }
                break;
            case R.id.tv_history:
                intent = new Intent(this, VinSearchHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_input:
                // Otherwise opens VinSearchActivity flagged with fromScan.
                if (!fromInput) {
                    intent = new Intent(this, VinSearchActivity.class);
                    intent.putExtra("fromScan", true);
                    startActivity(intent);
                } else {
                    // Opened from the input screen: go back to it
                    requestBack();
                }
                break;
            case R.id.tv_pic:
                intent = new Intent(this, PicSelectActivity.class);
                // Asks the picker for a single image of type vin and forwards fromMaintain.
                intent.putExtra("count", 1);
                intent.putExtra("type", "vin");
                intent.putExtra("fromMaintain", fromMaintain);
                startActivity(intent);
                break;
        }
    }
}
