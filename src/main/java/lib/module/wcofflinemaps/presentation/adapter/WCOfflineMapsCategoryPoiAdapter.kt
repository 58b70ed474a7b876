/*
 * Shows a fixed category list as rows, each with the category's icon and name, and reports a tap
 * as the category's tag and the row position it was bound at.
 */
package lib.module.wcofflinemaps.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.module.wcofflinemaps.databinding.WcOfflineMapsFragmentItemBinding
import poimodel.PoiCategory

/** The travel guide's categories; a tap gives the category's tag and position. */
internal class WCOfflineMapsCategoryPoiAdapter(
    private val poiList: List<PoiCategory>,
    private val onClick: (tag: String, position: Int) -> Unit
) : RecyclerView.Adapter<WCOfflineMapsCategoryPoiAdapter.VH>() {

    override fun getItemCount(): Int = poiList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(WcOfflineMapsFragmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val category = poiList[position]
        // category.icon must be a drawable resource ID, as setImageResource takes one.
        holder.binding.itemPoiImage.setImageResource(category.icon)
        holder.binding.title.setText(category.name)
        // The position is captured when the row is bound, not read at click time.
        holder.itemView.setOnClickListener { onClick(category.tag, position) }
    }

    class VH(val binding: WcOfflineMapsFragmentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
