/*
 * Keeps the navigation map's own overlays in step with the screen. The location marker and the
 * route line are each built on first use and afterwards only moved or refilled, while the radar
 * markers are replaced as a whole. The map is held weakly, so every method returns quietly once
 * the view is gone. Each change ends with invalidate so the map redraws.
 */
package mapmarkers

import androidx.core.content.ContextCompat
import lib.module.navigationmodule.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import radar.RadarModel
import java.lang.ref.WeakReference

/** The navigation map's overlays: the location marker, the radar markers and the route line. */
class MapMarkerManager(private val mapView: WeakReference<MapView>) {
    private var locationMarker: Marker? = null
    private var routeLine: Polyline? = null
    /**
     * Exactly the markers the last addRadarMarkers call added, so they can be taken off the map
     * without touching any other overlay.
     */
    private val radarMarkers = mutableListOf<Marker>()

    fun updateLocationMarker(point: GeoPoint?, bearing: Float = 0f) {
        val map = mapView.get() ?: return
        // A null point leaves the marker where it last was.
        point ?: return
        // Created once, added to the overlays once and stored in locationMarker from inside apply,
        // so later calls only move it.
        val marker = locationMarker ?: Marker(map).apply {
            icon = ContextCompat.getDrawable(map.context, R.drawable.navigation_module_pin_current)
            setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            map.overlays.add(this)
            locationMarker = this
        }
        marker.position = point
        marker.rotation = -bearing
        map.invalidate()
    }

    /** Puts one marker on each radar, in place of the previous ones. */
    fun addRadarMarkers(radars: List<RadarModel>) {
        val map = mapView.get() ?: return
        map.overlays.removeAll(radarMarkers)
        radarMarkers.clear()
        radars.forEach { radar ->
            val latitude = radar.latitude ?: return@forEach
            val longitude = radar.longitude ?: return@forEach
            radarMarkers += Marker(map).apply {
                position = GeoPoint(latitude, longitude)
                icon = ContextCompat.getDrawable(map.context, R.drawable.navigation_module_pin_radar)
                title = radar.speedLimit?.let { "$it km/h" }
            }
        }
        map.overlays.addAll(radarMarkers)
        map.invalidate()
    }

    /** No POI markers are drawn through the manager, so there are none to remove: the map is redrawn. */
    fun clearPoiMarkers() {
        mapView.get()?.invalidate()
    }

    /** Leaves the map to the route. */
    fun prepareForNavigation() = clearPoiMarkers()

    /** Draws the route through [points] in place of the previous one. */
    fun drawRoute(points: List<GeoPoint>) {
        val map = mapView.get() ?: return
        val line = routeLine ?: Polyline(map).apply {
            outlinePaint.color = ContextCompat.getColor(map.context, R.color.navigation_module_text_blue)
            outlinePaint.strokeWidth = 12f
            // Index 0 puts the line first among the overlays, which osmdroid draws first, so the
            // markers stay on top of the route.
            map.overlays.add(0, this)
            routeLine = this
        }
        line.setPoints(points)
        map.invalidate()
    }

    fun removeRoute() {
        val map = mapView.get() ?: return
        routeLine?.let { map.overlays.remove(it) }
        // Cleared so the next drawRoute builds and adds a fresh line with its paint set again.
        routeLine = null
        map.invalidate()
    }
}
