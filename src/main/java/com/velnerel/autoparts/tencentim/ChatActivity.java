/*
 * Hosts a Tencent IM chat with one user. It makes sure the IM SDK is logged in, reads a ChatInfo
 * from the launching intent, shows a ChatFragment for it, and fills the title from the peer's
 * profile with the nickname, a "Company" line and, when a "Phone" value exists, a call button. As
 * the input layout's PermissionListener, it requests storage, camera or audio permission by type,
 * opens a single-image picker whose result is sent through the fragment's input layout, and saves
 * images to storage once storage access is granted. initChat runs from both onCreate and
 * onNewIntent, so a new intent replaces the fragment. Permission results are forwarded to
 * PermissionManager so its callbacks can fire.
 */
package com.velnerel.autoparts.tencentim;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayoutUI;
import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.permission.PermissionResultListener;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.image.okhttp.OkHttpGlideProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements InputLayoutUI.PermissionListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment)
    RelativeLayout fragment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Replaced on every loadChat. onActivityResult sends picked images through it, so it is null
     * until a chat has loaded.
     */
    private ChatFragment chatFragment;
    private ChatInfo chatInfo;
    File photoFile;

    /**
     * The URL of the last image that was saved; a repeat request for the same URL only shows
     * the success toast.
     */
    private String lastImageUrl;


    /**
     * With no IM user id the screen closes at once. If the SDK is not logged in, autoLogin runs
     * first and the chat loads only on success. On failure the app logs out and opens
     * MainActivity, and this activity is not finished here.
     */
    private void initChat(final Intent intent) {
        if (StringUtil.isEmpty(AppConfig.rongId)) {
            ToastUtil2.show("暂未登录，请稍后重试");
            finish();
            return;
        }
        if (TIMManager.getInstance().getLoginStatus() != TIMManager.TIM_STATUS_LOGINED) {
            TIMManager.getInstance().autoLogin(AppConfig.rongId, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    AppConfig.logout();
                    navigateTo(MainActivity.class);
                }

                @Override
                public void onSuccess() {
                    loadChat(intent);
                }
            });
        } else {
            loadChat(intent);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                // phone is set only by the profile lookup in loadChat, which makes this button
                // visible only when a non-empty phone value was found.
                PriceFormatter.callPhone(this, phone);
                break;
        }
    }

    /**
     * Accepts a null listener, because check passes null when it only wants the prompt.
     */
    private void requestStoragePermission(final PermissionResultListener listener) {
        String[] permissions = new String[1];
        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override
            public void onAllGranted() {
                if (listener != null) {

                    listener.onResult(true);
                }
            }

            @Override
            public void onDenied(String permission) {
                boolean hasStoragePermission = PermissionManager.getInstance().hasPermission(ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!hasStoragePermission) {
                    ToastUtil2.show("请打开存储权限");
                }
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        });
    }

    private void closeChat() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        ButterKnife.bind(this);
        initChat(getIntent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        initChat(intent);
    }

    /**
     * Filled from the peer's "Phone" custom profile bytes; it stays null if the lookup fails or
     * has no such entry.
     */
    String phone;

    /**
     * Both the extras bundle and its "chatInfo" entry are required, and the screen closes if
     * either is missing. The whole bundle becomes the ChatFragment's arguments. The profile lookup
     * is asynchronous, and the title falls back to the chat name on an error or an empty result.
     */
    private void loadChat(final Intent intent) {
        //打开聊天界面
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            closeChat();
            return;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (null == chatInfo) {
            closeChat();
            return;
        }
        List<String> users = new ArrayList<>();
        users.add(chatInfo.getId());
        phone = null;
        ivRight.setVisibility(View.INVISIBLE);
        TIMFriendshipManager.getInstance().getUsersProfile(users, false, new TIMValueCallBack() {
            @Override
            public void onError(int code, String desc) {
                tvTitle.setText(chatInfo.getChatName());
            }

            @Override
            public void onSuccess(Object o) {
                showProfile((List<TIMUserProfile>) o);
            }

            public void showProfile(List<TIMUserProfile> timUserProfiles) {
                if (timUserProfiles != null && timUserProfiles.size() > 0) {
                    TIMUserProfile chatterProfile = timUserProfiles.get(0);
                    String nikeName = chatterProfile.getNickName();
                    String company = "";
                    try {
                        // Custom profile values are byte arrays, decoded here with the platform
                        // default charset. A missing "Company" entry throws inside the try and
                        // leaves a title with only the nickname. For example, nickname "A" and
                        // company "B" give the two-line title "A\nB".
                        company = new String((byte[]) chatterProfile.getCustomInfo().get("Company"));
                        String title = nikeName + "\n" + company;
                        // Turns a literal backslash-n sequence inside the company text into a real
                        // line break.
                        title = title.replace("\\n", "\n");
                        tvTitle.setText(title);
                    } catch (Exception e) {
                        tvTitle.setText(nikeName);
                    }
                    try {
                        // A missing "Phone" entry throws, the exception is only printed, and phone
                        // stays null, as loadChat cleared it for this peer.
                        phone = new String((byte[]) chatterProfile.getCustomInfo().get("Phone"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ivRight.setVisibility(StringUtil.isEmpty(phone) ? View.INVISIBLE : View.VISIBLE);
                } else {
                    tvTitle.setText(chatInfo.getChatName());
                }
            }
        });

        // Cancels the notification tagged with the peer's id and numbered 0, so opening the chat
        // clears the notice for that peer.
        MainApplication.instance.notificationManager.cancel(chatInfo.getId(), 0);

        chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replacement go ahead even when this runs from the async
        // login callback after the state has been saved, at the cost of the transaction being lost
        // on restore.
        getFragmentManager().beginTransaction().replace(R.id.fragment, chatFragment).commitAllowingStateLoss();
        TIMFriendshipManager.getInstance().queryUserProfile(chatInfo.getId());
    }


    /**
     * Requests audio and storage together. On denial it names the missing permissions in a toast,
     * and a null listener is allowed.
     */
    private void requestAudioPermission(final PermissionResultListener listener) {
        String[] permissions = new String[2];
        permissions[0] = Manifest.permission.RECORD_AUDIO;
        permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override
            public void onAllGranted() {

                if (listener != null) {
                    listener.onResult(true);
                }
            }

            @Override
            public void onDenied(String permission) {
                boolean hasCameraPermission = PermissionManager.getInstance().hasPermission(ChatActivity.this, Manifest.permission.RECORD_AUDIO);
                boolean hasStoragePermission = PermissionManager.getInstance().hasPermission(ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!hasCameraPermission && !hasStoragePermission) {
                    ToastUtil2.show("请打开存储和录音权限");
                } else if (!hasCameraPermission) {
                    ToastUtil2.show("请打开录音权限");
                } else if (!hasStoragePermission) {
                    ToastUtil2.show("请打开存储权限");
                }

                if (listener != null) {
                    listener.onResult(false);
                }
            }
        });
    }

    private void requestCameraPermission(final PermissionResultListener listener) {
        String[] permissions = new String[2];
        permissions[0] = Manifest.permission.CAMERA;
        permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override
            public void onAllGranted() {
                if (listener != null) {
                    listener.onResult(true);
                }
            }

            @Override
            public void onDenied(String permission) {
                boolean hasCameraPermission = PermissionManager.getInstance().hasPermission(ChatActivity.this, Manifest.permission.CAMERA);
                boolean hasStoragePermission = PermissionManager.getInstance().hasPermission(ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!hasCameraPermission && !hasStoragePermission) {
                    ToastUtil2.show("请打开存储和相机权限");
                } else if (!hasCameraPermission) {
                    ToastUtil2.show("请打开相机权限");
                } else if (!hasStoragePermission) {
                    ToastUtil2.show("请打开存储权限");
                }
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        });
    }

    public void openPicker() {
        Intent intent = new Intent(this, PicSelectActivity.class);
        // Asks the picker for exactly one image; request code 101 is matched in onActivityResult.
        intent.putExtra("count", 1);
        startActivityForResult(intent, 101);
    }

    @Override
    public void save(final String url) {
        saveImageWithPermission(url);
    }

    public void saveImageWithPermission(final String url) {
        // The download starts only after storage is granted; a refusal ends with the storage
        // toast.
        requestStoragePermission(new PermissionResultListener() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {

                    downloadImage(url);
                }
            }
        });
    }

    public void downloadImage(final String url) {
        if (!StringUtil.isEmpty(lastImageUrl)) {
            if (lastImageUrl.equals(url)) {
                ToastUtil2.show("保存成功");
                return;
            }
        }
        // lastImageUrl is recorded only once the image has been saved.
        // Fetches the URL as a file; onResourceReady receives the cached File, and a failure shows
        // only a toast.
        OkHttpGlideProvider.getRequestManager(MainApplication.getInstance()).asFile().load(url).into(new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                saveImage((File) resource, transition);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ToastUtil2.show("下载失败");
            }

            public void saveImage(@NonNull File resource, @Nullable Transition transition) {
                if(resource == null){
                    ToastUtil2.show("下载失败");
                    return;
                }

                try {
                    // The file name is the URL's last path segment with any query removed,
                    // appended to the save path. For example ".../img/abc.jpg?w=100" becomes
                    // "abc.jpg". An existing file with that name is deleted first.
                    String path = StorageUtil.getSavePath() + url.substring(url.lastIndexOf("/") + 1);
                    if (-1 != path.indexOf("?")) {
                        path = path.substring(0, path.indexOf("?"));
                    }
                    File saveFile = new File(path);
                    if (saveFile != null && saveFile.exists()) {
                        saveFile.delete();
                    }
                    com.bilibili.socialize.share.b.c_2.a(resource, saveFile);
                    Uri localUri = Uri.fromFile(saveFile);
                    // The media-scanner broadcast makes the saved file visible to gallery apps
                    // right away.
                    Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                    ChatActivity.this.sendBroadcast(localIntent);
                    lastImageUrl = url;
                    ToastUtil2.show("保存成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil2.show("保存失败");
                }

            }
        });

    }


    @Override
    public void check(int type) {
        // Type 0 is storage, 1 is camera and 2 is audio; any other value is ignored. The listener
        // is null, so each branch only prompts and shows toasts.
        if (type == 0) {
            requestStoragePermission(null);
        } else if (type == 1) {
            requestCameraPermission(null);
        } else if (type == 2) {
            requestAudioPermission(null);
        }
    }

    @Override
    public void choose() {
        openPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only RESULT_OK results are handled. Code 101 sends the first selected path through the
        // chat input layout, code 100 media-scans photoFile and builds a one-item list, and super
        // is always called.
        if (resultCode == RESULT_OK) {
            List<String> mSelectList = null;
            if (requestCode == 100) {//拍照返回

                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(photoFile)));
                mSelectList = new ArrayList<>();
                mSelectList.add(photoFile.getAbsolutePath());

            } else if (requestCode == 101) {
                //相册选择返回
                mSelectList = (List<String>) data.getSerializableExtra("list");
                chatFragment.chatLayout.getInputLayout().sendImage(mSelectList.get(0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forwarding, the PermissionListeners registered by the request methods would
        // never get a result.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

}
