/*
 * Gives a new formatter per call, so no SimpleDateFormat, which is not thread-safe, is ever
 * shared.
 */
package util

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    /** The names of captured files: sortable, one a millisecond. */
    fun fileNameFormat() = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
}
