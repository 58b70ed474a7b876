/*
 * Replaces Geocoder for runs and tests through Robolectric's shadow mechanism. Reverse lookups
 * read the shared addressLine and name lookups read places, and both listener variants answer at
 * once on the caller's thread.
 */
package com.example.launcher

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The host's geocoding service in runs and tests: every point lies at [addressLine] (none when null); a name is
 * found at its address in [places] (none when missing).
 */
@Implements(Geocoder::class)
class HostGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
        // The listener variant hands its answer straight from the list variant below.
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults))
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): MutableList<Address> =
        listOfNotNull(addressLine?.let { line ->
            Address(Locale.getDefault()).apply {
                this.latitude = latitude
                this.longitude = longitude
                setAddressLine(0, line)
            }
        }).toMutableList()

    @Implementation
    fun getFromLocationName(name: String, maxResults: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
                            upperRightLatitude: Double, upperRightLongitude: Double, listener: Geocoder.GeocodeListener) {
        // A name that is not in places gives an empty list; the bounding box is not read.
        listener.onGeocode(listOfNotNull(places[name]).take(maxResults).toMutableList())
    }

    /**
     * Shared by every instance, so a test sets these before the screen asks.
     */
    companion object {
        var addressLine: String? = null
        val places = mutableMapOf<String, Address>()
    }
}
