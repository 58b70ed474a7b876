/*
 * The parsed weather answer and its two display strings, each empty when its value is missing.
 */
package lib.module.weatherdatamodule.model

/** The weather at a place, as the weather server gives it; temperatures in Fahrenheit. */
data class WeatherModel(val main: Main?, val weather: List<Weather> = emptyList()) {
    /** The temperature in whole degrees Celsius (truncated), as "9°"; empty when there is none. */
    fun asCelciusStr(): String = main?.temperature?.let { "${((it - 32) * 5 / 9).toInt()}°" } ?: ""

    /** The first description, e.g. "clear sky"; empty when there is none. */
    fun asDesc(): String = weather.firstOrNull()?.description ?: ""
}

/**
 * asCelciusStr truncates toward zero: 20.0°F gives -6.67, shown as -6°.
 */
data class Main(val temperature: Double?)

data class Weather(val description: String?)
