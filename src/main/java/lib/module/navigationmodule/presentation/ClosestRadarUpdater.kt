/*
 * Refreshes two parts of the start-point panel: the start button's visibility and the
 * closest-radar text. It reads the start point, the current location and the nearest radar from
 * the fragment's view model.
 */
package lib.module.navigationmodule.presentation

import android.view.View
import com.helper.ads.library.core.utils.LocationUtils
import radar.RadarFormatter

internal class ClosestRadarUpdater(private val fragment: NavigationModuleNavigationFragment) {
    /**
     * Returns early without touching any view when the start point or either of its coordinates is
     * null. The button is configured before the radar lookup, so its visibility updates even when
     * no radar is found.
     */
    suspend fun update() {
        val addressModel = fragment.navigatorViewModel.startPointState.value
            ?: return
        val lat = addressModel.latitude ?: return
        val long = addressModel.longitude ?: return
        configureStartButton(lat = lat, long = long)
        val nearestRadar = fragment.navigatorViewModel.getNearestRadar(
            lat,
            long,
            1,
        ).firstOrNull()
        // With no radar result, the previous text stays on screen. Otherwise the distance from the
        // start point is formatted with the unit "KM".
        if (nearestRadar != null) {
            val radarValue = RadarFormatter.formatDistance(
                nearestRadar,
                lat,
                long,
                "KM",
            )
            fragment.binding?.txtClosestRadarValue?.text = radarValue
        }
    }

    // The start button is only shown when the user is close to the selected start point.
    private suspend fun configureStartButton(
        lat: Double,
        long: Double,
    ) {
        // With no context the method returns and the button keeps its current visibility. Missing
        // location or missing permission hides the button with INVISIBLE, which keeps its layout
        // space.
        val context = fragment.context ?: return
        val userLocation = fragment.navigatorViewModel.currentLocation
        if (userLocation != null && LocationUtils.hasLocationPermission(context)) {
            val radBetweenCurrentAndSelected =
                fragment.haversine(
                    lat,
                    long,
                    userLocation.latitude,
                    userLocation.longitude,
                )

            val TOLERANCE_KM = 1.0

            // The comparison is strict, so a distance of exactly 1.0 hides the button.
            val isLocationMatchesSelected = radBetweenCurrentAndSelected < TOLERANCE_KM

            fragment.binding?.btnStart?.visibility =
                if (isLocationMatchesSelected) View.VISIBLE else View.INVISIBLE
        } else {
            fragment.binding?.btnStart?.visibility = View.INVISIBLE
        }
    }
}
