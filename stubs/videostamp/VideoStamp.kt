/*
 * Stand-in for a video library that burns an image into every frame of a video (the GPS camera used FFmpeg for it;
 * no registry serves a working build): this replacement saves the video UNCHANGED, without the image.
 */
package videostamp

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.ensureActive
import java.io.File
import java.io.IOException
import kotlin.coroutines.coroutineContext

object VideoStamp {
    /**
     * Copies the video at [source] to [target] as it is ([overlay] is not drawn), calling [onProgress] with the percent
     * copied; stops with the calling coroutine. IOException when the video can't be read or the file written.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun burnIn(context: Context, source: Uri, overlay: Bitmap?, target: File, onProgress: (Int) -> Unit) {
        val input = context.contentResolver.openInputStream(source) ?: throw IOException("no video at $source")
        val size = context.contentResolver.openAssetFileDescriptor(source, "r")?.use { it.length }?.takeIf { it > 0 }
        input.use {
            target.outputStream().use { out ->
                val buffer = ByteArray(64 * 1024)
                var copied = 0L
                while (true) {
                    coroutineContext.ensureActive()
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    copied += n
                    size?.let { onProgress((copied * 100 / it).toInt()) }
                }
            }
        }
        onProgress(100)
    }
}
