/*
 * A function object that, given a PermissionHelper, asks the fragment for location permission.
 * Once the fragment runs the callback, it centers the map on the current location at zoom level
 * 18.5.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import com.helper.ads.library.core.permission.PermissionHelper

// Requests the location permission, then zooms to the current location if it is known

internal class LocationPermissionLambda(
    private val fragment: WCOfflineMapsOfflineMapsFragment
) : (PermissionHelper) -> Unit {
    override fun invoke(helper: PermissionHelper) = requestLocation(helper)
    fun requestLocation(helper: PermissionHelper) {
        fragment.requestLocationPermission {
            zoomToCurrentLocation(fragment)
        }
    }
    private fun zoomToCurrentLocation(fragment: WCOfflineMapsOfflineMapsFragment) {
        // Without a known location nothing happens, so the map is not moved by the permission
        // grant alone.
        if (fragment.currentLocation != null) {
            fragment.zoomLevel = 18.5
            fragment.mapController.setZoom(fragment.zoomLevel)
            fragment.mapController.animateTo(fragment.currentLocation)
        }
    }
}
