package com.velnerel.autoparts.permission;

/**
 * The outcome of a permission request reduced to one flag for the screen that asked.
 */
public interface PermissionResultListener {

    /**
     * True only when every requested permission ended up granted.
     */
    void onResult(boolean granted);
}
