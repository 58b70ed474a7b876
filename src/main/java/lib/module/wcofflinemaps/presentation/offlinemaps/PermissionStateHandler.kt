package lib.module.wcofflinemaps.presentation.offlinemaps

import android.view.View
import com.helper.ads.library.core.permission.PermissionResult
import com.helper.ads.library.core.permission.PermissionType

/**
 * onGranted is an optional action that runs only after a grant. Results other than denied or granted
 * change nothing.
 */
internal class PermissionStateHandler(private val fragment: WCOfflineMapsOfflineMapsFragment, private val onGranted: Runnable?) :
    (PermissionResult) -> Unit {
    override fun invoke(state: PermissionResult) {
        if (state is PermissionResult.Denied) {
            fragment.binding?.locationPermissionAlert?.visibility =
                View.VISIBLE
            // The denial reason decides what the dialog shows.
            fragment.showLocationPermissionDialog(
                PermissionType.Location(),
                state.reason
            )
        } else if (state == PermissionResult.Granted) {
            fragment.binding?.locationPermissionAlert?.visibility =
                View.GONE
            onGranted?.run()
        }
    }
}
