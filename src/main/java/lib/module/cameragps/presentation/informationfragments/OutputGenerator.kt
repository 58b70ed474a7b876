/*
 * Defines how a screen produces media output through a callback and how it takes in fresh
 * location, address and weather data.
 */
package lib.module.cameragps.presentation.informationfragments

import android.content.Context
import android.location.Location
import com.helper.ads.library.core.utils.MediaResult
import model.MediaType

interface OutputGenerator {
    fun generateOutput(resultCallback: (MediaResult?, MediaType?) -> Unit)

    /**
     * The reload hooks default to doing nothing, so implementers override only the ones they use.
     */
    fun reloadAddressData(location: Location) {}

    fun reloadLocationData(location: Location) {}

    fun reloadWeatherData(context: Context, latitude: Double, longitude: Double) {}
}
