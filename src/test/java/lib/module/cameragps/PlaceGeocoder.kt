package lib.module.cameragps

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import kotlin.math.abs

/** The device's geocoder in tests and runs: it knows one place, Istanbul's old town (about a kilometre round). */
@Implements(Geocoder::class)
class PlaceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        if (abs(latitude - 41.01) < 0.01 && abs(longitude - 28.998) < 0.01) {
            listOf(Address(Locale.US).apply { setAddressLine(0, "Fatih, İstanbul") })
        } else {
            emptyList()
        }
}
