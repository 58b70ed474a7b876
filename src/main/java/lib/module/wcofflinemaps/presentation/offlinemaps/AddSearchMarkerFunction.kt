/*
 * A function value that adds a titled marker at an address's coordinates to the fragment's map,
 * links its click to the fragment's popup, then zooms to a fixed level and centres on it.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.location.Address
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

/**
 * Does nothing and gives null when the fragment has no binding or map view; else gives the marker.
 */
internal val AddSearchMarkerFunction = { fragment: WCOfflineMapsOfflineMapsFragment, markerTitle: String, address: Address ->
    fragment.binding?.mapview?.let {
        val marker = Marker(it)
        marker.setTitle(markerTitle)
        marker.setPosition(GeoPoint(address.latitude, address.longitude))
        // Returning true consumes the click after showing the address popup.
        marker.setOnMarkerClickListener { clicked, view ->
            fragment.showCustomPopup(view, clicked, address); true
        }
        // Earlier markers stay; every call adds another overlay.
        it.overlays.add(marker)
        // The zoom is kept on the fragment so it matches what was applied to the map.
        fragment.zoomLevel = 10.5
        fragment.mapController.setZoom(fragment.zoomLevel)
        fragment.mapController.setCenter(marker.getPosition())
        // Redraws so the newly added overlay appears.
        it.invalidate()
        // As the let block's last expression, the marker becomes the function's result.
        marker
    }
}
