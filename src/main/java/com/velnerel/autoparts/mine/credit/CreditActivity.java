/*
 * Shows the user's credit account by asking CreditPresenter for the credit info and then placing
 * either an application fragment or a bill-detail fragment in the container, depending on the
 * result. The loading overlay covers each request and upload and is hidden by the matching
 * callback. Agreement files upload in the background, and a count of uploads in flight decides
 * when the overlay goes away. The loaded info stays in a field that DetailFragment reads and that
 * is handed on to the bill-history screen.
 */
package com.velnerel.autoparts.mine.credit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.CreditInfo;
import com.velnerel.autoparts.api.request.ApplyRequest;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.upload.AgreementUploader;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import java.util.List;

/**
 * 我的挂账
 */

public class CreditActivity extends BaseActivity {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.ll_container)
    FrameLayout llContainer;
    @BindView(R.id.loading)
    FullScreenLoadView loading;
    CreditPresenter presenter;
    ApplyFragment applyFragment;
    DetailFragment detailFragment;

    AgreementUploader agreementUploader;

    /**
     * Uploads started but not yet reported back by the uploader's listener; when it returns to
     * zero the overlay is hidden.
     */
    int pendingUploads;

    /**
     * Null until the presenter reports back; DetailFragment reads this field directly from the
     * activity.
     */
    CreditInfo creditInfo;

    public void uploadAgreements(final int type, final List<String> agreements) {
        // Shown on the calling thread before the background loop starts, since the loop itself
        // touches no views.
        loading.setVisibility(View.VISIBLE);
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // A null list starts no upload.
                if (agreements != null) {
                    synchronized (CreditActivity.this) {
                        pendingUploads += agreements.size();
                    }
                    for (String url : agreements) {
                        agreementUploader.upload(type, "agreement", url);
                    }
                }
            }
        });
    }

    /**
     * The overlay stays up until onApplyResult reports the outcome.
     */
    public void submitApply(ApplyRequest request) {
        loading.setVisibility(View.VISIBLE);
        presenter.applyCredit(request);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        // Views must be bound before xtb is used below.
        ButterKnife.bind(this);

        xtb.setTitle("我的挂账");

        agreementUploader = new AgreementUploader();
        agreementUploader.setListener(new AgreementUploader.UploadListener() {
            @Override
            public void onUploadResult(int position, String name, String path) {
                boolean allDone;
                synchronized (CreditActivity.this) {
                    pendingUploads--;
                    allDone = pendingUploads == 0;
                }
                if (allDone) {
                    loading.setVisibility(View.GONE);
                }
                applyFragment.showImage(position, path);
            }
        });
        presenter = new CreditPresenter();
        // Both callbacks are registered before loadCreditInfo, so the first result finds them in
        // place.
        presenter.setCallback(new CreditPresenter.BillDetailCallback() {
            @Override
            public void onApplyResult(boolean ret) {
                super.onApplyResult(ret);
                loading.setVisibility(View.GONE);
                if (ret) {
                    // State 1 is one of the states that select ApplyFragment in
                    // onCreditInfoLoaded.
                    applyFragment.setState(1);
                }
            }

            @Override
            public void onCreditInfoLoaded(CreditInfo info) {
                super.onCreditInfoLoaded(info);
                loading.setVisibility(View.GONE);
                creditInfo = info;
                // Example: no info, no credit, or a state of 1 or 4 leads to ApplyFragment, which
                // gets state 0 when credit is absent; any other state, say 2, gets the
                // bill-history button and DetailFragment.
                if (creditInfo == null || creditInfo.getCredit() == null || creditInfo.getCredit().getState() == 1 ||
                        creditInfo.getCredit().getState() == 4) {
                    applyFragment = ApplyFragment.newInstance(creditInfo == null || creditInfo.getCredit() == null ? 0 : creditInfo.getCredit().getState(),
                        creditInfo == null ? null : creditInfo.getCreditContractUrl());
                    // commitAllowingStateLoss is used because the result may arrive after the
                    // activity has saved its state, where a plain commit would throw.
                    getSupportFragmentManager().beginTransaction().replace(R.id.ll_container, applyFragment).commitAllowingStateLoss();
                } else {
                    xtb.setRight("历史账单");
                    xtb.setRightClickListener(new XToolbar.RightClickListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(CreditActivity.this, BillHistoryActivity.class);
                            intent.putExtra("info", creditInfo);
                            startActivity(intent);
                        }
                    });
                    detailFragment = DetailFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.ll_container, detailFragment).commitAllowingStateLoss();
                }
            }
        });
        presenter.loadCreditInfo();
    }

    /**
     * Camera photo for ApplyFragment: type 1 contract, 2 ID front, 3 ID back. The photo is saved
     * under autoparts/ on external storage and handed to uploadAgreements with its type.
     */
    public void capturePhoto(final int type) {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override
            public void onAllGranted() {
                String dirs = Environment.getExternalStorageDirectory() + "/autoparts/";
                File dir = new File(dirs);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                photoFile = new File(dirs + System.currentTimeMillis() + ".jpg");
                Uri imageUri = Build.VERSION.SDK_INT > 23
                        ? FileProvider.getUriForFile(CreditActivity.this, getPackageName() + ".provider", photoFile)
                        : Uri.fromFile(photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 100 + type);
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.show("请打开存储和相机权限");
            }
        });
    }

    /**
     * Album pictures for ApplyFragment, at most max of them, handed to uploadAgreements with the
     * type.
     */
    public void selectPhotos(int type, int max) {
        Intent intent = new Intent(this, PicSelectActivity.class);
        intent.putExtra("count", max);
        startActivityForResult(intent, 200 + type);
    }

    /**
     * Target of the latest camera capture, read back when the camera returns.
     */
    File photoFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode > 100 && requestCode < 200 && photoFile != null) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
            List<String> paths = new ArrayList<>();
            paths.add(photoFile.getAbsolutePath());
            uploadAgreements(requestCode - 100, paths);
        } else if (requestCode > 200 && data != null) {
            uploadAgreements(requestCode - 200, (List<String>) data.getSerializableExtra("list"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching both listeners keeps late upload or presenter results from touching the views
        // of a destroyed activity.
        agreementUploader.setListener(null);
        presenter.setCallback(null);
    }
}
