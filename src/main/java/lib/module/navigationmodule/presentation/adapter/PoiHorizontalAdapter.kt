/*
 * Shows every PoiCategory as a row of chips with single selection. The adapter remembers the
 * selected category and uses each category's ordinal as its position. A tap rebinds the old and
 * the new chip and reports the new one. clearSelections unselects and rebinds without reporting
 * anything.
 */
package lib.module.navigationmodule.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import lib.module.navigationmodule.R

/** The place categories shown as chips over the map, in display order. */
enum class PoiCategory(@StringRes val title: Int) {
    RESTAURANT(R.string.navigation_module_restaurant),
    COFFEE(R.string.navigation_module_coffee),
    FUEL(R.string.navigation_module_fuel),
    PARK(R.string.navigation_module_park),
    HOTEL(R.string.navigation_module_hotel),
    HOSPITAL(R.string.navigation_module_hospital),
    BANK(R.string.navigation_module_bank),
    SHOPPING(R.string.navigation_module_shopping),
    TRANSPORT(R.string.navigation_module_transport),
    WIFI(R.string.navigation_module_wifi),
}

/** A horizontal row of category chips; a tap selects one chip (at most one at a time) and reports it. */
class PoiHorizontalAdapter(private val onClick: (PoiCategory) -> Unit) :
    RecyclerView.Adapter<PoiHorizontalAdapter.ViewHolder>() {

    private var selected: PoiCategory? = null

    class ViewHolder(val chip: TextView) : RecyclerView.ViewHolder(chip)

    fun anySelected(): Boolean = selected != null

    fun clearSelections() {
        val old = selected ?: return
        selected = null
        notifyItemChanged(old.ordinal)
    }

    /**
     * The list is every category in declaration order, which is why an ordinal can serve as an
     * adapter position here.
     */
    override fun getItemCount(): Int = PoiCategory.entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.navigation_module_layout_item_poi, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = PoiCategory.entries[position]
        holder.chip.setText(item.title)
        // Selection is drawn only through isSelected, so the chip's layout decides how a selected
        // chip looks.
        holder.chip.isSelected = item == selected
        holder.chip.setOnClickListener {
            val old = selected
            // Tapping the chip that is already selected keeps it selected and still reports it;
            // both notifications then go to the same position.
            selected = item
            old?.let { notifyItemChanged(it.ordinal) }
            notifyItemChanged(item.ordinal)
            onClick(item)
        }
    }
}
