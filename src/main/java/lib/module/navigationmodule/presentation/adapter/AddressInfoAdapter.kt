/*
 * Shows saved places in a RecyclerView. ListAdapter diffs each submitted list with AddressDiff off
 * the main thread, and each bind fills one row and wires both taps to the caller's callbacks.
 * Deleting is left to onDelete; the rows change only when a new list is submitted.
 */
package lib.module.navigationmodule.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import lib.module.navigationmodule.databinding.NavigationModuleLayoutItemAddressBinding
import lib.module.navigationmodule.domain.model.AddressModel

/** Saved places: name and address; a tap on the row opens it, a tap on the bin deletes it. */
class AddressInfoAdapter(
    private val onItem: (AddressModel) -> Unit,
    private val onDelete: (AddressModel) -> Unit,
) : ListAdapter<AddressModel, AddressInfoAdapter.ViewHolder>(AddressDiff) {

    class ViewHolder(val binding: NavigationModuleLayoutItemAddressBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(NavigationModuleLayoutItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.txtAddressName.text = item.name
        holder.binding.txtAddress.text = item.address
        /**
         * Listeners are set again on every bind, so a recycled row reports the item it now shows.
         */
        holder.binding.root.setOnClickListener { onItem(item) }
        holder.binding.imgTrash.setOnClickListener { onDelete(item) }
    }
}
