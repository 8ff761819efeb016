package com.velnerel.xhero.util;

/**
 * Toast helper under the name most callers import; hands on to ToastUtils, so it may be called
 * from any thread.
 */
public final class ToastUtil2 {

    private ToastUtil2() {
    }

    public static void show(CharSequence message) {
        ToastUtils.show(message);
    }
}
