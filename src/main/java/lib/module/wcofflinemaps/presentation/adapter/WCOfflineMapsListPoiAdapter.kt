/*
 * Shows a list that mixes place rows and ad rows, picking the row type from each item's viewType.
 * A viewType of 0 becomes a place row with icon, title and subtitle; any other value becomes an ad
 * row whose layout is handed to loadAd. The list is fixed at construction and no method changes
 * it, so items shown only change when a new adapter is built. Tapping a place row passes that
 * item's marker, possibly null, to onPoiClick.
 */
package lib.module.wcofflinemaps.presentation.adapter

import poimodel.PoiItem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.osmdroid.views.overlay.Marker

import lib.module.wcofflinemaps.databinding.AdsRowLayoutBinding
import lib.module.wcofflinemaps.databinding.WcOfflineMapsFragmentListItemBinding

internal class WCOfflineMapsListPoiAdapter(
    private val poiList: List<PoiItem>,
    private val loadAd: (nativeSmallLayout: LinearLayout) -> Unit,
    private val onPoiClick: (marker: Marker?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = poiList.size

    /**
     * RecyclerView passes this value to onCreateViewHolder, so each item's viewType decides which
     * layout its row is built from.
     */
    override fun getItemViewType(position: Int): Int = poiList[position].viewType

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        // Only 0 picks the place layout; every other viewType, whatever its value, falls through
        // to the ad layout.
        return if (viewType == 0) {
            ViewHolderList(
                WcOfflineMapsFragmentListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            ViewHolderAds(
                AdsRowLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pi = poiList[position]
        if (pi.viewType == 0) {
            pi.icon?.let { (holder as ViewHolderList).icView.setImageResource(it) }
            (holder as ViewHolderList).title.text = pi.label.substringBefore(",")
            holder.subTitle.text = pi.label.substringAfter(",")
            // The listener is set again on every bind, so a recycled row hands on the marker of
            // the item it now shows.
            holder.itemView.setOnClickListener {
                onPoiClick(pi.marker)
            }
        } else {
            (holder as? ViewHolderAds)?.nativeSmallAd?.let {
                loadAd(it)
            }
        }
    }

    inner class ViewHolderList(binding: WcOfflineMapsFragmentListItemBinding) :
        ViewHolder(binding.root) {
        val icView: ImageView = binding.itemImage
        val title: TextView = binding.title
        val subTitle: TextView = binding.subTitle
    }

    inner class ViewHolderAds(binding: AdsRowLayoutBinding) : ViewHolder(binding.root) {
        val nativeSmallAd: LinearLayout = binding.nativeSmallListLayout
    }
}
