/*
 * Stand-in for a Photon-style place-search server: `api?q=&lat=&lon=&limit=` finds the places whose name or
 * address holds every word of q, and `reverse?lat=&lon=&osm_tag=key:value&limit=&radius=` the places of that tag
 * within radius km; both nearest first, as GeoJSON features. The places are the few invented ones of places.csv.
 */
package standin

import org.json.JSONArray
import org.json.JSONObject

class PlaceSearchServer : StandInServer() {
    private class Place(val fields: Map<String, String>) {
        val point = fields.getValue("lat").toDouble() to fields.getValue("lon").toDouble()
        val tag = fields.getValue("osm_key") + ":" + fields.getValue("osm_value")
        val text = listOf("name", "street", "city").joinToString(" ") { fields.getValue(it) }.lowercase()
    }

    private val places = javaClass.getResourceAsStream("places.csv")!!.bufferedReader().readLines().let { lines ->
        val header = lines.first().split(',')
        lines.drop(1).filter(String::isNotBlank).map { Place(header.zip(it.split(',')).toMap()) }
    }

    override fun answer(path: String, query: Map<String, String>): String? {
        val latitude = query["lat"]?.toDoubleOrNull()
        val longitude = query["lon"]?.toDoubleOrNull()
        val found = when (path) {
            "/api" -> {
                val words = query["q"]?.lowercase()?.split(' ')?.filter(String::isNotEmpty) ?: return null
                places.filter { place -> words.all { it in place.text } }
            }
            "/reverse" -> {
                if (latitude == null || longitude == null) return null
                val radius = (query["radius"]?.toDoubleOrNull() ?: 1.0) * 1000
                places.filter { greatCircle(latitude to longitude, it.point) <= radius }
                    .filter { place -> query["osm_tag"].let { it == null || it == place.tag } }
            }
            else -> return null
        }
        // On an api search, Photon uses lat and lon only to favour nearby places in its ranking;
        // here they sort the matches purely by distance.
        val nearestFirst = if (latitude == null || longitude == null) found else found.sortedBy { greatCircle(latitude to longitude, it.point) }
        val features = nearestFirst.take(query["limit"]?.toIntOrNull() ?: 15).map { place ->
            JSONObject().put("type", "Feature")
                .put("geometry", JSONObject().put("type", "Point").put("coordinates", JSONArray().put(place.point.second).put(place.point.first)))
                .put("properties", JSONObject(place.fields - "lat" - "lon").put("osm_id", place.fields.getValue("osm_id").toLong()))
        }
        return JSONObject().put("type", "FeatureCollection").put("features", JSONArray(features)).toString()
    }
}
