/*
 * Single-method callback that takes one boolean result of a permission request.
 */
package com.velnerel.autoparts.permission;

public interface PermissionCallback {

    void onResult(boolean allGranted);
}
