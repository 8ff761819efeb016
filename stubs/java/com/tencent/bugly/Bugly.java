/*
 * Stand-in for Tencent Bugly (crash reports and upgrades). The served crashreport_upgrade 1.4.2
 * fails bytecode verification under Robolectric, so this stands in for it: init starts nothing
 * and nothing is reported.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
