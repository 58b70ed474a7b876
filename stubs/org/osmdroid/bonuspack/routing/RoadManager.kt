/*
 * Stand-in for osmdroid's bonus pack routing (org.osmdroid.bonuspack.routing), which no registry serves: a road
 * by car from the OSRM-style routing server that settings.ServerSettings names, fetched and decoded with the
 * project's route.net, and the line that draws it.
 */
package org.osmdroid.bonuspack.routing

import android.content.Context
import org.json.JSONObject
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline
import route.net.PolylineDecoder
import route.net.UrlFetcher
import settings.ServerSettings

/** A road through [points]; [ok] is false when the server gave none (then it has no points). */
class Road(val points: List<GeoPoint>, val ok: Boolean)

abstract class RoadManager {
    abstract fun getRoad(waypoints: ArrayList<GeoPoint>): Road

    companion object {
        fun buildRoadOverlay(road: Road?, color: Int, width: Float): Polyline = Polyline().apply {
            setPoints(road?.points.orEmpty())
            outlinePaint.color = color
            outlinePaint.strokeWidth = width
        }
    }
}

class OSRMRoadManager(context: Context?, private val userAgent: String?) : RoadManager() {
    /** Blocks until the server answers: call it off the main thread. */
    override fun getRoad(waypoints: ArrayList<GeoPoint>): Road = runCatching {
        val coordinates = waypoints.joinToString(";") { "${it.longitude},${it.latitude}" }
        val json = JSONObject(UrlFetcher.fetch("${ServerSettings.routingBaseUrl}route/v1/driving/$coordinates?overview=full", userAgent)!!)
        check(json.getString("code") == "Ok")
        @Suppress("UNCHECKED_CAST")
        val line = PolylineDecoder.decode(json.getJSONArray("routes").getJSONObject(0).getString("geometry"), 10, false) as List<GeoPoint>
        Road(line, true)
    }.getOrElse { Road(emptyList(), false) }
}
