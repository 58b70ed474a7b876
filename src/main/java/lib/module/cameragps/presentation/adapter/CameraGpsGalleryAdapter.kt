package lib.module.cameragps.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.module.cameragps.domain.model.GalleryItem

/**
 * The gallery's grid. Its cells, clicks and multi-select come with the gallery's issue (8): until then it holds
 * no items and [submitList] only confirms.
 */
class CameraGpsGalleryAdapter(
    private val onItemClick: (GalleryItem) -> Unit,
    private val onSelectionModeChange: (List<GalleryItem>, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectionMode = false
        private set

    fun disableSelectionMode() {
        selectionMode = false
    }

    fun getCheckedItems(): List<GalleryItem> = emptyList()

    fun submitList(list: List<GalleryItem>, commitCallback: Runnable) = commitCallback.run()

    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
