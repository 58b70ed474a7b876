/*
 * Updates the camera screen in response to recording events. Started hides the gallery and switch
 * buttons and shows the duration layout. Finished resets the duration label, restores the tabs and
 * buttons, and hands a successful output URI to the preview flow. Progress refreshes the
 * elapsed-time label. The activity's isCaptureStarted flag is set true on Started and false on
 * Finished.
 */
package lib.module.cameragps.presentation

import android.view.View
import com.helper.ads.library.core.utils.showView
import lib.module.cameragps.helper.CameraOperations
import model.RecordingEvent

/**
 * Handles capture state changes and updates UI accordingly
 */
class CaptureStateHandler(private val activity: CameraGpsMainActivity) {

    fun invokeWithState(state: RecordingEvent) {
        // The capture button is re-enabled for every event, including any event type not matched
        // below.
        activity.binding.btnTakePhotoOrVideo.isEnabled = true
        if (state is RecordingEvent.Started) {
            activity.isCaptureStarted = true
            activity.binding.switcher.showView(activity.binding.layoutDuration)
            activity.binding.btnGallery.visibility = View.GONE
            activity.binding.btnSwitch.visibility = View.GONE
        } else if (state is RecordingEvent.Finished) {
            activity.isCaptureStarted = false
            // Formatting zero resets the label to a zero duration for the next recording.
            val durationText = CameraOperations.formatDuration(0)
            println("Duration Text:$durationText")
            activity.binding.txtDuration.text = durationText
            activity.binding.switcher.showView(activity.binding.layoutTabs)
            activity.binding.btnSwitch.visibility = View.VISIBLE
            activity.binding.btnGallery.visibility = View.VISIBLE
            // Only a successful result with a non-null URI reaches the preview. Failures and null
            // URIs leave the screen in its reset state.
            val output = state.result
            if (output.isSuccess) {
                val uri = output.getOrNull()
                if (uri != null) {
                    activity.generateDataAndRedirectToPreview(uri)
                }
            }
        } else if (state is RecordingEvent.Progress) {
            // Progress events carry the elapsed time in nanoseconds.
            val durationText = CameraOperations.formatDuration(state.stats.recordedDurationNanos)
            println("Duration Text:$durationText")
            activity.binding.txtDuration.text =
                CameraOperations.formatDuration(state.stats.recordedDurationNanos)
        }
    }
}
