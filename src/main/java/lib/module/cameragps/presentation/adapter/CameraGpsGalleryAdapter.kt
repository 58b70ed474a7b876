/*
 * Shows the gallery's files as a grid and keeps a set of checked items that doubles as the
 * selection mode: the mode is on exactly while the set is non-empty. Taps and long presses go
 * through toggle, which flips one item, redraws its cell and reports the checked list, or ends the
 * mode once the set is empty.
 */
package lib.module.cameragps.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import lib.module.cameragps.databinding.CameraGpsLayoutGalleryItemBinding
import lib.module.cameragps.domain.model.GalleryItem
import lib.module.cameragps.domain.model.state.CaptureType
import media.MediaFileUtils

/**
 * The gallery's grid cells. A tap opens the item; a long press starts selection mode, in which taps check and
 * uncheck items; unchecking the last one ends it. [onSelectionModeChange] hears the checked items on every change.
 */
class CameraGpsGalleryAdapter(
    private val onItemClick: (GalleryItem) -> Unit,
    private val onSelectionModeChange: (List<GalleryItem>, Boolean) -> Unit,
) : ListAdapter<GalleryItem, CameraGpsGalleryAdapter.VH>(diffCallback) {
    /**
     * A linked set keeps the order in which items were checked, and getCheckedItems passes that
     * order on. Items match by data-class equality, that is, by file.
     */
    private val checked = linkedSetOf<GalleryItem>()

    val selectionMode get() = checked.isNotEmpty()

    fun disableSelectionMode() {
        checked.clear()
        // Every cell is redrawn, because any of them may be showing a check mark.
        notifyItemRangeChanged(0, itemCount)
        onSelectionModeChange(emptyList(), false)
    }

    fun getCheckedItems(): List<GalleryItem> = checked.toList()

    private fun toggle(item: GalleryItem, position: Int) {
        // remove returns false when the item was not checked, so this one line both unchecks and,
        // failing that, checks.
        if (!checked.remove(item)) checked += item
        notifyItemChanged(position)
        if (checked.isEmpty()) {
            disableSelectionMode()
        } else {
            onSelectionModeChange(getCheckedItems(), true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(CameraGpsLayoutGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    inner class VH(val binding: CameraGpsLayoutGalleryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GalleryItem) {
            Glide.with(binding.img).load(item.file).transform(CenterCrop()).into(binding.img)
            binding.imgVideo.isVisible = MediaFileUtils.getCaptureType(item.file) == CaptureType.VIDEO
            binding.imgCheck.isVisible = item in checked
            binding.root.setOnClickListener {
                // The position is read at click time rather than captured at bind, so it stays
                // right after items move.
                if (selectionMode) toggle(item, bindingAdapterPosition) else onItemClick(item)
            }
            binding.root.setOnLongClickListener {
                toggle(item, bindingAdapterPosition)
                // Returning true consumes the long press so no click follows it. A long press in
                // selection mode toggles too.
                true
            }
        }
    }

    private companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GalleryItem>() {
            // Items are the same when they hold the same file. Since that is GalleryItem's only
            // field, their contents then match as well.
            override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem) = oldItem.file == newItem.file

            override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem) = oldItem == newItem
        }
    }
}
