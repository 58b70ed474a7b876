/*
 * Stores lists of places as JSON arrays in one private preferences file, each list under its own
 * key such as SAVED or SEARCHED. Every change loads the whole list, builds the new one and
 * rewrites it with a blocking commit. It then bumps a shared counter that observers can collect to
 * reload.
 */
package lib.module.mapmodule.data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import lib.module.mapmodule.domain.PlacesModel
import org.json.JSONArray
import org.json.JSONObject

/** Keeps lists of places across restarts, each under its own key, in the app's preferences. */
class PlacesStore(context: Context) {
    private val preferences = context.getSharedPreferences("map_module_places", Context.MODE_PRIVATE)

    /** The places under [key], the latest added first. */
    fun load(key: String): List<PlacesModel> {
        val array = JSONArray(preferences.getString(key, "[]"))
        // A key never written reads as an empty array. has is checked so that an absent name or
        // address becomes null instead of optString's fallback.
        return List(array.length()) { index ->
            val item = array.getJSONObject(index)
            PlacesModel(item.getInt(ID), item.optString(NAME).takeIf { item.has(NAME) }, item.optString(ADDRESS).takeIf { item.has(ADDRESS) },
                item.getDouble(LATITUDE), item.getDouble(LONGITUDE))
        }
    }

    /** Puts [place] first under a new id; an earlier entry with its name at its point goes. */
    fun add(key: String, place: PlacesModel): Boolean {
        val places = load(key)
        // The new id is one above the highest stored id. For example, stored ids 3 and 7 give 8,
        // and an empty list gives 1.
        val id = (places.maxOfOrNull { it.id } ?: 0) + 1
        return save(key, listOf(place.copy(id = id)) +
            places.filterNot { it.name == place.name && it.latitude == place.latitude && it.longitude == place.longitude })
    }

    fun remove(key: String, id: Int): Boolean {
        val places = load(key)
        // An id that is not present returns false without writing.
        return places.any { it.id == id } && save(key, places.filterNot { it.id == id })
    }

    private fun save(key: String, places: List<PlacesModel>): Boolean {
        val array = JSONArray()
        places.forEach {
            // Putting a null name or address leaves that key out, and load reads it back as null.
            array.put(JSONObject().put(ID, it.id).put(NAME, it.name).put(ADDRESS, it.address).put(LATITUDE, it.latitude).put(LONGITUDE, it.longitude))
        }
        // commit writes synchronously and returns whether it succeeded, so these calls belong off
        // the main thread.
        return preferences.edit().putString(key, array.toString()).commit().also { changes.value++ }
    }

    companion object {
        const val SAVED = "saved"
        const val SEARCHED = "searched"

        /** Counts the writes, so that readers can follow the stored places. */
        val changes = MutableStateFlow(0)

        private const val ID = "id"
        private const val NAME = "name"
        private const val ADDRESS = "address"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"
    }
}
