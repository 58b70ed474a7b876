/*
 * Asks GeocoderHelper for addresses at one coordinate and passes the first non-null one to the
 * view model from the callback. The view model hands this task to SdkUtils.runIfTiramisuOrAbove.
 */
package lib.module.wcofflinemaps.presentation.mylocation

import geocoding.GeocoderHelper

import android.location.Address
import android.location.Geocoder

internal class ObserveAddressTask(
    private val geocoder: Geocoder,
    private val latitude: Double,
    private val longitude: Double,
    private val numResults: Int,
    private val model: WCOfflineMapsViewModel
) : () -> Unit {

    override operator fun invoke() {
        GeocoderHelper.getFromLocation(geocoder, latitude, longitude, numResults) {
            onAddressesReceived(model, it)
        }
    }

    companion object {

        /**
         * An empty or all-null list posts null, which clears the shown address.
         */
        fun onAddressesReceived(model: WCOfflineMapsViewModel, addresses: List<Address>) =
            model.postDisplayedAddress(addresses.filterNotNull().firstOrNull())
    }

}
