/*
 * Forwards a permission-rationale check to the given activity and returns its answer unchanged.
 */
package permission;

import lib.module.cameragps.presentation.CameraGpsMainActivity;

public abstract class PermissionRationaleHelper {

    public static boolean shouldShowRequestRationale(CameraGpsMainActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

}
