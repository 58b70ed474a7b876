/*
 * Parses place-search answers into Poi objects. ApiConstants gives the search's base address from
 * ServerSettings.
 */
package maputils

import org.json.JSONObject
import org.osmdroid.util.GeoPoint
import route.net.UrlFetcher
import settings.ServerSettings

object ApiConstants {
    /**
     * A getter, so an address changed in ServerSettings is read on each use.
     */
    val baseUrl: String get() = ServerSettings.placeSearchBaseUrl
}

/** A place the place search found. */
class Poi(val id: Long, val title: String?, val street: String?, val city: String?, val country: String?, val location: GeoPoint)

object PoiRepository {
    /** The places a place-search [url] answers (GeoJSON features); none when the search fails. Blocks. */
    fun fetchPois(url: String, userAgent: String?): List<Poi> = runCatching {
        // A null fetch fails at !!. That, and any missing key or malformed feature, ends in the
        // empty list, so one bad feature loses them all.
        val features = JSONObject(UrlFetcher.fetch(url, userAgent)!!).getJSONArray("features")
        (0 until features.length()).map { i ->
            val feature = features.getJSONObject(i)
            val properties = feature.getJSONObject("properties")
            // GeoJSON gives [longitude, latitude], hence index 1 before index 0.
            val coordinates = feature.getJSONObject("geometry").getJSONArray("coordinates")
            // A missing or empty property becomes null.
            fun text(name: String) = properties.optString(name).ifEmpty { null }
            // A missing osm_id gives 0.
            Poi(properties.optLong("osm_id"), text("name"), text("street"), text("city"), text("country"),
                GeoPoint(coordinates.getDouble(1), coordinates.getDouble(0)))
        }
    }.getOrDefault(emptyList())
}
