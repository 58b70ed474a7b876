package lib.module.cameragps.presentation.informationfragments

import android.content.Context
import android.location.Location
import kotlinx.coroutines.CoroutineScope

interface OutputGenerator {
    /**
     * The only member without a default; the others are optional no-op hooks.
     */
    fun generateOutput(block: suspend CoroutineScope.() -> Unit)

    fun onLocationChanged(location: Location) {}

    fun onLocationUpdated(location: Location) {}

    /**
     * Declared as a Context extension, so callers need a Context receiver.
     */
    fun Context.onCoordinatesChanged(lat: Double, lon: Double) {}
}
