/*
 * Shows a dialog offering to open the system's location settings. Allow starts that screen, Skip
 * only closes the dialog, and nothing tells the caller which one was chosen.
 */
package locationdialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import lib.module.wcofflinemaps.R

/** Asks to turn the device's location on, through the system's location settings. */
object LocationSettingsDialog {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.wc_offline_maps_location_permission_device)
            .setPositiveButton(R.string.wc_offline_maps_allow) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.wc_offline_maps_skip, null)
            .show()
    }
}
