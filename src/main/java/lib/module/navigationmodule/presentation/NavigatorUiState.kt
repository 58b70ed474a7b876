/*
 * Turns raw trip figures into display text. TripHistory adds up the distance between successive
 * fixes and the time since the start date. The small state classes format meters, milliseconds and
 * km/h into kilometres or miles. TripDataUiState bundles these with arrival and remaining time,
 * and WeatherUiState derives the shown temperature from its model.
 */
package lib.module.navigationmodule.presentation

import android.location.Location
import lib.module.weatherdatamodule.model.WeatherModel
import java.text.DecimalFormat
import java.util.Date

/** The trip so far: when it started, how far it went and the last fix. */
class TripHistory {
    var distanceMeters = 0.0
        private set
    private var startDate: Date? = null
    private var last: Location? = null

    fun reset() {
        distanceMeters = 0.0
        startDate = null
        last = null
    }

    fun setStartDate(date: Date) { startDate = date }

    fun add(location: Location) {
        // The first fix after reset only becomes the reference point. Distance grows from the
        // second fix on, by the straight-line distance between consecutive fixes.
        last?.let { distanceMeters += it.distanceTo(location) }
        last = location
    }

    /**
     * Zero until a start date is set.
     */
    fun elapsedMillis(): Long = startDate?.let { System.currentTimeMillis() - it.time } ?: 0L
}

data class DistanceState(val meters: Double, val kmh: Boolean) {
    fun getCalculatedDistanceWithUnit(): String =
        if (kmh) DecimalFormat("0.00").format(meters / 1000) + " km" else DecimalFormat("0.00").format(meters / 1609.344) + " mi"
}

data class DurationState(val millis: Long) {
    fun getCalculatedDurationWithUnit(): String = "${millis / 60_000} min"
}

data class AverageSpeedState(val kmPerHour: Double, val kmh: Boolean) {
    fun getCalculatedAvarageSpeedWithUnit(): String =
        if (kmh) "${kmPerHour.toInt()} km/h" else "${(kmPerHour / 1.609344).toInt()} mph"
}

data class TripDataUiState(
    val distanceState: DistanceState,
    val durationState: DurationState,
    val avarageSpeedState: AverageSpeedState,
    val arrivalTime: String,
    val remainingTime: String,
)

/** The temperature as shown, in degrees Celsius. */
data class WeatherData(val celcius: String)

data class WeatherUiState(val isLoading: Boolean = false, val error: Throwable? = null, val model: WeatherModel? = null) {
    val weather: WeatherData? = model?.main?.temperature?.let { WeatherData(model.asCelciusStr() + "C") }
}
