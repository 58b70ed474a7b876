/*
 * Stand-in for the maker's ad library (com.helper.ads.library.core), which no registry serves: the permission,
 * version, log, file, intent and media-result helpers the GPS camera calls, written from their callers.
 */
package com.helper.ads.library.core.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File

fun hasLocationPermission(context: Context): Boolean = LocationUtils.hasLocationPermission(context)

fun hasAudioPermission(context: Context): Boolean = PermissionUtils.isRecordAudioGranted(context)

object PermissionUtils {
    fun isRecordAudioGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}

inline fun logDebug(message: () -> String) {
    Log.d("AdsHelper", message())
}

inline fun logError(message: () -> String) {
    Log.e("AdsHelper", message())
}

inline fun runBelowAndroidQ(block: () -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) block()
}

inline fun runOnAndroidQAndAbove(block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) block()
}

inline fun runIfTiramisuOrAbove(block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) block()
}

inline fun runIfBelowTiramisu(block: () -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) block()
}

object FileUtils {
    /** The folder [name] in [parent], made when it is missing. */
    fun subFolder(parent: File, name: String): File = File(parent, name).apply { mkdirs() }
}

object IntentHelper {
    /** The system page of this app's settings. */
    fun appSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}

/** The outcome of saving a photo or video: where it went, or why it did not. */
sealed class MediaResult {
    class Success(val uri: Uri) : MediaResult()
    class Failure(val exception: Exception) : MediaResult()
}
