/*
 * Stand-in for TUIKit's ConversationListLayout; only its item click listener is used.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationListLayout {

    public interface OnItemClickListener {

        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }
}
