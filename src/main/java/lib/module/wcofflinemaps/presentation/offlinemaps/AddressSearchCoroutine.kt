/*
 * Watches the lookup of a saved place under the address's feature name and, on each emission,
 * rewires the popup's share and save buttons and restyles the save button. A null emission means
 * nothing is saved, so the button offers saving; otherwise it offers removal.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.content.Context
import android.location.Address
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import lib.module.mapmodule.domain.PlacesModel
import lib.module.wcofflinemaps.R
import lib.module.wcofflinemaps.databinding.WcOfflineMapsLayoutInfoPopupBinding
import usecases.SearchAddressUseCase

// Observes the saved place for the address and updates the popup's share and save buttons

internal suspend fun CoroutineScope.addressSearch(
    ctx: Context,
    address: Address,
    popupBinding: WcOfflineMapsLayoutInfoPopupBinding,
    fragment: WCOfflineMapsOfflineMapsFragment
) {
    val featureName: String = address.featureName
    // collectLatest cancels the block for an older emission when a newer one arrives, so the
    // listeners and styling always match the latest lookup result.
    SearchAddressUseCase().execute(ctx, featureName).collectLatest { value ->
        val model = PlacesModel(
            0,
            address.featureName,
            address.getAddressLine(0),
            address.latitude,
            address.longitude
        )
        popupBinding.btnShare.setOnClickListener {
            shareModel(model, ctx, fragment, it)
        }
        popupBinding.btnSave.setOnClickListener {
            // The emitted value is passed through so the toggle can tell whether to remove the
            // saved entry or save the model.
            toggleSave(fragment, value, ctx, model, it)
        }

        // The remove styling is the default and is swapped for the save styling only when no saved
        // entry was found.
        var bg = R.drawable.wc_offline_maps_bg_popup_remove
        var text = R.string.wc_offline_maps_remove
        var ic = R.drawable.wc_offline_maps_popup_ic_remove
        if (value == null) {
            bg = R.drawable.wc_offline_maps_bg_popup_save
            text = R.string.wc_offline_maps_save
            ic = R.drawable.wc_offline_maps_ic_fav_popup
        }
        popupBinding.btnSave.setBackgroundResource(bg)
        popupBinding.btnSave.setText(text)
        popupBinding.btnSave.setCompoundDrawablesRelativeWithIntrinsicBounds(ic, 0, 0, 0)
        popupBinding.btnSave.invalidate()
    }
}
