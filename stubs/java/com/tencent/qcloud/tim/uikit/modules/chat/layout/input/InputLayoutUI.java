/*
 * Stand-in for the chat input layout of the app's TUIKit fork; only its PermissionListener is
 * used, which the hosting activity implements.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

public class InputLayoutUI {

    public interface PermissionListener {

        /**
         * Asks for a permission: 0 storage, 1 camera, 2 audio.
         */
        void check(int type);

        /**
         * Opens the image picker.
         */
        void choose();

        /**
         * Saves the image at url.
         */
        void save(String url);
    }
}
