/*
 * Tells the address lists how to diff. Identity is the coordinate pair, so a renamed place at the
 * same point is updated in place rather than replaced.
 */
package lib.module.navigationmodule.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import lib.module.navigationmodule.domain.model.AddressModel

/** An address is the same item when it has the same coordinates; its contents when all fields match. */
internal object AddressDiff : DiffUtil.ItemCallback<AddressModel>() {
    override fun areItemsTheSame(oldItem: AddressModel, newItem: AddressModel): Boolean =
        oldItem.latitude == newItem.latitude && oldItem.longitude == newItem.longitude

    override fun areContentsTheSame(oldItem: AddressModel, newItem: AddressModel): Boolean = oldItem == newItem
}
