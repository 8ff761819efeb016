/*
 * Settings screen of the personal center: it shows the current user's profile, opens an edit
 * screen for each field, logs out and changes the avatar. Values are reloaded from
 * AppState.currentUser in every onResume, so edits made in SettingChangeActivity appear on return
 * without any result handling. The avatar path is a chain of activity results: the camera (100) or
 * the picker (101) yields an image path, cropImage starts the clip screen (102), and its output
 * goes to uploadIcon, inherited from AvatarPresenter. Both image sources first need camera and
 * storage permission, and the system's answer is routed back through PermissionManager.
 */
package com.velnerel.autoparts.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ContactWay;
import com.velnerel.autoparts.mine.center.AvatarPresenter;
import com.velnerel.autoparts.mine.dialog.ChosePhotoSelectDialog;
import com.velnerel.autoparts.permission.PermissionCallback;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.pic.clip.ClipImageActivity;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.RoundImageView;

import java.io.File;
import java.util.List;

//个人中心-设置
public class SettingActivity extends AvatarPresenter {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.riv_photo)
    RoundImageView rivPhoto;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_right_item4)
    ImageView ivRightItem4;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_userQQ)
    TextView tvUserQQ;
    @BindView(R.id.tv_userWeixin)
    TextView tvUserWeixin;
    @BindView(R.id.tv_userPwd)
    TextView tvUserPwd;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_tip6)
    TextView tvTip6;
    @BindView(R.id.iv_right_item6)
    ImageView ivRightItem6;
    @BindView(R.id.tv_tip5)
    TextView tvTip5;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;
    @BindView(R.id.rl_companyName)
    RelativeLayout rlCompanyName;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.rl_Name)
    RelativeLayout rlName;
    @BindView(R.id.iv_right_item3)
    ImageView ivRightItem3;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.iv_right_item2)
    ImageView ivRightItem2;
    @BindView(R.id.iv_right_item5)
    ImageView ivRightItem5;
    @BindView(R.id.iv_head)
    TextView ivHead;
    @BindView(R.id.iv_right_item0)
    ImageView ivRightItem0;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;

    /**
     * Target file of the last camera launch. It is kept as a field because the camera writes to
     * the Uri it was given and returns no path, so the result for request 100 reads the file back
     * from here.
     */
    private File photoFile;


    /*0.修改公司名，1.修改用户名，2.修改密码，3.修改QQ，4.修改微信号*/
    @OnClick({R.id.rl_pwd, R.id.rl_Name, R.id.rl_companyName, R.id.rl_weixin, R.id.rl_qq, R.id.tv_exit, R.id.rl_photo})
    public void onViewClicked(View view) {
        // Type code sent to SettingChangeActivity, as listed above; the exit and photo branches
        // leave it unused.
        int type = 0;
        switch (view.getId()) {
            case R.id.rl_pwd:
                type = 2;
                navigateForResult(SettingChangeActivity.class, type);
                break;
            case R.id.rl_Name:
                type = 1;
                navigateForResult(SettingChangeActivity.class, type);
                break;
            case R.id.rl_companyName:
                type = 0;
                navigateForResult(SettingChangeActivity.class, type);
                break;
            case R.id.rl_weixin:
                type = 4;
                navigateForResult(SettingChangeActivity.class, type);
                break;
            case R.id.rl_qq:
                type = 3;
                navigateForResult(SettingChangeActivity.class, type);
                break;
            case R.id.tv_exit:
                AppState.resetUserState();
                navigateTo(MainActivity.class);
                break;
            case R.id.rl_photo://用户头像
                // Dialog option 0 takes a new photo and option 1 picks an existing one. Both ask
                // for camera and storage permission first and stop if it is refused.
                new ChosePhotoSelectDialog(this, new ChosePhotoSelectDialog.PhotoSelectListener() {
                    @Override
                    public void onOptionSelected(int idx) {
                        if (idx == 0) {//拍摄
                            requestCameraAndStoragePermission(new PermissionCallback() {
                                @Override
                                public void onResult(boolean isGranted) {
                                    if (isGranted) {
                                        takePhoto();
                                    }
                                }
                            });
                        } else if (idx == 1) {//选择图片
                            requestCameraAndStoragePermission(new PermissionCallback() {
                                @Override
                                public void onResult(boolean isGranted) {
                                    if (isGranted) {
                                        choosePhoto();
                                    }
                                }
                            });
                        }
                    }
                }).show();
                break;
        }
    }

    //申请存储和相机权限
    private void requestCameraAndStoragePermission(final PermissionCallback callback) {
        // Both permissions are asked for in one request, even for picking from the gallery, so
        // choosing a photo also needs camera access.
        String[] STORAGE_PERMISSION = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionManager.getInstance().requestPermissions(this,
                STORAGE_PERMISSION, new PermissionListener() {
                    @Override
                    public void onAllGranted() {
                        callback.onResult(true);
                    }

                    @Override
                    public void onDenied(String permission) {
                        // Rechecks each permission on its own to pick the message: both missing,
                        // only the camera, or only storage. The callback always gets false here,
                        // even when neither check finds a gap and no message appears.
                        boolean isCamera = PermissionManager.getInstance().hasPermission(SettingActivity.this, Manifest.permission.CAMERA);
                        boolean isStoright = PermissionManager.getInstance().hasPermission(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!isCamera && !isStoright) {
                            ToastUtils.show("请打开存储和相机权限");
                        } else if (!isCamera) {
                            ToastUtils.show("请打开相机权限");
                        } else if (!isStoright) {
                            ToastUtils.show("请打开存储权限");
                        }
                        callback.onResult(false);
                    }
                });

    }

    //初始化
    private void initViews() {
        xtb.setTitle("设置");
    }

    /*跳转裁剪图片*/
    private void cropImage(String imagePath) {
        // Empty or null paths stop here, so the crop screen never opens without an image.
        if (ValidateUtils.isEmpty(imagePath)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("path", imagePath);
        startActivityForResult(intent, 102);
    }

    //动态获取用户个人信息
    @Override
    public void refreshUserInfo() {
        // Reads AppState.currentUser again on every onResume. The QQ and WeChat values both come
        // from the single contact-way JSON string.
        tvNumber.setText(maskMobile(AppState.currentUser.getMobile()));
        tvCompanyName.setText(AppState.currentUser.getCompanyName());
        tvUserName.setText(AppState.currentUser.getDisplayName());
        tvUserQQ.setText(getContactInfo(AppState.currentUser.getContactWay(), true));
        tvUserWeixin.setText(getContactInfo(AppState.currentUser.getContactWay(), false));
        rivPhoto.loadImage(AppState.currentUser.getIconUrl(), R.mipmap.default_user, R.mipmap.default_user);
    }

    //从联系方式json中取出QQ号或微信号
    private String getContactInfo(String js, boolean isQQ) {
        // Parses the JSON as a list of ContactWay and returns the info of the first entry whose
        // way is exactly QQ, or exactly 微信 (WeChat) when isQQ is false. Empty input, a null list
        // or no match all give an empty string. With two QQ entries, only the first counts.
        String types = "";
        if (ValidateUtils.isEmpty(js)) {
            return "";
        }
        List<ContactWay> list = GsonUtils.getGson().fromJson(js, new TypeToken<List<ContactWay>>() {
        }.getType());
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (isQQ) {
                    if ("QQ".equals(list.get(i).getWay())) {
                        types = list.get(i).getInfo();
                        break;
                    }
                } else {
                    if ("微信".equals(list.get(i).getWay())) {
                        types = list.get(i).getInfo();
                        break;
                    }
                }
            }
        }
        return types;
    }

    /*选取图片*/
    private void choosePhoto() {
        Intent intent = new Intent(this, PicSelectActivity.class);
        // Limits the picker to one image; its result under request 101 returns a list, and only
        // the first path in it is used.
        intent.putExtra("count", 1);
        startActivityForResult(intent, 101);
    }

    /*拍照获取图片*/
    private void takePhoto() {
        // Photos go to an autoparts folder at the root of external storage, created on demand.
        // Each file is named by the current time in milliseconds plus .jpg, so successive shots
        // get distinct files.
        String dirs = Environment.getExternalStorageDirectory() + "/autoparts/";
        File dir = new File(dirs);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        photoFile = new File(dirs + System.currentTimeMillis() + ".jpg");
        Uri imageUri;
        //通过FileProvider创建一个content类型的Uri,进行封装
        String prName = getPackageName() + ".provider";
        if (Build.VERSION.SDK_INT > 23) {
            imageUri = FileProvider.getUriForFile(this, prName, photoFile);
        } else {
            imageUri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 100);
    }

    //电话中间隐藏
    private String maskMobile(String number) {
        // When ValidateUtils accepts the number, the fourth to seventh characters are replaced:
        // 12345678901 becomes 123****8901. A number it rejects is shown unchanged.
        if (ValidateUtils.isPhone(number)) {
            return number.substring(0, 3) + "****" + number.substring(7, number.length());
        }
        return number;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath;
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // The media-scan broadcast makes the new photo visible to the gallery before it
                // goes to the crop screen.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
                imagePath = photoFile.getAbsolutePath();
                cropImage(imagePath);
            } else if (requestCode == 101) {//选择图片后裁剪
                // The picker returns its selection as a serializable list of paths; an empty or
                // missing list leaves the avatar untouched.
                List<String> imagelist = (List<String>) data.getSerializableExtra("list");
                if (imagelist != null && imagelist.size() > 0) {
                    imagePath = imagelist.get(0);
                    cropImage(imagePath);
                }
            } else if (requestCode == 102) {//裁剪后的头像
                // The crop screen returns the cropped file's path under the key path, and
                // uploadIcon takes it from here.
                String imgPath = data.getStringExtra("path");
                uploadIcon(imgPath);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        setContentView(R.layout.activity_setting);
        // Views must be bound before initViews sets the toolbar title; the profile values are
        // filled in later by onResume.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // System permission answers are forwarded to PermissionManager so the listener registered
        // in requestCameraAndStoragePermission can be answered.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate picks up profile changes made in
        // SettingChangeActivity whenever this screen returns to the front.
        refreshUserInfo();
    }
}
