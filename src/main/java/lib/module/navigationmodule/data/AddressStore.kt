/*
 * Stores lists of AddressModel as JSON array strings in a private SharedPreferences file, one
 * string per key; save and load must agree on the four field names in the companion object.
 */
package lib.module.navigationmodule.data

import android.content.Context
import lib.module.navigationmodule.domain.model.AddressModel
import org.json.JSONArray
import org.json.JSONObject

/** Keeps lists of addresses across restarts, each under its own key, in the app's preferences. */
class AddressStore(context: Context) {
    private val preferences = context.getSharedPreferences("navigation_module_addresses", Context.MODE_PRIVATE)

    fun load(key: String): List<AddressModel> {
        // An unsaved key reads as "[]" and loads as an empty list.
        val array = JSONArray(preferences.getString(key, "[]"))
        return List(array.length()) { index ->
            val item = array.getJSONObject(index)
            // has() maps an absent name back to null, not to optDouble's NaN or optString's empty
            // string.
            AddressModel(item.optDouble(LATITUDE).takeIf { item.has(LATITUDE) }, item.optDouble(LONGITUDE).takeIf { item.has(LONGITUDE) },
                item.optString(ADDRESS).takeIf { item.has(ADDRESS) }, item.optString(NAME).takeIf { item.has(NAME) })
        }
    }

    fun save(key: String, addresses: List<AddressModel>) {
        val array = JSONArray()
        addresses.forEach {
            // put with a null value removes the name, so null fields are left out of the stored
            // object.
            array.put(JSONObject().put(LATITUDE, it.latitude).put(LONGITUDE, it.longitude).put(ADDRESS, it.address).put(NAME, it.name))
        }
        preferences.edit().putString(key, array.toString()).apply()
    }

    private companion object {
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val ADDRESS = "address"
        const val NAME = "name"
    }
}
