package helper

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.LifecycleOwner
import com.helper.ads.library.core.utils.MediaResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import model.MediaType
import model.VideoSaveState
import java.text.SimpleDateFormat
import java.util.Locale

/** The captured media: its kind, the date and time formats of the info cards, saving the stamped output. */
object MediaHelper {
    /** PHOTO or VIDEO by the uri's MIME type (the resolver's, else its file extension's); null for anything else. */
    fun getMediaType(context: Context, uri: Uri): MediaType? {
        val mime = context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase())
        return when {
            mime?.startsWith("image/") == true -> MediaType.PHOTO
            mime?.startsWith("video/") == true -> MediaType.VIDEO
            else -> null
        }
    }

    fun getDateFormat() = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    fun getFullDateFormat() = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    fun getTimeFormat() = SimpleDateFormat("HH:mm", Locale.getDefault())

    /** Would draw [overlay] onto the photo and save it: stamping comes with the preview's issue (8); nothing is saved yet. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun savePhoto(context: Context, uri: Uri, overlay: View): MediaResult? = null

    /** Would stamp [overlay] onto the video (plain replacement, issue 8); nothing is saved yet. */
    @Suppress("UNUSED_PARAMETER")
    fun saveVideo(
        context: Context, owner: LifecycleOwner, uri: Uri, overlay: View, onProgressUpdated: (Int) -> Unit,
    ): Deferred<VideoSaveState?> = CompletableDeferred(null)
}
