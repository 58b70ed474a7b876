/*
 * savePhoto and saveVideo both draw the overlay view into a bitmap with drawView first. Then, on
 * the IO dispatcher, they write a file that target names inside galleryFolder. savePhoto returns
 * Success or Failure. saveVideo returns a Deferred bound to the owner's lifecycle that yields
 * Saved or Error and reports progress through the callback. getMediaType tells which of the two
 * applies to a uri.
 */
package helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.utils.FileUtils
import com.helper.ads.library.core.utils.MediaResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import lib.module.cameragps.R
import model.MediaType
import model.VideoSaveState
import util.DateFormats
import videostamp.VideoStamp
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The captured media: its kind, the date and time formats of the info cards, saving the stamped output. */
object MediaHelper {
    /** PHOTO or VIDEO by the uri's MIME type (the resolver's, else its file extension's); null for anything else. */
    fun getMediaType(context: Context, uri: Uri): MediaType? {
        // The resolver's type comes first; if it has none, the extension is looked up, lower-cased
        // so that "IMG.JPG" finds image/jpeg.
        val mime = context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase())
        // Only the top-level type matters: image/png and image/jpeg both give PHOTO, while
        // audio/mpeg or no type at all gives null.
        return when {
            mime?.startsWith("image/") == true -> MediaType.PHOTO
            mime?.startsWith("video/") == true -> MediaType.VIDEO
            else -> null
        }
    }

    /**
     * Each call returns a new SimpleDateFormat, so callers never share one across threads, since
     * the class is not thread-safe; the patterns use the default locale.
     */
    fun getDateFormat() = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    fun getFullDateFormat() = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    fun getTimeFormat() = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Draws [overlay] (as laid out on screen) across the bottom of the photo at [uri], as wide as the photo, and saves
     * the stamped photo as a JPEG in the gallery's folder (Pictures/CameraGps). Failure when the photo can't be read or
     * the file written.
     */
    suspend fun savePhoto(context: Context, uri: Uri, overlay: View): MediaResult? {
        // The stamp is drawn before the switch to IO, on the caller's thread; an overlay with zero
        // width or height fails here without the photo being read.
        val stamp = drawView(overlay) ?: return MediaResult.Failure(IOException("the info card is not laid out"))
        return withContext(Dispatchers.IO) {
            try {
                // A decoded bitmap is immutable, so it is copied as a mutable ARGB_8888 bitmap for
                // Canvas to draw on; a null decode becomes an IOException and so a Failure.
                val photo = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                    ?.copy(Bitmap.Config.ARGB_8888, true) ?: throw IOException("no photo at $uri")
                // Scales the stamp to the photo's width while keeping its aspect ratio, with
                // integer division: a 1080×300 stamp on a photo 4000 wide gets 300*4000/1080 =
                // 1111 px.
                val height = stamp.height * photo.width / stamp.width
                // A null source rect means the whole stamp; the destination is the bottom strip of
                // that height, and the filter flag smooths the scaling.
                Canvas(photo).drawBitmap(stamp, null, Rect(0, photo.height - height, photo.width, photo.height), Paint(Paint.FILTER_BITMAP_FLAG))
                val file = target(Environment.DIRECTORY_PICTURES, "jpg")
                // JPEG at quality 95; use closes the file stream even if compress throws.
                file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                // The result carries a file uri for the new file.
                MediaResult.Success(Uri.fromFile(file))
            } catch (e: IOException) {
                // Only IOException becomes a Failure; any other exception propagates out of
                // savePhoto.
                MediaResult.Failure(e)
            }
        }
    }

    /**
     * Saves the video at [uri] with [overlay] into the gallery's folder (Movies/CameraGps), reporting its progress in
     * percent. No served library burns an image into a video: [VideoStamp] (stubs/) saves it unchanged.
     */
    fun saveVideo(
        context: Context, owner: LifecycleOwner, uri: Uri, overlay: View, onProgressUpdated: (Int) -> Unit,
    ): Deferred<VideoSaveState?> {
        // Drawn before async on the caller's thread; null when the overlay is not yet laid out,
        // and passed on as it is.
        val stamp = drawView(overlay)
        // lifecycleScope cancels this job when the owner is destroyed; the cancellation arrives in
        // the catch below.
        return owner.lifecycleScope.async(Dispatchers.IO) {
            // The file is named by the time at which the coroutine starts running.
            val file = target(Environment.DIRECTORY_MOVIES, "mp4")
            try {
                VideoStamp.burnIn(context, uri, stamp, file, onProgressUpdated)
                VideoSaveState.Saved(Uri.fromFile(file))
            } catch (e: Exception) {
                // A cancelled save leaves no part of the file behind.
                file.delete()
                // Rethrown so the Deferred ends cancelled instead of yielding Error.
                if (e is CancellationException) throw e
                // Any other failure yields Error with a string resource id, after the partial file
                // was deleted.
                VideoSaveState.Error(R.string.camera_gps_error_ffpmeg_process_failed)
            }
        }
    }

    /** The view as it is drawn on screen; null before it is laid out. */
    private fun drawView(view: View): Bitmap? = if (view.width == 0 || view.height == 0) null else
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The gallery's folder in the public [directory] (Pictures or Movies). */
    fun galleryFolder(directory: String): File = FileUtils.subFolder(Environment.getExternalStoragePublicDirectory(directory), "CameraGps")

    /** A new file named by the time in the gallery's folder of [directory]. */
    private fun target(directory: String, extension: String) = File(galleryFolder(directory), "${DateFormats.fileNameFormat().format(Date())}.$extension")
}
