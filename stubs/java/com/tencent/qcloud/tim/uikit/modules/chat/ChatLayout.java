/*
 * Stand-in for TUIKit's ChatLayout: the view of one chat, holding its input layout. Nobody is
 * signed in to IM here, so the chat it is given shows no messages.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

public class ChatLayout extends FrameLayout {

    private final InputLayout inputLayout;

    public ChatLayout(Context context) {
        super(context);
        inputLayout = new InputLayout(context);
        addView(inputLayout);
    }

    public void setChatInfo(ChatInfo chatInfo) {
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
