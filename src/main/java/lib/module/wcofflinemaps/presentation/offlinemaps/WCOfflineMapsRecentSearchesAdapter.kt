/*
 * Shows recent search entries in a RecyclerView, one row per SearchHistoryModel. ListAdapter uses
 * the model's diff callback to work out row changes when a new list is submitted. Each row shows
 * the entry's name and passes the tapped entry to clickCallback.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import lib.module.mapmodule.domain.SearchHistoryModel
import lib.module.wcofflinemaps.databinding.WcOfflineMapsLayoutItemRecentSearchesBinding

class WCOfflineMapsRecentSearchesAdapter(
    val clickCallback: (SearchHistoryModel) -> Unit
) : ListAdapter<SearchHistoryModel, WCOfflineMapsRecentSearchesAdapter.VH>(SearchHistoryModel.diffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = WcOfflineMapsLayoutItemRecentSearchesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItem reads from the list most recently given to submitList.
        holder.bind(getItem(position), position)
    }

    inner class VH(val binding: WcOfflineMapsLayoutItemRecentSearchesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchHistoryModel, index: Int) {
            binding.apply {
                txt.text = item.name
                // The listener is set again on every bind, so a recycled row reports the item it
                // now shows.
                root.setOnClickListener {
                    clickCallback(item)
                }
            }
        }
    }
}
