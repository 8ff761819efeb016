/*
 * Tracks the permissions still awaiting an answer and turns each answer into callbacks on the main
 * thread. PermissionManager fills the pending set through addPermissions, then feeds each result
 * to onPermissionResult or handleResult, and every answer removes its name from the set. A denial
 * posts onDenied at once. onAllGranted is posted when the set empties after a grant, or after a
 * not-found name that onPermissionNotFound accepts. A true return tells the manager that a
 * callback was posted and the listener can be dropped.
 */
package com.velnerel.autoparts.permission;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionListener {
    private static final String TAG = "d";

    /**
     * Permissions still waiting for a result; empty means all were answered.
     */
    private final Set<String> pendingPermissions = new HashSet<>(1);

    private Looper looper;

    public PermissionListener() {
        // Callbacks are posted to the main looper, so onAllGranted and onDenied run on the main
        // thread whichever thread reports the result.
        looper = Looper.getMainLooper();
    }

    public abstract void onAllGranted();

    public abstract void onDenied(String str);

    //添加权限
    @CallSuper
    protected final synchronized void addPermissions(@NonNull String[] permissions) {
        // Called before any result is delivered; duplicate names collapse in the set.
        Collections.addAll(this.pendingPermissions, permissions);
    }
    //申请权限结果回调
    @CallSuper
    protected final synchronized boolean onPermissionResult(@NonNull String permission, int result) {
        // 0 is PackageManager.PERMISSION_GRANTED, and any other code, for example -1, counts as a
        // denial.
        return result == 0 ? handleResult(permission, PermissionResult.GRANTED) : handleResult(permission, PermissionResult.DENIED);
    }

    @CallSuper
    protected final synchronized boolean handleResult(@NonNull final String permission, PermissionResult result) {
        // The name is removed first, so a grant for the last pending name sees an empty set.
        this.pendingPermissions.remove(permission);
        //处理权限
        if (result == PermissionResult.GRANTED) {
            // A grant while other names are still pending returns false and keeps the listener
            // waiting.
            if (this.pendingPermissions.isEmpty()) {
                new Handler(this.looper).post(new Runnable() {
                    public void run() {
                        PermissionListener.this.onAllGranted();
                    }
                });
                return true;
            }
        } else if (result == PermissionResult.DENIED) {
            new Handler(this.looper).post(new Runnable() {
                public void run() {
                    PermissionListener.this.onDenied(permission);
                }
            });
            return true;
        } else if (result == PermissionResult.NOT_FOUND) {
            // If onPermissionNotFound returns false, the missing permission becomes a denial; if
            // it returns true, the name is treated like a grant.
            if (!onPermissionNotFound(permission)) {
                new Handler(this.looper).post(new Runnable() {
                    public void run() {
                        PermissionListener.this.onDenied(permission);
                    }

                });
                return true;
            } else if (this.pendingPermissions.isEmpty()) {
                new Handler(this.looper).post(new Runnable() {
                    public void run() {
                        PermissionListener.this.onAllGranted();
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * The default logs the name and accepts the missing permission; a subclass can override this
     * and return false to refuse it.
     */
    public synchronized boolean onPermissionNotFound(String permission) {
        Log.d(TAG, "Permission not found: " + permission);
        return true;
    }

}
