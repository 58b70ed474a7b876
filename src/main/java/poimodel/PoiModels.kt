/*
 * Lists the travel guide's place categories and the found-place item its list shows. A PoiItem
 * finds its icon in PoiCategories.categories by position, and takes its text from its marker.
 */
package poimodel

import lib.module.wcofflinemaps.R
import org.osmdroid.views.overlay.Marker

/** A kind of place the travel guide searches for: its name, icon and OpenStreetMap tag. */
class PoiCategory(val name: Int, val icon: Int, val tag: String)

object PoiCategories {
    /**
     * Order matters: a PoiItem's categoryPosition is an index into this list, so inserting or
     * moving an entry changes the icon that existing positions show. Each tag is written
     * key:value, as an OpenStreetMap key and value.
     */
    val categories = listOf(
        PoiCategory(R.string.wc_offline_maps_restaurant, R.drawable.wc_offline_maps_ic_cats_restaurant, "amenity:restaurant"),
        PoiCategory(R.string.wc_offline_maps_coffee, R.drawable.wc_offline_maps_ic_cats_coffee, "amenity:cafe"),
        PoiCategory(R.string.wc_offline_maps_hotel, R.drawable.wc_offline_maps_ic_cats_hotels, "tourism:hotel"),
        PoiCategory(R.string.wc_offline_maps_gas, R.drawable.wc_offline_maps_ic_cats_gas, "amenity:fuel"),
        PoiCategory(R.string.wc_offline_maps_charging, R.drawable.wc_offline_maps_ic_cats_charging, "amenity:charging_station"),
        PoiCategory(R.string.wc_offline_maps_park, R.drawable.wc_offline_maps_ic_cats_parking, "amenity:parking"),
        PoiCategory(R.string.wc_offline_maps_grocerie, R.drawable.wc_offline_maps_ic_cats_groceries, "shop:supermarket"),
        PoiCategory(R.string.wc_offline_maps_pharmacy, R.drawable.wc_offline_maps_ic_cats_pharmacy, "amenity:pharmacy"),
        PoiCategory(R.string.wc_offline_maps_hospital, R.drawable.wc_offline_maps_ic_cats_hospitals, "amenity:hospital"),
        PoiCategory(R.string.wc_offline_maps_bank, R.drawable.wc_offline_maps_ic_cats_banks, "amenity:bank"),
        PoiCategory(R.string.wc_offline_maps_transport, R.drawable.wc_offline_maps_ic_cats_transport, "public_transport:station"),
        PoiCategory(R.string.wc_offline_maps_wifi, R.drawable.wc_offline_maps_ic_cats_wifi, "internet_access:wlan"),
    )
}

/** A found place in the travel guide's list (view type 0) with its map marker. */
data class PoiItem(val id: Long, val categoryPosition: Int?, val viewType: Int, val marker: Marker?) {
    /**
     * Null when the item has no category. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    val icon: Int? get() = categoryPosition?.let { PoiCategories.categories[it].icon }
    /**
     * Title and snippet joined by a bare comma, with missing parts dropped: "Cafe" and "Main St"
     * give "Cafe,Main St", and no marker gives an empty label.
     */
    val label: String get() = listOfNotNull(marker?.title, marker?.snippet).joinToString(",")
}
