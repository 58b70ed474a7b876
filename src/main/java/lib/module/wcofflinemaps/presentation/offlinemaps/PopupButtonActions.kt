/*
 * Handlers for the place popup's share and save buttons: shareModel sends the place's share text
 * through an app chooser, and toggleSave runs placeSaveToggle in a coroutine while the button is
 * disabled.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lib.module.mapmodule.domain.PlacesModel
import lib.module.wcofflinemaps.R

internal fun shareModel(
    placeModel: PlacesModel,
    ctx: Context,
    fragment: WCOfflineMapsOfflineMapsFragment,
    button: View
) {
    val sendIntent: Intent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    val packageName: String = ctx.packageName

    sendIntent.putExtra(
        Intent.EXTRA_TEXT, placeModel.toShareText(packageName)
    )
    sendIntent.type = "text/plain"
    // The chooser lists every app that accepts plain text and is titled with
    // wc_offline_maps_share.
    fragment.startActivity(Intent.createChooser(sendIntent, fragment.getString(R.string.wc_offline_maps_share)))
}

internal fun toggleSave(
    fragment: WCOfflineMapsOfflineMapsFragment,
    existingPlaceModel: PlacesModel?,
    ctx: Context,
    placeModel: PlacesModel,
    button: View
) {
    // Disabled before the launch so a second tap can't start another save or remove;
    // placeSaveToggle re-enables it.
    button.isEnabled = false
    // This runs in the view lifecycle scope: if the view is destroyed first, the coroutine is
    // cancelled together with whatever placeSaveToggle had not yet done.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        placeSaveToggle(existingPlaceModel, ctx, placeModel, button)
    }
}
