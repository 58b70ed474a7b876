/*
 * Shows the temperature as a whole number with a degree sign. For example, 77 becomes 25° and 50
 * becomes 10°.
 */
package lib.module.navigationmodule.presentation

import lib.module.weatherdatamodule.model.WeatherModel

internal class WeatherTextUpdater(private val fragment: NavigationModuleNavigationFragment) {
    fun update(result: Result<WeatherModel>) {
        // A failed result or a missing main section or temperature all show "-". The toInt call
        // truncates toward zero.
        val text = result.getOrNull()?.main?.temperature?.let { temp ->
            // Fahrenheit to Celsius
            val celsius = ((temp - 32) * 5 / 9).toInt()
            "$celsius°"
        } ?: "-"
        fragment.binding?.txtWeather?.text = text
    }
}
