/*
 * Turns a radar's distance from a point into text.
 */
package radar

import android.location.Location
import navigationutils.calculateRadarDistance
import java.text.DecimalFormat

object RadarFormatter {
    /** The distance from the point to [radar] with its unit, e.g. "0.20 km". */
    fun formatDistance(radar: RadarModel, latitude: Double, longitude: Double, unit: String): String {
        val from = Location("").apply { this.latitude = latitude; this.longitude = longitude }
        val distance = calculateRadarDistance(radar, from, unit)
        // DecimalFormat uses the default locale, so some devices show "0,20 km". A radar without
        // coordinates prints Float.MAX_VALUE as a very long number.
        return DecimalFormat("0.00").format(distance) + if (unit == "KM") " km" else " mi"
    }
}
