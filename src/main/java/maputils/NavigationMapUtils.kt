/*
 * Shared set-up for the navigation map, and the dialog that explains the screen.
 */
package maputils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import lib.module.navigationmodule.R
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView

/** OpenStreetMap tiles, moved and zoomed by touch; the screen has zoom buttons of its own. */
fun MapView.setupTiles() {
    // MAPNIK is osmdroid's standard OpenStreetMap tile source.
    setTileSource(TileSourceFactory.MAPNIK)
    setMultiTouchControls(true)
    // Hides osmdroid's built-in zoom buttons.
    zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
}

/** Explains what the navigation screen shows. */
fun showNavigationInfo(context: Context) {
    // The AppCompat builder needs a context with an AppCompat theme. The OK button only closes the
    // dialog.
    AlertDialog.Builder(context)
        .setTitle(R.string.navigation_module_fast_navigation)
        .setMessage(R.string.navigation_module_mean_description)
        .setPositiveButton(R.string.navigation_module_okay, null)
        .show()
}
