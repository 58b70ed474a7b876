package lib.module.navigationmodule.presentation

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// Haversine distance in kilometres.
internal class DistanceCalculator(
    private val first: Double,
    private val second: Double,
    private val third: Double,
    private val fourth: Double,
) {
    fun calculate(): Double {
        val earthRadius = 6371
        // first and second are used as the two latitudes and third and fourth as the two
        // longitudes, all in degrees.
        val radLat1 = Math.toRadians(first - second)
        val radLong1 = Math.toRadians(third - fourth)
        val a = sin(radLat1 / 2) * sin(radLat1 / 2) +
            cos(Math.toRadians(second)) * cos(Math.toRadians(first)) * sin(radLong1 / 2) * sin(radLong1 / 2)
        // With earthRadius 6371 the result is in kilometres; a = 1 gives c = π, about 20015 km.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val d = earthRadius * c
        return d
    }
}
