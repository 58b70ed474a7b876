/*
 * Stand-in for osmdroid's bonus pack routing (org.osmdroid.bonuspack.routing), which no registry serves: a road
 * (by car unless a profile is given) from the OSRM-style routing server that settings.ServerSettings names,
 * fetched and decoded with the project's route.net, and the line that draws it.
 */
package org.osmdroid.bonuspack.routing

import android.content.Context
import org.json.JSONObject
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline
import route.net.PolylineDecoder
import route.net.UrlFetcher
import settings.ServerSettings

/**
 * A road through [points], [length] metres long and [duration] seconds to travel; [ok] is false when the server gave
 * none (then it has no points).
 */
class Road(val points: List<GeoPoint>, val ok: Boolean, val length: Double = 0.0, val duration: Double = 0.0)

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

/** Roads for [profile] (driving, cycling or foot). */
class OSRMRoadManager(context: Context?, private val userAgent: String?, private val profile: String = "driving") : RoadManager() {
    /** Blocks until the server answers: call it off the main thread. */
    override fun getRoad(waypoints: ArrayList<GeoPoint>): Road = runCatching {
        val coordinates = waypoints.joinToString(";") { "${it.longitude},${it.latitude}" }
        val json = JSONObject(UrlFetcher.fetch("${ServerSettings.routingBaseUrl}route/v1/$profile/$coordinates?overview=full", userAgent)!!)
        // Any failure, this one included, gives a road with no points; osmdroid's bonus pack gives
        // a failed road through the waypoints instead.
        check(json.getString("code") == "Ok")
        val route = json.getJSONArray("routes").getJSONObject(0)
        val line = PolylineDecoder.decode(route.getString("geometry"), 10, false)
        // Metres, as the server sends them; osmdroid's Road keeps kilometres.
        Road(line, true, route.getDouble("distance"), route.getDouble("duration"))
    }.getOrElse { Road(emptyList(), false) }
}
