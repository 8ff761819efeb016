/*
 * The chat with one peer inside ChatActivity: a TUIKit ChatLayout for the ChatInfo of its
 * arguments ("chatInfo"), whose input layout hands permission checks, the picker and image saves
 * to the hosting activity.
 */
package com.velnerel.autoparts.tencentim;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayoutUI;

public class ChatFragment extends Fragment {

    public ChatLayout chatLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatLayout = new ChatLayout(getActivity());
        chatLayout.setChatInfo((ChatInfo) getArguments().getSerializable("chatInfo"));
        chatLayout.getInputLayout().setPermissionListener((InputLayoutUI.PermissionListener) getActivity());
        return chatLayout;
    }
}
