package lib.module.mapmodule.domain

import androidx.recyclerview.widget.DiffUtil

/** A place the user saved. */
data class PlacesModel(val id: Int, val name: String?, val address: String?, val latitude: Double, val longitude: Double) {
    /** The place as text to share: its name, address and a map link, then the app that shares it. */
    fun toShareText(packageName: String): String =
        listOfNotNull(name, address, "https://www.openstreetmap.org/?mlat=$latitude&mlon=$longitude",
            "https://play.google.com/store/apps/details?id=$packageName").joinToString("\n")
}

/** A place the user searched for. */
data class SearchHistoryModel(val id: Int, val name: String?, val address: String?, val latitude: Double, val longitude: Double) {
    companion object {
        fun diffCallback() = object : DiffUtil.ItemCallback<SearchHistoryModel>() {
            override fun areItemsTheSame(oldItem: SearchHistoryModel, newItem: SearchHistoryModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SearchHistoryModel, newItem: SearchHistoryModel) = oldItem == newItem
        }
    }
}
