/*
 * There are only two results, so a when over them needs no else branch.
 */
package model

import android.net.Uri
import androidx.annotation.StringRes

/** The end of saving a stamped video: where it went, or the message that says why it did not. */
sealed class VideoSaveState {
    class Saved(val uri: Uri) : VideoSaveState()
    class Error(@StringRes val messageRes: Int) : VideoSaveState()
}
