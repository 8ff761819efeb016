/*
 * Stand-in for TUIKit's ConversationManagerKit. No one is signed in to IM here, so loading the
 * recent conversations always fails through the callback.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class ConversationManagerKit {

    /**
     * The IM SDK's "not logged in" code.
     */
    private static final int ERR_NOT_LOGGED_IN = 6014;

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void loadConversation(IUIKitCallBack callBack) {
        if (callBack != null) {
            callBack.onError("ConversationManagerKit", ERR_NOT_LOGGED_IN, "not logged in");
        }
    }
}
