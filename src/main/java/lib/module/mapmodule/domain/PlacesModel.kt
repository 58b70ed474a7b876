/*
 * A stored place, compared in lists by id and redrawn when any field differs. toShareText drops a
 * null name or address and joins the rest with line breaks.
 */
package lib.module.mapmodule.domain

import androidx.recyclerview.widget.DiffUtil

/** A place the user saved or searched for. */
data class PlacesModel(val id: Int, val name: String?, val address: String?, val latitude: Double, val longitude: Double) {
    /** The place as text to share: its name, address and a map link, then the app that shares it. */
    fun toShareText(packageName: String): String =
        listOfNotNull(name, address, "https://www.openstreetmap.org/?mlat=$latitude&mlon=$longitude",
            "https://play.google.com/store/apps/details?id=$packageName").joinToString("\n")

    companion object {
        // Each call returns a new callback. Matching by id holds because PlacesStore gives every
        // added place a fresh id.
        fun diffCallback() = object : DiffUtil.ItemCallback<PlacesModel>() {
            override fun areItemsTheSame(oldItem: PlacesModel, newItem: PlacesModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PlacesModel, newItem: PlacesModel) = oldItem == newItem
        }
    }
}

/** A place the user searched for: kept in the same store as the saved ones. */
typealias SearchHistoryModel = PlacesModel
