package lib.module.wcofflinemaps.presentation.offlinemaps

import android.location.Address
import android.location.Geocoder
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting search with the first match, then moves the map there or reports that nothing was found.
internal class GeocodeResultHandler(
    private val continuation: Continuation<Address?>,
    private val fragment: WCOfflineMapsOfflineMapsFragment,
    private val cityName: String
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        // An empty result list resumes the search with null.
        val address: Address? = addresses.firstOrNull()
        // The continuation is resumed once per callback; resuming it a second time throws.
        continuation.resume(address)
        if (address != null) {
            fragment.moveCameraMap(cityName, address)
        } else {
            // The toast is posted to the main dispatcher so it shows whichever thread delivers the
            // callback.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireContext(),
                    "Location Not Found",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    // A failed lookup (no network, a service error) ends the search as one that found nothing.
    override fun onError(errorMessage: String?) = onGeocode(mutableListOf())
}
