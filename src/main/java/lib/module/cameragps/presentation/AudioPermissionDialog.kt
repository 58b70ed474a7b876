/*
 * Decides what happens before a video capture, based on whether a request rationale would be shown
 * for the record-audio permission. When no rationale is expected, a non-cancelable dialog lets the
 * user open the app settings screen or continue, and continuing calls captureVideo on the
 * activity. When a rationale is expected, capture starts right away with no dialog.
 */
package lib.module.cameragps.presentation

import android.Manifest
import android.app.AlertDialog
import com.helper.ads.library.core.utils.IntentHelper
import lib.module.cameragps.R
import permission.PermissionRationaleHelper

/**
 * Handles showing audio permission dialog and navigation to settings
 */
class AudioPermissionDialog(
    private val activity: CameraGpsMainActivity
) : () -> Unit {
    override fun invoke() {
        val shouldShowRationale = PermissionRationaleHelper.shouldShowRequestRationale(
            activity,
            Manifest.permission.RECORD_AUDIO
        )
        // The dialog appears only when the rationale check returns false. Because it is
        // non-cancelable, the user must pick one of the two buttons.
        val shouldShowAudioDialog = !shouldShowRationale
        if (shouldShowAudioDialog) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.camera_gps_audio_record_permission)
                .setCancelable(false)
                .setMessage(R.string.camera_gps_you_should_give_audio_record_permission)
                .setPositiveButton(
                    R.string.camera_gps_okay
                ) { dialog, _ ->
                    dialog.dismiss()
                    activity.startActivity(IntentHelper.appSettingsIntent(activity))
                }.setNegativeButton(
                    R.string.camera_gps_continue
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Both this button and the else branch end in the same captureVideo call. The
                    // settings button does not start capture.
                    activity.captureVideo()
                }.show()
        } else {
            activity.captureVideo()
        }
    }
}
