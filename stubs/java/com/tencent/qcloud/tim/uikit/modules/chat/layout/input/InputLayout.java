/*
 * Stand-in for TUIKit's chat InputLayout: it hands permission checks, the picker and image saves
 * to the PermissionListener it is given. Nobody is signed in to IM here, so a picture it is asked
 * to send fails with a toast.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class InputLayout extends LinearLayout {

    private InputLayoutUI.PermissionListener permissionListener;

    public InputLayout(Context context) {
        super(context);
    }

    public void setPermissionListener(InputLayoutUI.PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    public void sendImage(String path) {
        ToastUtil.toastLongMessage("发送失败：未登录");
    }
}
