/*
 * Runs a camera scan screen that shows a preview behind a frame with a hole, passes preview frames
 * to the RecogOpera OCR engine on one background worker, and on a non-empty result vibrates and
 * opens ScanResultActivity with the saved image path and the recognized text. onCreate starts the
 * engine and loads the landscape and portrait template data; onResume opens the camera, and
 * surfaceCreated applies the camera parameters and reads previewSize, which onPreviewFrame needs
 * before it sends any frame. When onPreviewFrame sees the display rotation change, it posts a
 * message to uiHandler, which lays out the scan frame again and resets the camera display
 * orientation. focusHandler repeats autofocus every 2500 ms. A back request sets a flag that the
 * worker checks after each OCR pass before it closes the camera and finishes.
 */
package com.velnerel.autoparts.ocr;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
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

import com.kernal.smartvision.adapter.CameraDocTypeAdapter;
import com.kernal.smartvision.adapter.RecogResultAdapter;
import com.kernal.smartvision.ocr.ShowResultActivity;
import com.kernal.smartvision.utils.CameraParametersUtils;
import com.kernal.smartvision.utils.CameraSetting;
import com.kernal.smartvision.utils.RecogOpera;
import com.kernal.smartvision.utils.VINRecogParameter;
import com.kernal.smartvision.utils.VINRecogResult;
import com.kernal.smartvision.view.ViewfinderView;
import com.kernal.smartvisionocr.model.RecogResultModel;
import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;
import com.kernal.smartvisionocr.utils.SharedPreferencesHelper;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.product.VinSearchActivity;
import com.velnerel.autoparts.product.VinSearchHistoryActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.FrameLayoutWithHole;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CameraDemo extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private static final String TAG = "CameraDemoTest";
    /**
     * Holds one entry per field of the selected template and is rebuilt by initRecogAdapters; the
     * worker writes the recognized text into the entry at ViewfinderView.fieldsPosition, and
     * showResultTask reads entry 0.
     */
    public static List<RecogResultModel> resultList = new ArrayList<>();
    /**
     * Its isRecogSuccess flag stops scanning: onPreviewFrame returns early once it is true, and
     * the worker sets it on success or on a back request. The adapter is replaced on every
     * initRecogAdapters call.
     */
    public static RecogResultAdapter resultAdapter;
    /**
     * The only message code focusHandler acts on; the same code is used to remove queued focus
     * messages.
     */
    private final int AUTO_FOCUS = 100;
    /**
     * Positioned and sized by layoutScanFrameLandscape/Portrait to the current field's rectangle.
     */
    public FrameLayout scanRectLayout;
    public FrameLayoutWithHole holeLayout;
    private Camera camera;
    private CameraParametersUtils paramsUtils;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * srcWidth/srcHeight come from CameraParametersUtils and screenWidth/screenHeight from the
     * display metrics; readScreenSize refreshes all four.
     */
    private int srcWidth, srcHeight, screenWidth, screenHeight;
    /**
     * Display rotation as a Surface.ROTATION_* value; it picks the portrait or landscape template
     * and feeds setCameraDisplayOrientation.
     */
    private int rotation;
    /**
     * The last rotation posted to uiHandler. It starts at 0, so a first frame in ROTATION_0 posts
     * nothing.
     */
    private int lastRotation = 0;
    /**
     * Both template sets are loaded from recogOpera in onCreate; currentTemplateInfo points at one
     * of them, as chosen by updateOrientationState.
     */
    private KernalLSCXMLInformation landscapeInfo, portraitInfo,
            currentTemplateInfo;
    private List<Integer> cameraRegions = new ArrayList<Integer>();
    private int[] regionPosition = new int[4];
    private SurfaceView previewView;
    private SurfaceHolder previewHolder;
    private ImageView scanLineView;
    private TextView rightTextView;
    private RelativeLayout topLayout;
    private RelativeLayout.LayoutParams scanLineParams;
    /**
     * Recreated in onStart; showResultTask clears it and adds the first result value.
     */
    private ArrayList<String> recognizedValues;
    /**
     * Null until cameraSetupTask reads it from the camera, and onPreviewFrame drops frames while
     * it is null.
     */
    private Camera.Size previewSize;
    /**
     * Set by requestBack; the OCR worker reads it after each startOcr call.
     */
    private boolean backRequested = false;

    /**
     * Kept so that repeated recognition errors change the text of one toast instead of creating a
     * new toast each time.
     */
    Toast toast = null;
    /**
     * Runs on the main thread. Code 101 shows the recognition error; every other code is taken as
     * a rotation change, because onPreviewFrame posts the rotation value itself as the message
     * code.
     */
    public Handler uiHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Posted by the OCR worker when startOcr yields no result and recogOpera.error is not
            // -1.
            if (msg.what == 101) {
                if (toast != null) {
                    toast.setText("识别错误，错误码："
                            + recogOpera.error);
                } else {
                    toast = Toast.makeText(getApplicationContext(),
                            "识别错误，错误码："
                                    + recogOpera.error, Toast.LENGTH_LONG);
                }
                toast.show();
            } else {
                // A rotation can swap the screen width and height, so the sizes are read again
                // before any layout uses them.
                readScreenSize();
                // After a successful scan, the field index goes back to the first field so the
                // layout below uses field 0.
                if (resultAdapter.isRecogSuccess) {
                    ViewfinderView.fieldsPosition = 0;
                }
                recogParam.isFirstProgram = true;
                if (msg.what == 5) {
                    if (isLandscape)
                        applyLandscapeLayout();
                    else
                        applyPortraitLayout();
                } else {
                    // Chooses the template and lays out the frame for the new rotation, then
                    // rebuilds the doc type adapter with the new sizes and turns the preview to
                    // match.
                    updateOrientationState();
                    refreshDocTypeAdapter();
                    if (camera != null) {
                        cameraOrientation = CameraSetting.getInstance(CameraDemo.this)
                                .setCameraDisplayOrientation(rotation);
                        camera.setDisplayOrientation(cameraOrientation);
                    }
                }
            }
        }
    };
    /**
     * Value returned by setCameraDisplayOrientation; passed to the camera, to setCameraParameters
     * and to the OCR as recogParam.rotation.
     */
    private int cameraOrientation = 0;
    private CameraDocTypeAdapter docTypeAdapter;
    private RecogResultModel currentResult;
    private VINRecogParameter recogParam = new VINRecogParameter();
    private RecogOpera recogOpera;
    private VINRecogResult recogResult;
    private Vibrator vibrator;
    /**
     * Replaced by recogResult.savePath on a successful scan; showResultTask sends its first entry
     * on.
     */
    private ArrayList<String> savePaths;// 识别图片的文件路径
    private String[] httpContents;
    private boolean pendingFlag = false;
    private int orientationState = -1;
    private Animation animation;
    private int cachedState = -1;
    private boolean isBusy = false;
    private int lastResultCode = -1;
    private int[] structure = new int[2];
    private int[] img = new int[2];
    private int[] imgOffset = new int[2];
    private boolean isRunning = false;
    /**
     * True for ROTATION_90 and ROTATION_270, set only by updateOrientationState.
     */
    private boolean isLandscape = false;
    /**
     * Index into currentTemplateInfo.template, copied from
     * ShowResultActivity.selectedTemplateTypePosition in initRecogAdapters.
     */
    private int selectedTemplatePosition = 0;
    /**
     * Worked out in onResume from the ocrId of the current field and passed to every
     * setCameraParameters call.
     */
    private boolean isMobilePhoneMode = false; // 是否是营业执照手机号

    /**
     * 按状态栏高度调整顶部布局的上边距
     */
    private void initStatusBarPadding() {
        // On API levels below 19 the top bar keeps its layout margin. The margin is added with +=,
        // so each call adds the status bar height again; onCreate is the only caller.
        if (Build.VERSION.SDK_INT < 19) return;
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        lp.topMargin += AppUtils.getStatusBarHeight(this);
        topLayout.setLayoutParams(lp);
    }

    /**
     * ROTATION_0 and ROTATION_180 give the portrait template and layout; ROTATION_90 and
     * ROTATION_270 give the landscape ones.
     */
    private void updateOrientationState() {
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {

            isLandscape = false;
            currentTemplateInfo = portraitInfo;
            applyPortraitLayout();
        } else {

            isLandscape = true;
            currentTemplateInfo = landscapeInfo;
            applyLandscapeLayout();
        }
    }

    /**
     * In landscape the adapter gets screenWidth for both size arguments; in portrait it gets the
     * width and the height.
     */
    private void initRecogAdapters() {
        if (isLandscape)
            docTypeAdapter = new CameraDocTypeAdapter(CameraDemo.this,
                    currentTemplateInfo.template, screenWidth, screenWidth);
        else
            docTypeAdapter = new CameraDocTypeAdapter(CameraDemo.this,
                    currentTemplateInfo.template, screenWidth, screenHeight);


        // Must be a valid index into currentTemplateInfo.template, or the field loop below throws.
        selectedTemplatePosition = ShowResultActivity.selectedTemplateTypePosition;

        docTypeAdapter.selectedPosition = selectedTemplatePosition;

        // The list is static and is refilled on each onCreate and onResume, so it is cleared first
        // to stop entries from adding up. Each field becomes an entry whose value is its name
        // followed by a colon, so a field named X starts as "X:".
        resultList.clear();
        for (int i = 0; i < currentTemplateInfo.fieldType.get(
                currentTemplateInfo.template.get(selectedTemplatePosition).templateType).size(); i++) {
            currentResult = new RecogResultModel();
            currentResult.resultValue = currentTemplateInfo.fieldType.get(
                    currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                    .get(i).name + ":";
            currentResult.type = currentTemplateInfo.fieldType.get(
                    currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                    .get(i).type;
            resultList.add(currentResult);

        }

        // The new adapter wraps the refilled resultList and uses the same size arguments as the
        // doc type adapter above.
        if (isLandscape)
            resultAdapter = new RecogResultAdapter(CameraDemo.this, resultList,
                    screenWidth, screenWidth);
        else
            resultAdapter = new RecogResultAdapter(CameraDemo.this, resultList,
                    screenWidth, screenHeight);

        savePaths = new ArrayList<String>();
    }

    /**
     * 绑定界面控件
     */
    private void bindViews() {
        // onResume calls this again, so every lookup is repeated each time the activity resumes.
        previewView = (SurfaceView) findViewById(R.id.surfaceview_camera);
        scanRectLayout = (FrameLayout) findViewById(R.id.fl_rect);
        holeLayout = (FrameLayoutWithHole) findViewById(R.id.flw);
        scanLineView = (ImageView) findViewById(R.id.scanHorizontalLineImageView);
        rightTextView = (TextView) findViewById(R.id.tv_right);
    }

    /**
     * 打开图片选择界面
     */
    private void openPicSelect() {
        // Extras ask for a single picture ("count" 1) with type "vin".
        Intent intent = new Intent(this, PicSelectActivity.class);
        intent.putExtra("count", 1);
        intent.putExtra("type", "vin");
        startActivity(intent);
    }

    /**
     * recog:若相机已打开，根据参数关闭相机。
     *
     * @param way 是否是关闭相机
     */
    public void releaseCamera(int way) {
        // way 1 detaches the preview callback and stops the preview, but camera stays non-null, so
        // openCamera will not reopen it. Any other value closes it through CameraSetting and
        // stores what closeCamera returns.
        if (camera != null) {
            if (way == 1) {
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                }
            } else {
                camera = CameraSetting.getInstance(CameraDemo.this).closeCamera(camera);
            }
        }
    }

    /**
     * recog：计算照相机预览界面的宽高、ui界面的宽高
     */
    public void readScreenSize() {
        // setScreenSize must run before srcWidth/srcHeight are read from paramsUtils.
        paramsUtils.setScreenSize(CameraDemo.this);
        srcWidth = paramsUtils.srcWidth;
        srcHeight = paramsUtils.srcHeight;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Same size rule as initRecogAdapters, but the selection is kept and resultList is left as it
     * is.
     */
    public void refreshDocTypeAdapter() {
        if (isLandscape) {
            docTypeAdapter = new CameraDocTypeAdapter(CameraDemo.this,
                    currentTemplateInfo.template, screenWidth, screenWidth);
        } else {
            docTypeAdapter = new CameraDocTypeAdapter(CameraDemo.this,
                    currentTemplateInfo.template, screenWidth, screenHeight);
        }
        docTypeAdapter.selectedPosition = selectedTemplatePosition;
    }

    /**
     * recog：调整横屏布局
     */
    public void applyLandscapeLayout() {
        layoutScanFrameLandscape();
    }

    public void applyPortraitLayout() {
        layoutScanFramePortrait();
    }

    /**
     * 给ui控件设置点击事件
     */
    public void bindClickListeners() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBack();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBack();
            }
        });
        // Toggles the requested orientation: if landscape was requested it asks for portrait, and
        // in every other case it asks for landscape.
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CameraDemo.this, VinSearchHistoryActivity.class));
            }
        });
        findViewById(R.id.tv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPicSelect();
            }
        });
        findViewById(R.id.tv_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(VinSearchActivity.class);
            }
        });
        // The flash state is stored under "isOpenFlash", so cameraSetupTask can apply it again
        // after the camera is reopened. The icon follows the new state.
        findViewById(R.id.tv_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesHelper.getBoolean(CameraDemo.this, "isOpenFlash", false)) {
                    ((TextView) findViewById(R.id.tv_flash)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_scan_flash), null, null);
                    SharedPreferencesHelper.putBoolean(CameraDemo.this, "isOpenFlash", false);
                    CameraSetting.getInstance(CameraDemo.this).closedCameraFlash(camera);
                } else {
                    SharedPreferencesHelper.putBoolean(CameraDemo.this, "isOpenFlash", true);
                    ((TextView) findViewById(R.id.tv_flash)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_scan_flash_on), null, null);
                    CameraSetting.getInstance(CameraDemo.this).openCameraFlash(camera);
                }
            }
        });

    }

    /**
     * 标记返回请求，识别线程据此关闭相机并结束界面
     */
    public void requestBack() {
        // When there is no camera or SDK init returned nonzero, onPreviewFrame never starts an OCR
        // task, so nothing would act on the flag and the screen closes at once. Otherwise the
        // worker closes it after its current pass.
        backRequested = true;
        Log.i(TAG, "backLastActivtiy: ");
        if (camera == null || recogOpera.iTH_InitSmartVisionSDK != 0) {
            closeAndFinishTask.run();
        }
    }

    /**
     * 据设备号、预览界面、相机等参数打开相机
     */
    public void openCamera() {
        // Opens camera id 0 only when none is held. On the first open the parameters are left to
        // cameraSetupTask, which runs once the surface exists; later opens, such as after onPause
        // closed the camera, apply them at once. Landscape passes srcWidth/srcHeight as the ratio
        // and portrait passes its inverse, so 1920x1080 gives about 1.78 or 0.5625. If open
        // throws, camera stays null and isFirstOpen is not cleared.
        try {
            if (camera == null) {
                camera = CameraSetting.getInstance(CameraDemo.this).open(0, camera);
                cameraOrientation = CameraSetting.getInstance(CameraDemo.this)
                        .setCameraDisplayOrientation(rotation);
                if (!isFirstOpen) {
                    if (isLandscape) {
                        CameraSetting.getInstance(CameraDemo.this).setCameraParameters(
                                CameraDemo.this, previewHolder, CameraDemo.this, camera,
                                (float) srcWidth / srcHeight, cameraRegions, false,
                                cameraOrientation, isMobilePhoneMode);
                    } else {
                        CameraSetting.getInstance(CameraDemo.this).setCameraParameters(
                                CameraDemo.this, previewHolder, CameraDemo.this, camera,
                                (float) srcHeight / srcWidth, cameraRegions, false,
                                cameraOrientation, isMobilePhoneMode);
                    }
                }
                isFirstOpen = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调整预览界面显示
     */
    public void layoutScanFrameLandscape() {
        // The template stores the field rectangle as fractions of the screen. With leftPointX 0.1,
        // width 0.8 and screenWidth 1920, left is 192, width is 1536 and bottom1 is 1728. bottom1
        // holds the x of the right edge and right1 holds the y of the bottom edge.
        int left = (int) (currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).leftPointX * screenWidth);
        int top = (int) (currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).leftPointY * screenHeight);
        int width = (int) (currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).width * screenWidth);
        int height = (int) (currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).height * screenHeight);
        int bottom1 = (int) ((currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).leftPointX + currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).width) * screenWidth);
        int right1 = (int) ((currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).leftPointY + currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).height) * screenHeight);
        RelativeLayout.LayoutParams scan = new RelativeLayout.LayoutParams(width, height);
        scan.leftMargin = left;
        scan.topMargin = top;
        scanRectLayout.setLayoutParams(scan);

        // RectF takes left, top, right, bottom, so bottom1 and right1 supply the right and bottom
        // edges of the hole.
        holeLayout.setHoleRect(new RectF(left, top, bottom1, right1));
        if (srcWidth == screenWidth) {
            scanLineParams = new RelativeLayout.LayoutParams(
                    (int) ((double) (srcWidth * 0.05)),
                    (int) ((double) (srcWidth * 0.05)));
            scanLineParams.leftMargin = (int) ((double) srcWidth * 0.7);
            scanLineParams.topMargin = (int) ((double) srcHeight * 0.43);
        } else if (srcWidth > screenWidth) {
            scanLineParams = new RelativeLayout.LayoutParams(
                    (int) ((double) (srcWidth * 0.05)),
                    (int) ((double) (srcWidth * 0.05)));
            scanLineParams.leftMargin = (int) ((double) srcWidth * 0.66);
            scanLineParams.topMargin = (int) ((double) srcHeight * 0.43);
        }

        // The scan line is as wide as the hole. The animation has the same start and end x, so it
        // only moves vertically, from 30 px (15 px on screens shorter than 1080) above the hole
        // top to the same distance above its bottom, every 1.5 s and without end.
        scanLineParams = new RelativeLayout.LayoutParams(bottom1 - left, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scanLineParams.leftMargin = 0;
        scanLineView.setLayoutParams(scanLineParams);
        animation = screenHeight >= 1080 ? new TranslateAnimation(left, left,
                top - 30, right1 - 30) : new TranslateAnimation(left, left,
                top - 15, right1 - 15);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        scanLineView.startAnimation(animation);
    }

    /**
     * Same calculation as the landscape layout: bottom is the x of the right edge and right is the
     * y of the bottom edge.
     */
    public void layoutScanFramePortrait() {
        int left = (int) (currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).leftPointX * screenWidth);
        int top = (int) (currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).leftPointY * screenHeight);
        int width = (int) (currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).width * screenWidth);
        int height = (int) (currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).height * screenHeight);
        int bottom = (int) ((currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).leftPointX + currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).width) * screenWidth);
        int right = (int) ((currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).leftPointY + currentTemplateInfo.fieldType
                .get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).height) * screenHeight);
        RelativeLayout.LayoutParams scan = new RelativeLayout.LayoutParams(width, height);
        scan.leftMargin = left;
        scan.topMargin = top;
        scanRectLayout.setLayoutParams(scan);

        holeLayout.setHoleRect(new RectF(left, top, bottom, right));
        if (srcHeight == screenHeight) {
            scanLineParams = new RelativeLayout.LayoutParams(
                    (int) ((double) (srcHeight * 0.05)),
                    (int) ((double) (srcHeight * 0.05)));
            scanLineParams.leftMargin = (int) ((double) srcWidth * 0.86);
            scanLineParams.topMargin = (int) ((double) srcHeight * 0.415);
        } else if (srcHeight > screenHeight) {
            scanLineParams = new RelativeLayout.LayoutParams(
                    (int) ((double) (srcHeight * 0.05)),
                    (int) ((double) (srcHeight * 0.05)));
            scanLineParams.leftMargin = (int) ((double) srcWidth * 0.86);
            scanLineParams.topMargin = (int) ((double) srcHeight * 0.39);
        }

        // Same scan line sizing and vertical animation as the landscape layout, with the 30/15 px
        // offset chosen by screen height.
        scanLineParams = new RelativeLayout.LayoutParams(bottom - left, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scanLineParams.leftMargin = 0;
        scanLineView.setLayoutParams(scanLineParams);
        animation = screenHeight >= 1080 ? new TranslateAnimation(left, left,
                top - 30, right - 30) : new TranslateAnimation(left, left,
                top - 15, right - 15);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        scanLineView.startAnimation(animation);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the screen sizes are read before OCR init; initOcr runs before the
        // template sets are fetched; and updateOrientationState needs those sets. On a fresh
        // instance selectedTemplatePosition is still 0 during the first layout, because
        // initRecogAdapters sets it afterwards.
        Log.i(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.camera_demo);
        initStatusBarPadding();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        paramsUtils = new CameraParametersUtils(this);
        rotation = getWindowManager().getDefaultDisplay().getRotation();
        readScreenSize();
        recogOpera = new RecogOpera(CameraDemo.this);
        recogOpera.initOcr();
        landscapeInfo = recogOpera.getWlci_Landscape();
        portraitInfo = recogOpera.getWlci_Portrait();
        orientationState = -1;
        bindViews();
        bindClickListeners();
        updateOrientationState();
        initRecogAdapters();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy: ");

        // Shutdown lets a running OCR task finish; the OCR engine is freed only after the worker
        // has terminated.
        if (ocrExecutor != null) {
            ocrExecutor.shutdown();
            try {
                // Blocks the main thread until the worker ends, so that freeKernalOpera never runs
                // during a recognition.
                ocrExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        this.recogOpera.freeKernalOpera(CameraDemo.this);
        // Removing pending focus messages ends the autofocus loop, which would otherwise repost
        // itself every 2500 ms.
        focusHandler.removeMessages(AUTO_FOCUS);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets a flag that the OCR thread acts on, or finishes directly when no recognition
        // can run. Returning true consumes every key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Checking getRepeatCount() == 0 means holding Back sends only one request.
            requestBack();
        }
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
        // Closes the camera fully; onResume then opens it again through openCamera.
        releaseCamera(0);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.hardware.Camera.PreviewCallback#onPreviewFrame(byte[],
     * android.hardware.Camera)
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // get current rotation
        rotation = getWindowManager().getDefaultDisplay().getRotation();
        // Sends the new rotation as the message code, so uiHandler can lay out the frame again on
        // the main thread.
        if (rotation != lastRotation) {
            Message msg = new Message();
            msg.what = rotation;
            uiHandler.sendMessage(msg);
            lastRotation = rotation;
        }
        // Stop looking if we've got the VIN
        if (resultAdapter.isRecogSuccess) {
            return;
        }

        // Frames are dropped until cameraSetupTask has read the preview size and a template is
        // chosen.
        if (previewSize == null || currentTemplateInfo == null) {
            return;
        }

        if (data == null) {
            return;
        }

        // A nonzero SDK init result means the engine cannot recognize, so no task is queued.
        if (recogOpera.iTH_InitSmartVisionSDK != 0) {
            return;
        }
        // Frames that arrive while a recognition is counted as pending are dropped, not queued.
        if (pendingOcrCount != 0) {
            return;
        }
        // The task fills the shared recogParam with this frame and the current orientation,
        // template and preview size before each startOcr call.
        ocrExecutor.execute(new Runnable() {
            @Override
            public void run() {
                pendingOcrCount++;
                recogParam.data = data;
                recogParam.islandscape = isLandscape;
                recogParam.rotation = cameraOrientation;
                recogParam.selectedTemplateTypePosition = selectedTemplatePosition;
                recogParam.wlci = currentTemplateInfo;
                recogParam.size = previewSize;

                // Blocks the worker thread until the engine returns for this frame.
                recogResult = recogOpera.startOcr(recogParam);

                // The back request is checked after the OCR pass, so the camera is closed only
                // when the engine has finished with the frame; setting isRecogSuccess stops new
                // frames from being sent.
                if (backRequested) {
                    resultAdapter.isRecogSuccess = true;
                    runOnUiThread(closeAndFinishTask);
                } else if (recogResult == null || recogResult.result == null) {
                    // An error value of -1 produces no toast.
                    if (recogOpera.error != -1) {
                        Message msg = new Message();
                        msg.what = 101;
                        uiHandler.sendMessage(msg);
                    }
                } else {
                    String result = recogResult.result;
                    // Only a non-empty string counts as success; the result goes into the entry of
                    // the current field, and the result screen is opened on the main thread.
                    if (result != null && !"".equals(result)) {
                        // Successful recognition
                        resultAdapter.isRecogSuccess = true;
                        vibrator = (Vibrator) getApplication().getSystemService(
                                Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(200);
                        savePaths = recogResult.savePath;
                        httpContents = recogResult.httpContent;
                        resultList.get(ViewfinderView.fieldsPosition).resultValue = result;
                        runOnUiThread(showResultTask);
                    }
                }
                // Lowering the counter lets onPreviewFrame send the next frame.
                pendingOcrCount--;
            }
        });
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Registers this activity for surface events, so surfaceCreated and surfaceChanged start
        // camera setup and autofocus.
        previewHolder = previewView.getHolder();
        previewHolder.addCallback(this);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Read before openCamera so that the camera parameters get the correct phone number mode
        // for the current field.
        isMobilePhoneMode = currentTemplateInfo.fieldType.get(currentTemplateInfo.template.get(selectedTemplatePosition).templateType)
                .get(ViewfinderView.fieldsPosition).ocrId.equals("SV_ID_YYZZ_MOBILEPHONE");
        bindViews();
        bindClickListeners();
        updateOrientationState();
        // Rebuilds resultList and the adapters, so the field values from the last scan are reset
        // to their "name:" form.
        initRecogAdapters();
        openCamera();
        refreshDocTypeAdapter();
        // The display orientation is set each time the activity resumes, because rotation may have
        // changed while it was paused.
        if (camera != null) {
            cameraOrientation = CameraSetting.getInstance(CameraDemo.this)
                    .setCameraDisplayOrientation(rotation);
            camera.setDisplayOrientation(cameraOrientation);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
        // showResultTask clears and fills this list, so it must exist before any successful scan.
        recognizedValues = new ArrayList<String>();
        recogParam.isFirstProgram = true;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder
     * , int, int, int)
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Each surface change restarts the autofocus loop; earlier queued messages are removed so
        // only one loop runs.
        focusHandler.removeMessages(AUTO_FOCUS);
        Message msg = new Message();
        msg.what = AUTO_FOCUS;
        focusHandler.sendMessage(msg);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder
     * )
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // runOnUiThread runs the task at once when called on the main thread and posts it
        // otherwise.
        runOnUiThread(cameraSetupTask);
    }

    /**
     * Nothing is released here; onPause closes the camera instead.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * True until the first openCamera succeeds; it tells openCamera to leave parameter setup to
     * cameraSetupTask.
     */
    private boolean isFirstOpen = true;

    /**
     * Each AUTO_FOCUS message runs autofocus and schedules the next one 2500 ms later, but only
     * when the camera supports FOCUS_MODE_AUTO; otherwise the loop stops until surfaceChanged
     * starts it again.
     */
    private Handler focusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == AUTO_FOCUS) {
                if (camera != null) {
                    if (camera.getParameters().getSupportedFocusModes() != null) {
                        List<String> focusModes = camera.getParameters().getSupportedFocusModes();
                        camera.getParameters();

                        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            CameraSetting.getInstance(CameraDemo.this).autoFocus(camera);
                            focusHandler.sendEmptyMessageDelayed(AUTO_FOCUS, 2500);
                        }
                    }
                }
            }
        }
    };
    /**
     * A single worker thread with a queue of one task. Together with pendingOcrCount, this lets
     * one recognition run at a time.
     */
    private ThreadPoolExecutor ocrExecutor = new ThreadPoolExecutor(
            1, 1, 3, TimeUnit.MILLISECONDS,
            new ArrayBlockingQueue<Runnable>(1));
    /**
     * Raised and lowered inside the worker task; onPreviewFrame skips frames while it is nonzero.
     */
    private int pendingOcrCount = 0;
    /**
     * Applies the camera parameters with the same ratio rule as openCamera, then reads the preview
     * size that onPreviewFrame waits for.
     */
    private Runnable cameraSetupTask = new Runnable() {
        @Override
        public void run() {
            if (camera != null) {
                if (isLandscape) {
                    CameraSetting.getInstance(CameraDemo.this).setCameraParameters(
                            CameraDemo.this, previewHolder, CameraDemo.this, camera,
                            (float) srcWidth / srcHeight, cameraRegions, false,
                            cameraOrientation, isMobilePhoneMode);
                } else {
                    CameraSetting.getInstance(CameraDemo.this).setCameraParameters(
                            CameraDemo.this, previewHolder, CameraDemo.this, camera,
                            (float) srcHeight / srcWidth, cameraRegions, false,
                            cameraOrientation, isMobilePhoneMode);
                }
                previewSize = camera.getParameters().getPreviewSize();
            }
            //打开或关闭闪光灯
            if (SharedPreferencesHelper.getBoolean(CameraDemo.this, "isOpenFlash", false)) {
                CameraSetting.getInstance(CameraDemo.this).openCameraFlash(camera);
                ((TextView) findViewById(R.id.tv_flash)).setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.mipmap.icon_scan_flash_on), null, null);
            } else {
                CameraSetting.getInstance(CameraDemo.this).closedCameraFlash(camera);
                ((TextView) findViewById(R.id.tv_flash)).setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.mipmap.icon_scan_flash), null, null);
            }
        }
    };


    /**
     * Stops the preview but keeps the camera open (way 1), then opens ScanResultActivity with
     * "pic" set to the first saved image path and "num" set to the recognized text.
     */
    public Runnable showResultTask = new Runnable() {
        @Override
        public void run() {
            releaseCamera(1);
            regionPosition = recogOpera.regionPos;
            recognizedValues.clear();
            recognizedValues.add(resultList.get(0).resultValue);
            Intent intent = new Intent(CameraDemo.this,
                    ScanResultActivity.class);
            intent.putExtra("pic", savePaths.get(0));
            intent.putExtra("num", recogResult.result);
            startActivity(intent);
        }
    };

    /**
     * Closes the camera fully and finishes. It is used on a back request, run directly by
     * requestBack or posted by the OCR worker.
     */
    public Runnable closeAndFinishTask = new Runnable() {
        @Override
        public void run() {
            releaseCamera(0);
            finish();
        }
    };



}
