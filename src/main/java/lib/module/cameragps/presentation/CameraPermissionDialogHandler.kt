/*
 * Shows the activity's camera permission dialog, built for the denial reason, when the result is
 * Denied. A Granted result reaches an empty branch and does nothing.
 */
package lib.module.cameragps.presentation

import com.helper.ads.library.core.permission.PermissionResult

/**
 * Shows camera permission dialog when the permission is denied
 */
class CameraPermissionDialogHandler(private val activity: CameraGpsMainActivity) : (
    PermissionResult
) -> Unit {
    override fun invoke(result: PermissionResult) {
        if (result is PermissionResult.Denied) {
            activity.cameraPermissionDialog(result.reason).show()
        } else if (result == PermissionResult.Granted) {
        }
    }
}
