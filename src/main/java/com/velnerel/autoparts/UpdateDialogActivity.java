/*
 * Shows an update prompt built from an UpdateEntity passed in the "data" extra, downloads the APK
 * and hands it to the system installer. The tv_ok label doubles as the state: "立即升级" starts a
 * download, a progress label means a download is running and a click cancels it, and "安装" installs
 * the file already on disk. Downloads are renamed to the fixed name from getApkFile, which lets
 * onCreate detect a finished earlier download. resetUpdateButton restores the start state after
 * errors. Every tv_ok action first goes through the storage permission request.
 */
package com.velnerel.autoparts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.api.entity.UpdateEntity;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.permission.PermissionResultListener;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.xhero.download.DownloadListener;
import com.velnerel.xhero.download.DownloadManager;
import com.velnerel.xhero.util.Logger;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.util.StringUtil;

import java.io.File;

public class UpdateDialogActivity extends Activity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_cancel_line)
    View tvCancelLine;
    @BindView(R.id.ll_op)
    LinearLayout llOp;
    /**
     * Set once in onCreate, then read by every later method. The activity finishes straight away
     * when it is missing.
     */
    UpdateEntity updateEntity;
    /**
     * Handle of the running download, kept so a later tv_ok click can cancel it. It stays null
     * until the first download starts.
     */
    DownloadListener downloadTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_update);
        ButterKnife.bind(this);

        // Together with onKeyDown, this keeps the dialog open until one of its own buttons closes
        // it.
        setFinishOnTouchOutside(false);
        updateEntity = (UpdateEntity) getIntent().getSerializableExtra("data");
        // Without a version or a download URL there is nothing to show or fetch, so the activity
        // closes at once.
        if (updateEntity == null || StringUtil.isEmpty(updateEntity.getVersion()) || StringUtil.isEmpty(updateEntity.getDownLoadUrl())) {
            finish();
        } else {
            // A forced update hides the cancel button and its divider, so the prompt cannot be
            // skipped.
            if (updateEntity.isForce()) {
                tvCancel.setVisibility(View.GONE);
                tvCancelLine.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(updateEntity.getContent())) {
                // Both the ASCII and the full-width semicolon act as line breaks, so "Fix A;Fix
                // B；Fix C" shows as three lines.
                tvContent.setText(updateEntity.getContent().replaceAll(";", "\n")
                        .replaceAll("；", "\n"));
            }
            tvVersion.setText("v" + updateEntity.getVersion());
            // If a file for this version is already on disk from an earlier download, the dialog
            // goes straight to the install label with a full bar.
            File file = getApkFile();
            if (file != null && file.exists()) {
                tvOk.setText("安装");
                pb.setProgress(100);
            }
        }
    }

    private File getApkFile() {
        // No separator is added between the directory and the name. For example, version "2.1.0"
        // gives getDownloadDir() followed by "91autoparts_2.1.0.apk".
        String path = StorageUtil.getDownloadDir() + "91autoparts_" + updateEntity.getVersion() + ".apk";
        return new File(path);
    }

    /**
     * 屏蔽所有按键（包括返回键）
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, including back, so the buttons are the only way out.
        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // When getForce() returns 1, the key "<version>_<versionCode>" (for example
                // "2.1.0_35") is saved in AppConfig.noTipVersion and in the "enviroment"
                // preferences. The write is skipped if the key is already the stored value.
                if (updateEntity.getForce() == 1) {
                    String version = updateEntity.getVersion() + "_" + updateEntity.getVersionCode();
                    if (StringUtil.isEmpty(AppConfig.noTipVersion) || !AppConfig.noTipVersion.equals(version)) {
                        AppConfig.noTipVersion = version;
                        SharedPreferences preferences = MainApplication.getInstance().getSharedPreferences("enviroment", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("noTipVersion", AppConfig.noTipVersion);
                        editor.commit();
                    }
                }
                finish();
                // Uses show_fadeout as the closing animation instead of the default.
                this.overridePendingTransition(0, R.anim.show_fadeout);
                break;
            case R.id.tv_ok:
                requestStoragePermission(new PermissionResultListener() {
                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted) {
                            // The current label picks the action, so these text constants must
                            // match the labels set in onCreate, resetUpdateButton and the download
                            // callbacks.
                            if ("立即升级".equals(tvOk.getText())) {
                                //开始下载
                                tvOk.setText("取消(0%)");
                                // Cancel stays hidden while downloading. resetUpdateButton or
                                // onComplete shows it again for optional updates.
                                tvCancel.setVisibility(View.GONE);
                                tvCancelLine.setVisibility(View.GONE);
                                startDownload();
                            } else if ("安装".equals(tvOk.getText())) {
                                //安装
                                File file = getApkFile();
                                if (file != null && file.exists()) {
                                    installApk(file);
                                } else {
                                    // The file has disappeared since the label was set, so the
                                    // dialog falls back to the download state.
                                    resetUpdateButton();
                                }
                            } else {
                                //取消
                                if (downloadTask != null) {
                                    // Any label other than the two above is the progress label
                                    // shown during a download.
                                    downloadTask.cancel();
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    private void installApk(File file) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String authority = getPackageName() + ".provider";
            Uri fileUri = Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                    ? FileProvider.getUriForFile(this, authority, file) : Uri.fromFile(file);
            // Lets the installer read the content URI from the FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            // Failures, such as no app being able to handle the intent, are only logged and the
            // dialog keeps its current state.
            Logger.error("installAPKFile exception:%s", e.toString());
        }
    }

    private void startDownload() {
        // The file lands in the download directory under a name chosen by the download library.
        // onComplete renames it to the getApkFile name.
        downloadTask = DownloadManager.getInstance().download(updateEntity.getDownLoadUrl(),
                StorageUtil.getDownloadDir(), new DownloadListener.Callback() {
                    @Override
                    public void onError() {
                        ToastUtil2.show("下载失败");
                        resetUpdateButton();
                    }

                    @Override
                    public void onProgress(long current, long max) {
                        // Turns bytes into a percentage. For current 512 and max 2048: 0.25 ×
                        // 10000 = 2500, then 2500 / 100 = 25.
                        int progress = (int) ((current * 1.0f / max) * 10000 / 100);
                        tvOk.setText("取消（" + progress + "%)");
                        pb.setProgress(progress);
                    }

                    @Override
                    public void onComplete(String path) {
                        File file = new File(path);
                        if (file != null && file.exists()) {
                            String apkName = "91autoparts_" + updateEntity.getVersion() + ".apk";
                            File newFile = new File(StorageUtil.getDownloadDir() + apkName);
                            // The boolean from renameTo is ignored; the exists check below decides
                            // whether the move worked.
                            file.renameTo(newFile);
                            if (newFile != null && newFile.exists()) {
                                tvOk.setText("安装");
                                if (!updateEntity.isForce()) {
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancelLine.setVisibility(View.VISIBLE);
                                }
                                // Installation starts at once. The "安装" label lets the user retry
                                // if the installer is closed.
                                installApk(newFile);
                            } else {
                                resetUpdateButton();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returns the dialog to its start state when the library reports the task
                        // finished.
                        resetUpdateButton();
                    }
                });
    }

    /**
     * Shared fallback for errors, cancellation and a missing file. It restores the start label and
     * an empty bar, and shows the cancel button again unless the update is forced.
     */
    private void resetUpdateButton() {
        tvOk.setText("立即升级");
        pb.setProgress(0);
        if (!updateEntity.isForce()) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancelLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取存储权限
     */
    public void requestStoragePermission(final PermissionResultListener listener) {
        // The listener gets true only from onAllGranted. On denial it gets false and tv_ok does
        // nothing.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override
            public void onAllGranted() {
                listener.onResult(true);
            }

            @Override
            public void onDenied(String position) {
                // The toast appears only when write access is still missing after the request.
                if (!PermissionManager.getInstance().hasPermission(UpdateDialogActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil2.show("请打开存储权限");
                }
                listener.onResult(false);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionManager so it can call back the listener passed in
        // requestStoragePermission.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }
}
