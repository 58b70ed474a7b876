/*
 * Fetches the current weather for a point and parses it into a WeatherModel. Every failure (no
 * answer, bad JSON, a "weather" element that is not an object) comes back as a failed Result
 * instead of being thrown. The request asks for imperial units, so temperatures arrive in
 * Fahrenheit.
 */
package lib.module.weatherdatamodule

import lib.module.weatherdatamodule.model.Main
import lib.module.weatherdatamodule.model.Weather
import lib.module.weatherdatamodule.model.WeatherModel
import org.json.JSONArray
import org.json.JSONObject
import route.net.UrlFetcher
import settings.ServerSettings

/** Reads the current weather from the weather server that [ServerSettings.weatherBaseUrl] names. */
object WeatherRepository {
    /** Blocks while the server answers: call it off the main thread. */
    fun getWeather(latitude: Double, longitude: Double): Result<WeatherModel> = runCatching {
        // The null is the user agent. A null answer becomes an IllegalStateException, which
        // runCatching turns into a failure.
        val body = UrlFetcher.fetch("${ServerSettings.weatherBaseUrl}weather?lat=$latitude&lon=$longitude&units=imperial", null)
            ?: error("the weather server did not answer")
        val json = JSONObject(body)
        val main = json.optJSONObject("main")
        // A missing "main" or "weather" gives a null Main or an empty list, not a failure.
        val weather = json.optJSONArray("weather") ?: JSONArray()
        WeatherModel(
            main?.let { Main(if (it.has("temp")) it.getDouble("temp") else null) },
            List(weather.length()) { Weather(weather.getJSONObject(it).optString("description", null)) },
        )
    }
}
