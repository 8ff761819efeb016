/*
 * Stand-in for TUIKit's chat InputLayout: it has no input panel, so it never asks the
 * PermissionListener it is given for anything. Nobody is signed in to IM here, so a picture it is
 * asked to send fails with a toast.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class InputLayout extends LinearLayout {

    public InputLayout(Context context) {
        super(context);
    }

    public void setPermissionListener(InputLayoutUI.PermissionListener permissionListener) {
    }

    public void sendImage(String path) {
        ToastUtil.toastLongMessage("发送失败：未登录");
    }
}
