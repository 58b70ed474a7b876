/*
 * Lets the navigation host hand on its config keys, and measures how far away a radar is.
 */
package navigationutils

import android.location.Location
import com.helper.ads.library.core.utils.ConfigKeys
import lib.module.navigationmodule.presentation.DistanceCalculator
import radar.RadarModel

/** The host of the navigation screen hands its config keys on through this. */
interface NavigationConfigProvider {
    val navigationConfigKeys: ConfigKeys?
}

/** Distance from [location] to [radar], in km when [unit] is "KM", else in miles; unknown counts as infinitely far. */
fun calculateRadarDistance(radar: RadarModel, location: Location?, unit: String): Float {
    // Any missing coordinate or location gives Float.MAX_VALUE, so such radars sort after every
    // measured one.
    val latitude = radar.latitude ?: return Float.MAX_VALUE
    val longitude = radar.longitude ?: return Float.MAX_VALUE
    location ?: return Float.MAX_VALUE
    val km = DistanceCalculator(latitude, location.latitude, longitude, location.longitude).calculate()
    // Only the exact "KM" keeps kilometres. Otherwise 1.609344 km gives 1 mile.
    return (if (unit == "KM") km else km / 1.609344).toFloat()
}
