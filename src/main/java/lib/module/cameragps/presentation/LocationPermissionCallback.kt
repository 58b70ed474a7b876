/*
 * Routes a location permission result to the activity's denied or granted handler. The routing
 * runs inside a coroutine launched on the activity's lifecycle scope, which is cancelled when the
 * activity is destroyed.
 */
package lib.module.cameragps.presentation

import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.permission.Permission
import com.helper.ads.library.core.permission.PermissionResult
import kotlinx.coroutines.launch

/**
 * Callback invoked when location permission result is received
 */
class LocationPermissionCallback(private val activity: CameraGpsMainActivity) : (
    Permission, PermissionResult
) -> Unit {
    override fun invoke(permission: Permission, result: PermissionResult) {
        activity.lifecycleScope.launch {
            if (result is PermissionResult.Denied) {
                activity.locationPermissionDenied()
            } else if (result == PermissionResult.Granted) {
                activity.locationPermissionGranted()
            }
        }
    }
}
