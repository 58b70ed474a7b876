/*
 * Toggles a place's saved state through the place use cases. A non-null existing model means the
 * place is already stored, so it is removed by its id. Otherwise the new model is saved. A short
 * toast reports success or failure, and the button is then enabled again.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.content.Context
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import lib.module.mapmodule.domain.PlacesModel
import lib.module.wcofflinemaps.R
import usecases.RemovePlaceUseCase
import usecases.SavePlaceUseCase

// Removes the already saved place or saves the new one, reports the result and re-enables the button

internal suspend fun CoroutineScope.placeSaveToggle(
    existingPlaceModel: PlacesModel?,
    ctx: Context,
    placeModel: PlacesModel,
    button: View
) {
    if (existingPlaceModel != null) {
        // Removal uses only the stored entry's id; placeModel is ignored in this branch.
        val removed = RemovePlaceUseCase().execute(ctx, existingPlaceModel.id)
        Toast.makeText(
            ctx,
            if (removed) R.string.wc_offline_maps_place_removed_successfully else R.string.wc_offline_maps_place_remove_failed,
            Toast.LENGTH_SHORT
        ).show()
    } else {
        val saved = SavePlaceUseCase().execute(ctx, placeModel)
        Toast.makeText(
            ctx,
            if (saved) R.string.wc_offline_maps_place_saved_successfully else R.string.wc_offline_maps_place_save_failed,
            Toast.LENGTH_SHORT
        ).show()
    }
    // Runs after either branch, so the button is enabled again whether the use case succeeded or
    // failed. Toasts and view changes need the main thread, so the calling scope must run there.
    button.isEnabled = true
}
