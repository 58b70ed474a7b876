/*
 * Sorts captured files into photos and videos by extension, ignoring case: "a.JPG" is a PHOTO,
 * while "a.mov" gets null.
 */
package media

import lib.module.cameragps.domain.model.state.CaptureType
import java.io.File

object MediaFileUtils {
    /** PHOTO for the camera's images (.jpg), VIDEO for its videos (.mp4), null for any other file. */
    fun getCaptureType(file: File): CaptureType? = when (file.extension.lowercase()) {
        "jpg", "jpeg" -> CaptureType.PHOTO
        "mp4" -> CaptureType.VIDEO
        else -> null
    }
}
