/*
 * Captures photos and videos from CameraX use cases into a "CameraGps" folder under the app's
 * private files directory, naming each file from the current time. takePhoto suspends until the
 * capture callback fires, then rewrites the saved JPEG so its pixels match its EXIF orientation
 * before returning the uri. toggleRecording keeps one recording slot shared by all callers: a call
 * with no active recording starts one and returns a flow of start, progress and finish events, and
 * the next call stops it. formatDuration turns a nanosecond duration into a minutes:seconds label.
 */
package lib.module.cameragps.helper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.helper.ads.library.core.utils.PermissionUtils
import model.RecordingEvent
import util.DateFormats
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CameraOperations {

    /**
     * Recording started by toggleRecording and not yet stopped or failed; null means the next
     * toggle starts a new one.
     */
    private var currentRecording: Recording? = null

    suspend fun takePhoto(
        activity: Activity, imageCapture: ImageCapture
    ): Result<Uri?> {
        // Turns the callback-based takePicture into a suspend call, with either the error or the
        // saved callback resuming the continuation.
        return suspendCoroutine { continuation ->


            val name = DateFormats.fileNameFormat().format(System.currentTimeMillis()) + ".jpg"
            // Create time-stamped output file to hold the image
            val fileDir = File(activity.filesDir, "CameraGps")
            // mkdir creates only this single folder, directly under the app's files directory.
            if (!fileDir.exists()) {
                fileDir.mkdir()
            }
            val photoFile = File(fileDir, name)

            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
            // Set up image capture listener, which is triggered after photo has
            // been taken
            imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(activity),

                object : ImageCapture.OnImageSavedCallback {
                    // Capture or save failures reach the caller as a failed Result rather than as
                    // a thrown exception.
                    override fun onError(exc: ImageCaptureException) {
                        continuation.resume(Result.failure(exc))
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // Orientation is corrected on the main executor before resuming, so the
                        // caller gets the uri only after the file has been rewritten.
                        continuation.resume(photoSaved(photoFile, output.savedUri))
                    }
                })
        }

    }

    /** What follows the device's saved photo: its pixels turned upright, then its uri for the caller. */
    fun photoSaved(photoFile: File, savedUri: Uri?): Result<Uri?> {
        // The file is rewritten in place, and an IOException inside is caught there, so success is
        // returned even when no rotation could be written.
        correctPhotoOrientation(photoFile)
        return Result.success(savedUri)
    }


    private fun correctPhotoOrientation(file: File) {
        try {
            val exif = ExifInterface(file.absolutePath)
            // A missing orientation tag reads as normal, which leaves the matrix as the identity.
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )

            val matrix = Matrix().apply {
                // Mirrored and transposed orientation values match no branch and also get an
                // identity matrix.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        postRotate(90f)
                    }

                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        postRotate(180f)
                    }

                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        postRotate(270f)
                    }
                }
            }

            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // With an identity matrix the same pixels still pass through here, since the file is
            // written back in every case that reaches this line.
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )

            val fos = FileOutputStream(file)
            // Quality 100 keeps JPEG loss lowest; the rewritten file carries no EXIF orientation
            // tag, so viewers will not rotate the already upright pixels again.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The active recording lives in this object, so a second call stops the one started earlier.
     * That call's flow then ends at once, and the stop events reach the first flow's listener,
     * whose flow ends with the final event.
     */
    suspend fun toggleRecording(
        activity: Activity, videoCapture: VideoCapture<Recorder>
    ) = channelFlow<RecordingEvent> {

        // Local copy so the null check and the stop act on one value.
        val curRecording = currentRecording
        if (curRecording != null) {
            // Stop the current recording session.
            curRecording.stop()
            // Cleared so the next toggle starts a new recording.
            currentRecording = null
            // The stop's events go to the earlier flow's listener, so this flow ends without
            // emitting anything.
            close()
        } else {
            // create and start a new recording session
            val name = DateFormats.fileNameFormat().format(System.currentTimeMillis()) + ".mp4"
            val fileDir = File(activity.filesDir, "CameraGps")
            if (!fileDir.exists()) {
                fileDir.mkdir()
            }
            val outputFile = File(fileDir, name)
            val fileOutputOptions =
                FileOutputOptions.Builder(outputFile).build()
            val newRecording: Recording = videoCapture.output
                .prepareRecording(activity, fileOutputOptions)
                .apply {
                    // Audio is added only when the record-audio permission is held; otherwise the
                    // video is recorded without sound.
                    if (PermissionUtils.isRecordAudioGranted(activity)) withAudioEnabled()
                }
                .start(
                    ContextCompat.getMainExecutor(activity)
                ) { videoRecordEvent ->
                    when (videoRecordEvent) {
                        is VideoRecordEvent.Start -> {
                            // trySend does not suspend inside the listener; it returns a failure
                            // instead of delivering when the channel cannot take the event.
                            trySend(
                                RecordingEvent.Started(
                                    videoRecordEvent.recordingStats
                                )
                            )
                        }

                        is VideoRecordEvent.Finalize -> {
                            // Both outcomes of a finalize event close the flow, so Finished is
                            // always its last event.
                            if (!videoRecordEvent.hasError()) {
                                val results = videoRecordEvent.outputResults
                                val outputUri = results.outputUri
                                val msg = "Video capture succeeded: ${results.outputUri}"
                                println(msg)
                                trySend(
                                    RecordingEvent.Finished(
                                        Result.success(outputUri),
                                        videoRecordEvent.recordingStats
                                    )
                                )
                                // Closing the channel lets awaitClose below return, completing the
                                // collector's flow after Finished.
                                close()

                            } else {
                                // error
                                currentRecording?.close()
                                // Cleared on error so a later toggle starts a new recording rather
                                // than trying to stop this one.
                                currentRecording = null
                                val error = videoRecordEvent.error
                                val msg = "Video capture ends with error: $error"
                                trySend(
                                    RecordingEvent.Finished(
                                        Result.failure(Exception(msg)),
                                        videoRecordEvent.recordingStats
                                    )
                                )

                                close()
                                println(msg)
                            }
                        }

                        is VideoRecordEvent.Status -> {
                            // Status events keep arriving while recording, each carrying running
                            // stats whose duration can be passed to formatDuration.
                            trySend(
                                RecordingEvent.Progress(
                                    videoRecordEvent.recordingStats
                                )
                            )
                        }

                        else -> {}
                    }
                }
            // Saved so the next call to toggleRecording finds and stops this recording.
            currentRecording = newRecording
        }

        // Keeps the flow open so listener events can still be sent after start returns, until the
        // channel is closed.
        awaitClose()
    }

    fun formatDuration(durationNs: Long): String {
        // Integer division truncates: 125_900_000_000 ns gives 125 s, which formats as 2 minutes
        // and 5 seconds, "02:05".
        val totalSeconds = durationNs / 1_000_000_000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // Minutes are not folded into hours: 3725 s formats as "62:05".
        return String.format("%02d:%02d", minutes, seconds)
    }
}
