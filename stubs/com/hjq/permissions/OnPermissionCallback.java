/*
 * Stands in for XXPermissions' com.hjq.permissions.OnPermissionCallback (the library is on
 * JitPack only, not served by the registry). Only the members the app's callers implement.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some of the asked permissions are granted; {@code allGranted} when every one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some of the asked permissions are denied; {@code doNotAskAgain} when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
