/*
 * Lets the user file an after-sales return for the single item passed in the launching intent
 * under "good". It shows the item's details and lets the user pick a return quantity from 1 up to
 * the item's returnable count. The user can also attach up to four photos from the camera or a
 * picker and must type a reason. Photos flow from onActivityResult through uploadImages to
 * AgreementUploader, whose onUploadResult callbacks insert them into picList and refresh the
 * PicAddLayout. Submitting builds an AddReturnsRequest for CartPresenter, and onSubmitResult
 * closes the screen on success. One loading dialog is shared by uploads and submission.
 */
package com.velnerel.autoparts.trade;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.PicAdd;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.request.AddReturnsRequest;
import com.velnerel.autoparts.upload.AgreementUploader;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.permission.PermissionResultListener;
import com.velnerel.autoparts.enquiry.widget.PicAddLayout;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.autoparts.mine.dialog.ChosePhotoSelectDialog;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplayReturnsActivity extends BaseActivity implements AgreementUploader.UploadListener, CartPresenter.ReturnsListener, PicAddLayout.Listener {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_th)
    TextView tvTh;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oe)
    TextView tvOe;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;
    @BindView(R.id.tv_pinzhi)
    TextView tvPinzhi;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.tv_dcount)
    TextView tvDcount;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.pal)
    PicAddLayout       pal;
    @BindView(R.id.et_txt)
    EditText           etTxt;
    @BindView(R.id.tv_submit)
    TextView           tvSubmit;
    /**
     * Pictures shown in the grid. It always ends with the type-1 entry seeded in initView, because
     * uploads insert just before the last element and submission skips type 1.
     */
    List<PicAdd> picList = new ArrayList<>();
    AgreementUploader uploader;
    /**
     * Number of uploads started but not yet reported back; the loading dialog is dismissed when it
     * returns to zero.
     */
    int pendingUploads;
    /**
     * Target file of the latest camera capture, read back when request code 100 returns.
     */
    File photoFile;
    CartPresenter returnsPresenter;
    ShopGood      good;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_returns);
        ButterKnife.bind(this);
        // Without an item there is nothing to show, so the activity finishes. finish does not stop
        // the rest of onCreate, which is why initView is guarded again below.
        good = (ShopGood) getIntent().getSerializableExtra("good");
        if (good == null)
            finish();
        // Both helpers report back through listener interfaces, so they are created and hooked up
        // before any user action can start an upload or a submit.
        uploader = new AgreementUploader();
        uploader.setListener(this);
        returnsPresenter = new CartPresenter();
        returnsPresenter.setListener(this);
        loadingDialog = new LoadingDialog(this);
        if (good != null)
            initView();
    }

    private void initView() {
        xtb.setTitle("申请售后");
        // The grid is capped at four pictures; the one type-1 entry seeded here is the add tile
        // that triggers onAddClick.
        pal.setMaxCount(4);
        pal.setListener(this);
        picList.add(new PicAdd(1));
        pal.setData(picList);
        tvOrderNo.setText("订单编号：" + good.orderNo);
        ImageLoader.getInstance().load(good.getFirstImage(), ivPic, R.mipmap.pic_error, R.mipmap.pic_error);
        // A missing part number is shown as "--" instead of a blank.
        tvOe.setText(StringUtil.isEmpty(good.getSn()) ? "--" : good.getSn());
        tvName.setText(good.getName());
        tvPrice.setText("￥" + PriceFormatter.format(good.getPrice()));
        tvPinzhi.setText(good.getQuality());
        tvBrandName.setText(good.getBrandName());
        tvBrandName.setVisibility(StringUtil.isEmpty(good.getBrandName()) ? View.GONE : View.VISIBLE);
        tvCount.setText("x" + good.getQuantity());
        //拼接描述
        StringBuffer stringBuffer = new StringBuffer();
        if (good.getPartFrom() == 1)
            stringBuffer.append("货源地：" + good.getProvince() + good.getCity() + "；");
        if (!StringUtil.isEmpty(good.getChannel())) {
            stringBuffer.append(good.getChannel());
            stringBuffer.append(good.getDays() > 0 ? "：" + good.getDays() + "天；" : "；");
        }
        if (!StringUtil.isEmpty(good.getAssurance()))
            stringBuffer.append("质保：" + good.getAssurance() + "；");
        if (!StringUtil.isEmpty(good.getCarModel()))
            stringBuffer.append("适用车型：" + good.getCarModel() + "；");
        if (!StringUtil.isEmpty(good.getOrigin()))
            stringBuffer.append("产地：" + good.getOrigin() + "；");
        if (!StringUtil.isEmpty(good.getMemo()))
            stringBuffer.append(good.getMemo() + "；");
        // Drops the final separator, so an item with only origin O shows "产地：O"; an empty buffer
        // stays empty.
        tvDes.setText(stringBuffer.toString().endsWith("；") ? stringBuffer.substring(0, stringBuffer.length() - 1) : stringBuffer.toString());
        tvTip.setText(good.getReturnsSize() + "个已申请售后");
        // INVISIBLE rather than GONE keeps the row's space when there are no earlier requests.
        tvTip.setVisibility(good.getReturnsSize() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The stepper starts at 1, so minus starts disabled and plus is enabled only if more than
        // one unit is returnable.
        tvDcount.setText("1");
        ivJian.setImageResource(R.mipmap.icon_minus_disable);
        ivPlus.setImageResource(good.getEnableReturnSize() > 1 ? R.mipmap.icon_plus_enable : R.mipmap.icon_plus_disable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener keeps late upload callbacks from touching this activity's views;
        // the presenter is released as well.
        uploader.setListener(null);
        returnsPresenter.detach();
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionManager, which completes the request started in
        // checkPermissions by calling its onAllGranted or onDenied.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * Requests camera and storage together and reports one boolean. On any denial it rechecks
     * both, so the toast names exactly what is still missing; e.g. storage granted but camera
     * refused shows the camera-only prompt.
     */
    private void checkPermissions(final PermissionResultListener listener) {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionListener callback = new PermissionListener() {
            @Override
            public void onAllGranted() {
                listener.onResult(true);
            }

            @Override
            public void onDenied(String permission) {
                boolean cameraPermission = PermissionManager.getInstance().hasPermission(ApplayReturnsActivity.this, Manifest.permission.CAMERA);
                boolean storagePermission = PermissionManager.getInstance().hasPermission(ApplayReturnsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                String tip = null;
                if (!cameraPermission && !storagePermission) {
                    tip = "请打开存储和相机权限";
                    ToastUtil2.show(tip);
                } else if (!cameraPermission) {
                    tip = "请打开相机权限";
                    ToastUtil2.show(tip);
                } else if (!storagePermission) {
                    tip = "请打开存储权限";
                    ToastUtil2.show(tip);
                }
                listener.onResult(false);
            }
        };
        PermissionManager.getInstance().requestPermissions(this, permissions, callback);
    }

    @Override
    public void onAddClick() {
        // Source 0 is the camera and 1 is the picker; both go through the permission check first,
        // and any other value does nothing.
        new ChosePhotoSelectDialog(this, new ChosePhotoSelectDialog.PhotoSelectListener() {
            @Override
            public void onOptionSelected(int where) {
                switch (where) {
                    case 0:
                        checkPermissions(new PermissionResultListener() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if (isSuccess)
                                    takePhoto();
                            }
                        });
                        break;
                    case 1:
                        checkPermissions(new PermissionResultListener() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if (isSuccess)
                                    pickPhotos();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    private void takePhoto() {
        // A timestamped name in the storage dir keeps captures distinct, and the file is kept in
        // photoFile so onActivityResult can find it.
        photoFile = new File(StorageUtil.getDir() + System.currentTimeMillis() + ".jpg");
        String authority = getPackageName() + ".provider";
        Uri fileUri = Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, authority, photoFile) : Uri.fromFile(photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 100);
    }

    private void pickPhotos() {
        Intent intent = new Intent(this, PicSelectActivity.class);
        // picList also holds the add entry, so 5 minus its size is the free slots out of four;
        // e.g. two photos plus the placeholder leave 5 - 3 = 2.
        intent.putExtra("count", 5 - picList.size());
        startActivityForResult(intent, 101);
    }

    @Override
    public void onUploadResult(int type, String url, String path) {
        // Every callback ends one upload whether or not it worked, but only a non-empty path is
        // added to the grid.
        boolean allDone;
        synchronized (this) {
            allDone = --pendingUploads == 0;
        }
        if (allDone)
            loadingDialog.dismiss();
        if (!StringUtil.isEmpty(path)) {
            // Inserted at size - 1 so the add entry stays last.
            picList.add(picList.size() - 1, new PicAdd(url, path));
            pal.setData(picList);
        }
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onSubmitResult(boolean isSuccess) {
        // The dialog closes on both outcomes, but the screen closes only on success, so the user
        // can retry after a failure.
        loadingDialog.dismiss();
        if (isSuccess) {
            ToastUtil2.show("申请成功！");
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch anywhere hides the soft keyboard before the normal dispatch.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or picker results are ignored.
        if (resultCode != RESULT_OK)
            return;
        List<String> photos = null;
        switch (requestCode) {
            case 100://拍照返回
                if (photoFile == null)
                    return;
                // Tells the media scanner about the new file so it shows up in the gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
                photos = new ArrayList<>();
                photos.add(photoFile.getAbsolutePath());
                break;
            case 101://相册返回
                // The picker returns its chosen paths as a serializable list under "list".
                photos = (List<String>) data.getSerializableExtra("list");
                break;
            default:
                return;
        }

        uploadImages(photos);
    }

    private void uploadImages(final List<String> photos) {
        // The dialog is shown on the calling thread, while the upload calls run through
        // ThreadUtil; a null list starts no uploads.
        loadingDialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (photos != null) {
                    // Raised for the whole batch before any upload call so onUploadResult, which
                    // lowers it, finds every started upload counted.
                    synchronized (ApplayReturnsActivity.this) {
                        pendingUploads += photos.size();
                    }
                    for (String path : photos) {
                        uploader.upload(0, "order_returns", path);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.iv_jian, R.id.iv_plus})
    public void onViewClicked(View view) {
        // The current count lives only in tvDcount's text, and the stepper keeps it between 1 and
        // getEnableReturnSize(). For example, with 3 returnable, pressing plus at 2 shows 3 and
        // disables plus, and pressing minus then enables it again.
        int dCount = 0;
        switch (view.getId()) {
            case R.id.iv_jian:
                dCount = Integer.valueOf(tvDcount.getText().toString());
                if (dCount == 1)
                    return;
                tvDcount.setText((--dCount) + "");
                ivJian.setImageResource(dCount > 1 ? R.mipmap.icon_minus_enable : R.mipmap.icon_minus_disable);
                ivPlus.setImageResource(dCount == good.getEnableReturnSize() ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);
                break;
            case R.id.iv_plus:
                dCount = Integer.valueOf(tvDcount.getText().toString());
                if (dCount == good.getEnableReturnSize())
                    return;
                tvDcount.setText((++dCount) + "");
                ivJian.setImageResource(dCount > 1 ? R.mipmap.icon_minus_enable : R.mipmap.icon_minus_disable);
                ivPlus.setImageResource(dCount == good.getEnableReturnSize() ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);
                break;
            case R.id.tv_submit:
                // A reason is required; an empty or whitespace-only reason stops the submit with a
                // prompt.
                String content = etTxt.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    ToastUtil2.show("请输入申请原因");
                    return;
                }
                StringBuffer images = new StringBuffer();
                // Joins the URLs of all real pictures with commas, skipping the type-1 add entry;
                // e.g. images a and b give "a,b", and with none an empty string is sent.
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).type != 1)
                        images.append(picList.get(i).getImage() + ",");
                }
                // Stays visible until onSubmitResult dismisses it.
                loadingDialog.show();
                AddReturnsRequest r = new AddReturnsRequest(good.getId(), Integer.valueOf(tvDcount.getText().toString()), content, StringUtil.isEmpty(images.toString()) ? "" : images.substring(0, images.length() - 1));
                returnsPresenter.addReturns(r);
                break;
        }
    }
}
