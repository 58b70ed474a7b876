/*
 * Configures a location permission listener builder, received as the function's argument, so that
 * a granted result hides the offline maps fragment's location permission alert.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.view.View
import com.helper.ads.library.core.permission.LocationPermissionListener
import com.helper.ads.library.core.permission.PermissionResult

internal class LocationPermissionListenerSetup(private val fragment: WCOfflineMapsOfflineMapsFragment) :
    (LocationPermissionListener.Builder) -> Unit {
    override fun invoke(receiver: LocationPermissionListener.Builder) {
        // Only a grant hides the alert; other results leave its visibility unchanged.
        receiver.onPermissionResult { _, result ->
            if (result is PermissionResult.Granted) {
                // A null binding or alert makes this a no-op.
                fragment.binding?.locationPermissionAlert?.visibility = View.GONE
            }
        }
    }
}
