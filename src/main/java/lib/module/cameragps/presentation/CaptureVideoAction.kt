package lib.module.cameragps.presentation

/**
 * Action that starts video capture
 */
class CaptureVideoAction(private val activity: CameraGpsMainActivity) : () -> Unit {
    /**
     * Starts capture directly, with no audio permission check or dialog.
     */
    override fun invoke() {
        activity.captureVideo()
    }
}
