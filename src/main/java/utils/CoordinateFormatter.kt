/*
 * Formats a decimal coordinate as degrees, minutes and seconds.
 */
package utils

import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong

object CoordinateFormatter {
    /**
     * [degrees] in degrees, minutes and seconds to a tenth of a second, e.g. 28.998 -> 28°59'52.8"; rounded
     * as a whole, so 59.96 seconds carry into the next minute. South and west keep the minus.
     */
    fun toDms(degrees: Double): String {
        // Counts tenths of a second: 3600 seconds make a degree, so the factor is 36000, and
        // 28.998 gives 1043928.
        val tenths = (abs(degrees) * 36000).roundToLong()
        // No minus when the value rounds to zero: -0.00000001 prints without one.
        val sign = if (degrees < 0 && tenths > 0) "-" else ""
        // 600 tenths make a minute, so 1043928 splits into 28 degrees, 59 minutes and 52.8
        // seconds.
        return String.format(Locale.US, "%s%d°%d'%d.%d\"", sign, tenths / 36000, tenths % 36000 / 600, tenths % 600 / 10, tenths % 10)
    }
}
