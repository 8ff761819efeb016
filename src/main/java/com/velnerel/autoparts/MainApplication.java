/*
 * Application class that sets up the app only in its main process, found by matching the current
 * pid among the running processes. There it installs itself as the default uncaught-exception
 * handler, which restarts the app at StartActivity. It then initialises the helper libraries and
 * restores the saved session from AutoPartsSp into AppState and ApiConfig. getResources pins the
 * font scale to 1.0 for every caller.
 */
package com.velnerel.autoparts;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.kernal.smartvision.utils.TempFileUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.commonsdk.UMConfigure;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.share.ShareHelper;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.app.BaseApplication;
import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.ScreenAdapter;
import com.velnerel.xhero.util.ValidateUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainApplication extends BaseApplication implements Thread.UncaughtExceptionHandler {

    /**
     * Cleared by MainActivity.onCreate.
     */
    public static boolean skipStartPage = false;

    /**
     * The running application, set first in onCreate.
     */
    public static MainApplication instance;

    /**
     * Lets a screen cancel the notification that led to it.
     */
    public NotificationManager notificationManager;

    /**
     * True while a MainActivity exists, that is while the app's main screen is up.
     */
    public static boolean isRunning = false;

    /**
     * The activity created or resumed last and not yet destroyed.
     */
    private static WeakReference<Activity> currentActivity;

    private static Handler mainHandler;

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * The activity in front, or the application context when none is; starts from here need
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static Context getCurrentContext() {
        Activity activity = currentActivity == null ? null : currentActivity.get();
        return activity != null ? activity : getContext();
    }

    public static Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Handler getMainHandler() {
        return getHandler();
    }

    private final ActivityLifecycleCallbacks activityTracker = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
            if (activity instanceof MainActivity) {
                isRunning = true;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof MainActivity) {
                isRunning = false;
            }
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
        }
    };

    /**
     * Returns the name of the running process with the given pid. It returns null when the system
     * gives no list or no entry matches, and a null name skips all initialisation in onCreate.
     */
    private String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == pid) {
                return proInfo.processName;
            }
        }
        return null;
    }

    /**
     * System font-size settings are ignored: a fontScale of 1.3 is written back as 1.0 and the
     * resources are updated, so text sized in sp renders at scale 1.0.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String pn = getProcessName(this, Process.myPid());
        // only initialise in the main process
        if ("com.velnerel.autoparts".equals(pn)) {
            init();
            registerActivityLifecycleCallbacks(activityTracker);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From here on, any uncaught exception on any thread triggers uncaughtException below.
            Thread.setDefaultUncaughtExceptionHandler(this);
            // channel receives the version name.
            AppState.channel = AppUtils.getVersionName(this);
            TempFileUtil.init(this.getCacheDir().getAbsolutePath());
            ScreenAdapter.init(this);
            AutoPartsComponentHolder.init(this);
            net.nashlegend.anypref.a_2.a(this);
            ShareHelper.init(this);
            Beta.upgradeDialogLayoutId = R.layout.dialog_update;
            Bugly.init(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            com.uuzuche.lib_zxing.activity.c_2.a(this);
            // Runs last, after the other initialisation calls.
            initUserInfo();
        }
    }

    /**
     * Restores the session only when the stored version is non-empty and the current version
     * either cannot be read or equals it. A stored "2" with a current "3" resets the user state,
     * so a version change logs the user out; an empty stored version always resets.
     */
    private void initUserInfo() {
        AutoPartsSp sp = net.nashlegend.anypref.a_2.b(AutoPartsSp.class);
        String version = AppUtils.getVersionNameCode(this);
        if (!ValidateUtils.isEmpty(sp.version) && (ValidateUtils.isEmpty(version) || version.equals(sp.version))) {
            // The stored token goes into ApiConfig.baseUrl, which is what AppState.isLoggedIn
            // tests.
            ApiConfig.baseUrl = sp.token;
            AppState.userId = sp.id;
            AppState.rongId = sp.rongId;
            AppState.rongCloudToken = sp.rongCloudToken;
            AppState.jsAuth = sp.jsAuth;
            System.out.println("initUserInfo : " + sp);
        } else {
            AppState.resetUserState();
        }
    }

    /**
     * The exception is not passed on; the app is restarted at StartActivity instead.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        AppUtils.restartApp(this, StartActivity.class);
    }
}
