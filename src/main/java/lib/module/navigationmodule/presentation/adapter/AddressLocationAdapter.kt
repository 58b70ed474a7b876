/*
 * Shows searched or recent places in a RecyclerView, diffed with AddressDiff. Each row shows the
 * place's name, falling back to its address, with the address below. The delete flag is fixed at
 * construction, so one adapter either always or never offers deletion. Both taps go straight to
 * the caller's callbacks.
 */
package lib.module.navigationmodule.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import lib.module.navigationmodule.databinding.NavigationModuleLayoutItemLocationBinding
import lib.module.navigationmodule.domain.model.AddressModel

/** Searched places: name (or the address when unnamed) and address; the bin shows only when deleting is enabled. */
class AddressLocationAdapter(
    private val isDeleteActionEnabled: Boolean,
    private val onDeleteClick: (AddressModel) -> Unit,
    private val onItemClick: (AddressModel) -> Unit,
) : ListAdapter<AddressModel, AddressLocationAdapter.ViewHolder>(AddressDiff) {

    class ViewHolder(val binding: NavigationModuleLayoutItemLocationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(NavigationModuleLayoutItemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * Unnamed entries, such as picked points, show their address both as title and as
         * subtitle.
         */
        holder.binding.txtLocationName.text = item.name ?: item.address
        holder.binding.txtAddress.text = item.address
        holder.binding.imgTrash.isVisible = isDeleteActionEnabled
        holder.binding.root.setOnClickListener { onItemClick(item) }
        /**
         * The listener is set even while the bin is hidden; a view that is gone takes no taps.
         */
        holder.binding.imgTrash.setOnClickListener { onDeleteClick(item) }
    }
}
