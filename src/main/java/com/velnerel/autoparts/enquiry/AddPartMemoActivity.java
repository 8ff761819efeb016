/*
 * Edits the memo text and photos of one EnquiryPart received in the "part" extra and returns the
 * updated part as the activity result. The photo grid shows part.pics with an "add" placeholder
 * that onCreate appends at the end and save removes. Photos come from the camera (request 100) or
 * a picker (request 101), but only after camera and storage permissions are granted. The resulting
 * paths are uploaded through EnquiryPresenter, and each onUploadFinished inserts one entry before
 * the placeholder. pendingUploads counts uploads still outstanding, so the loader is hidden only
 * when the last one reports back.
 */
package com.velnerel.autoparts.enquiry;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.EnquiryQuotationData;
import com.velnerel.autoparts.api.entity.PicAdd;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.permission.PermissionResultListener;
import com.velnerel.autoparts.enquiry.model.EnquiryPart;
import com.velnerel.autoparts.enquiry.widget.PicAddLayout;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.autoparts.mine.dialog.ChosePhotoSelectDialog;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddPartMemoActivity extends BaseActivity implements EnquiryPresenter.EnquiryView, PicAddLayout.Listener {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.tv_oe)
    TextView tvOe;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_epc)
    LinearLayout llEpc;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.pal)
    PicAddLayout pal;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.loading)
    FullScreenLoadView loading;

    /**
     * Part being edited; while the screen is open, the last entry of its pics list is the
     * placeholder.
     */
    EnquiryPart part;

    /**
     * Target file of the latest camera capture, read back in onActivityResult.
     */
    File photoFile;

    EnquiryPresenter presenter;

    /**
     * Uploads started but not yet reported: uploadPictures adds one per path and onUploadFinished
     * subtracts one.
     */
    int pendingUploads;

    /**
     * Opens PicSelectActivity allowing at most maxCount images; the chosen paths come back under
     * "list" with request code 101.
     */
    private void startPicker(int maxCount) {
        Intent intent = new Intent(this, PicSelectActivity.class);
        intent.putExtra("count", maxCount);
        startActivityForResult(intent, 101);
    }

    /**
     * Requests camera and storage together. On denial each permission is checked again, so the
     * toast names exactly the missing ones, and the listener always receives false.
     */
    private void requestPermissionsThen(final PermissionResultListener listener) {
        PermissionManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onAllGranted() {
                listener.onResult(true);
            }

            @Override
            public void onDenied(String deniedPermission) {
                boolean cameraGranted = PermissionManager.getInstance().hasPermission(AddPartMemoActivity.this, Manifest.permission.CAMERA);
                boolean storageGranted = PermissionManager.getInstance().hasPermission(AddPartMemoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!cameraGranted && !storageGranted) {
                    ToastUtil2.show("请打开存储和相机权限");
                } else if (!cameraGranted) {
                    ToastUtil2.show("请打开相机权限");
                } else if (!storageGranted) {
                    ToastUtil2.show("请打开存储权限");
                }
                listener.onResult(false);
            }
        });
    }

    @Override
    public void onAddClick() {
        new ChosePhotoSelectDialog(this, new ChosePhotoSelectDialog.PhotoSelectListener() {
            @Override
            public void onOptionSelected(int which) {
                // Choice 0 takes a photo and 1 opens the picker; any other value does nothing.
                switch (which) {
                    case 0:
                        requestPermissionsThen(new PermissionResultListener() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    takePhoto();
                                }
                            }
                        });
                        break;
                    case 1:
                        requestPermissionsThen(new PermissionResultListener() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    // pics includes the placeholder, so with 2 photos its size is
                                    // 3 and the picker allows 5 - 3 = 2 more, reaching the grid
                                    // maximum of 4.
                                    startPicker(5 - part.pics.size());
                                }
                            }
                        });
                        break;
                }
            }
        }).show();
    }

    @Override
    public void onStatusChanged(int status, boolean success) {

    }

    @Override
    public void onQuotationLoaded(EnquiryQuotationData data) {

    }

    @Override
    public void onUploadFinished(String error, String result) {
        // The loader is hidden only when this was the last outstanding upload.
        pendingUploads--;
        if (pendingUploads == 0) {
            loading.setVisibility(View.GONE);
        }
        // Inserting at size - 1 keeps the placeholder last; both error and result are stored, so a
        // failed upload still gets an entry.
        part.pics.add(part.pics.size() - 1, new PicAdd(error, result));
        pal.setData(part.pics);
    }

    @Override
    public void onSelectionChanged(boolean valid) {

    }

    @Override
    public void onPartCleared() {

    }

    @Override
    public void onPartReset() {

    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<String> paths;
            // The camera writes its image to photoFile, and the scan broadcast makes it visible to
            // media apps. A code-100 result with no photoFile falls into the else branch and
            // returns, as does any code other than 101.
            if (requestCode == 100 && photoFile != null) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
                paths = new ArrayList<>();
                paths.add(photoFile.getAbsolutePath());
            } else {
                if (requestCode != 101) {
                    return;
                }
                // Picker results carry the chosen paths as a serializable list.
                paths = (List<String>) data.getSerializableExtra("list");
            }
            uploadPictures(paths);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_memo_add);
        ButterKnife.bind(this);
        presenter = new EnquiryPresenter();
        presenter.attachView(this);
        xtb.setTitle("添加备注");
        // Without a part there is nothing to edit, so the screen closes at once.
        part = (EnquiryPart) getIntent().getSerializableExtra("part");
        if (part == null) {
            finish();
            return;
        }
        tvKey.setText(part.keyword);
        // The OE code and 4S reference price are filled only when the part has an EPC match; llEpc
        // is hidden otherwise.
        if (part.matchedPart != null) {
            tvOe.setText(part.matchedPart.getPartCode());
            tvPrice.setText("4S参考价：" + PriceFormatter.format(part.matchedPart.getPrice()));
        }
        etMemo.setText(part.memo);
        pal.setListener(this);
        // Grid capacity of 4, the same limit the 5 - size count reaches when the picker is opened.
        pal.setMaxCount(4);
        //末尾追加"添加图片"占位项
        part.pics.add(new PicAdd(1));
        pal.setData(part.pics);
        llEpc.setVisibility(part.matchedPart == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops presenter callbacks once the screen is gone.
        presenter.detachView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the results to PermissionManager, which then calls the PermissionListener given in
        // requestPermissionsThen.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        // The memo is saved trimmed, so a memo of only spaces becomes empty.
        part.memo = etMemo.getText().toString().trim();
        //移除末尾的占位项
        part.pics.remove(part.pics.size() - 1);
        Intent data = new Intent();
        data.putExtra("part", part);
        setResult(RESULT_OK, data);
        finish();
    }

    private void takePhoto() {
        // File name is the current time in milliseconds, placed under the image directory.
        photoFile = new File(StorageUtil.getImageDir() + System.currentTimeMillis() + ".jpg");
        Uri imageUri;
        String authority = getPackageName() + ".provider";
        // On API levels above 23 the camera gets a content URI from FileProvider, using the
        // package name plus ".provider" as the authority; lower levels use a plain file URI.
        if (Build.VERSION.SDK_INT > 23) {
            imageUri = FileProvider.getUriForFile(this, authority, photoFile);
        } else {
            imageUri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 100);
    }

    private void uploadPictures(final List<String> paths) {
        loading.setVisibility(View.VISIBLE);
        if (paths != null) {
            pendingUploads += paths.size();
        }
        // Loading is shown on the calling thread, then uploads are started from a background
        // thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // A null path list starts no upload.
                if (paths != null) {
                    for (String p : paths) {
                        presenter.uploadPicture(p);
                    }
                }
            }
        });
    }
}
