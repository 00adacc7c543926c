// Stand-in for XXPermissions (com.hjq.permissions): not served by any registry here; the callback the request answers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** allGranted is false when only some of the requested permissions were granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain is true when a denied permission can no longer be asked for (settings page only). */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
