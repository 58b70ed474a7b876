/*
 * Stand-in for the weather server (weather?lat=&lon=&units=imperial): no weather service is rebuilt here. It
 * answers a plain temperature that falls with the distance from the equator: 30 °C there, 0.5 °C less for
 * each degree of latitude, in Fahrenheit as asked; "snow" below freezing, else "clear sky".
 */
package standin

import kotlin.math.abs

class WeatherServer : StandInServer() {
    override fun answer(path: String, query: Map<String, String>): String? {
        if (path != "/weather") return null
        val latitude = query["lat"]?.toDoubleOrNull() ?: return null
        query["lon"]?.toDoubleOrNull() ?: return null
        val celsius = 30 - 0.5 * abs(latitude)
        val description = if (celsius < 0) "snow" else "clear sky"
        return """{"main":{"temp":${celsius * 9 / 5 + 32}},"weather":[{"description":"$description"}]}"""
    }
}
