/*
 * Pairs each report of a CameraX video recording with its RecordingStats. Finished alone adds the
 * outcome, as a Result holding the uri or the error.
 */
package model

import android.net.Uri
import androidx.camera.video.RecordingStats

/** What a recording reports, each with its statistics so far (the recorded time among them). */
sealed class RecordingEvent(val stats: RecordingStats) {
    class Started(stats: RecordingStats) : RecordingEvent(stats)

    /** The recording ended: the video's uri, or why there is none. */
    class Finished(val result: Result<Uri>, stats: RecordingStats) : RecordingEvent(stats)

    class Progress(stats: RecordingStats) : RecordingEvent(stats)
}
