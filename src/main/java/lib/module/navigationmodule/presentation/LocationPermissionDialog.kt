/*
 * A plain dialog that shows the location-permission layout. The click setters return the dialog
 * itself, so the caller can chain both and then show it.
 */
package lib.module.navigationmodule.presentation

import android.app.Dialog
import android.content.Context
import android.view.View
import lib.module.navigationmodule.R

/** Asks the user to allow the location permission; the caller decides what each button does. */
class LocationPermissionDialog(context: Context) : Dialog(context) {
    init {
        setContentView(R.layout.navigation_module_layout_location_dialog)
    }

    fun onPositiveClick(block: () -> Unit): LocationPermissionDialog = apply {
        // A click does not dismiss the dialog; block has to do that if it is wanted.
        findViewById<View>(R.id.btn_ok).setOnClickListener { block() }
    }

    fun onNegativeClick(block: () -> Unit): LocationPermissionDialog = apply {
        findViewById<View>(R.id.btn_cancel).setOnClickListener { block() }
    }
}
