/*
 * The three outcomes that PermissionListener.handleResult reacts to for a single permission.
 */
package com.velnerel.autoparts.permission;

enum PermissionResult {
    GRANTED,
    DENIED,
    NOT_FOUND;
}
