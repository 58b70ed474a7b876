package lib.module.wcofflinemaps.presentation.mylocation

import android.location.Address
import android.location.Geocoder

import java.io.IOException

internal class FetchAddressTask(
    private val geocoder: Geocoder,
    private val latitude: Double,
    private val longitude: Double,
    private val numResults: Int,
    private val model: WCOfflineMapsViewModel
) : () -> Unit {

    override operator fun invoke() {
        // This synchronous overload blocks the coroutine until the lookup ends.
        val addresses: List<Address>? = try {
            geocoder.getFromLocation(latitude, longitude, numResults)
        } catch (e: IOException) {
            null
        }
        // Only the first non-null address is used. A failed lookup or a null list passes null on.
        val address = addresses?.filterNotNull()?.firstOrNull()
        model.postDisplayedAddress(address)
    }
}
