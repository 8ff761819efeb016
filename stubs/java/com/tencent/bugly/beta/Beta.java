/*
 * Stand-in for Tencent Bugly's upgrade module (Beta): there is no upgrade server here, so a
 * check finds no upgrade and the upgrade dialog layout is never shown.
 */
package com.tencent.bugly.beta;

public class Beta {

    /**
     * Layout of the upgrade dialog.
     */
    public static int upgradeDialogLayoutId;

    public static void checkUpgrade() {
    }
}
