/*
 * Checks whether a request rationale would be shown for the write-external-storage permission.
 * Only when it would not, it shows a non-cancelable dialog asking for the permission. The positive
 * button dismisses the dialog and opens the app settings screen, while the negative button only
 * dismisses it. Unlike the audio dialog, no capture follows either choice, and nothing at all
 * happens when a rationale is expected.
 */
package lib.module.cameragps.presentation

import android.Manifest
import android.app.AlertDialog
import com.helper.ads.library.core.utils.IntentHelper
import lib.module.cameragps.R
import permission.PermissionRationaleHelper

/**
 * Handles showing storage permission dialog and opening app settings
 */
class StoragePermissionDialog(
    private val activity: CameraGpsMainActivity
) : () -> Unit {
    override fun invoke() {
        val shouldShowRationale = PermissionRationaleHelper.shouldShowRequestRationale(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // A true rationale result skips the whole block, because there is no else branch.
        val shouldShowStorageDialog = !shouldShowRationale
        if (shouldShowStorageDialog) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.camera_gps_write_storage_permission)
                .setCancelable(false)
                .setMessage(R.string.camera_gps_you_should_give_write_storage_permission)
                .setPositiveButton(
                    R.string.camera_gps_okay
                ) { dialog, _ ->
                    dialog.dismiss()
                    activity.startActivity(IntentHelper.appSettingsIntent(activity))
                }
                .setNegativeButton(
                    R.string.camera_gps_continue
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}
