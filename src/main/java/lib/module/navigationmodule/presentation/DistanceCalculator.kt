/*
 * Computes the great-circle distance between two points with the haversine formula on a sphere of
 * radius 6371.
 */
package lib.module.navigationmodule.presentation

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// Haversine distance in kilometres.
internal class DistanceCalculator(
    private val latitude1: Double,
    private val latitude2: Double,
    private val longitude1: Double,
    private val longitude2: Double,
) {
    fun calculate(): Double {
        val earthRadius = 6371
        // Both latitudes and both longitudes are in degrees.
        val dLat = Math.toRadians(latitude1 - latitude2)
        val dLon = Math.toRadians(longitude1 - longitude2)
        // As a worked example, points one degree of latitude apart on the same longitude give a ≈
        // 7.6e-5, c ≈ 0.017453 and a distance of about 111.2.
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(latitude2)) * cos(Math.toRadians(latitude1)) * sin(dLon / 2) * sin(dLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return earthRadius * c
    }
}
