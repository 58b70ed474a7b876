package lib.module.weatherdatamodule

import lib.module.weatherdatamodule.model.Main
import lib.module.weatherdatamodule.model.WeatherModel
import org.json.JSONObject
import route.net.UrlFetcher
import settings.ServerSettings

/** Reads the current weather from the weather server that [ServerSettings.weatherBaseUrl] names. */
object WeatherRepository {
    /** Blocks while the server answers: call it off the main thread. */
    fun getWeather(latitude: Double, longitude: Double): Result<WeatherModel> = runCatching {
        val body = UrlFetcher.fetch("${ServerSettings.weatherBaseUrl}weather?lat=$latitude&lon=$longitude&units=imperial", null)
            ?: error("the weather server did not answer")
        val main = JSONObject(body).optJSONObject("main")
        WeatherModel(main?.let { Main(if (it.has("temp")) it.getDouble("temp") else null) })
    }
}
