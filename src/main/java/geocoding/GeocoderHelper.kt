/*
 * Turns the listener form of Geocoder.getFromLocation into a single callback that always gets a
 * list.
 */
package geocoding

import android.location.Address
import android.location.Geocoder

object GeocoderHelper {
    /** Asks the host's geocoder (API 33+) for the addresses at a point; [onResult] gets none when it fails. */
    fun getFromLocation(geocoder: Geocoder, latitude: Double, longitude: Double, maxResults: Int, onResult: (List<Address>) -> Unit) {
        geocoder.getFromLocation(latitude, longitude, maxResults, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) = onResult(addresses)

            // The message is dropped, so onResult cannot tell a failure from a point with no
            // address.
            override fun onError(errorMessage: String?) = onResult(emptyList())
        })
    }
}
