/*
 * Reacts to a camera permission result by asking the view model to request the camera provider.
 * Any result other than Granted is ignored here.
 */
package lib.module.cameragps.presentation

import com.helper.ads.library.core.permission.Permission
import com.helper.ads.library.core.permission.PermissionResult

/**
 * Callback invoked when camera permission result is received
 */
class CameraPermissionCallback(private val activity: CameraGpsMainActivity) : (
    Permission, PermissionResult
) -> Unit {
    override fun invoke(permission: Permission, result: PermissionResult) {
        if (result is PermissionResult.Granted) {
            activity.viewModel.requestProcessCameraProvider()
        }
    }
}
