/*
 * Stand-in for the maker's permission helper (com.helper.ads.library.core.permission), which no registry
 * serves: asks Android for runtime permissions through the fragment's activity-result API.
 */
package com.helper.ads.library.core.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** The Android permissions that one kind of permission needs. */
class Permission(val permissions: Array<String>)

sealed class PermissionType(val permission: Permission) {
    object Location : PermissionType(
        Permission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)))

    companion object {
        fun find(type: KClass<out PermissionType>): Permission? = listOf(Location).firstOrNull { type.java.isInstance(it) }?.permission
    }
}

class PermissionHelper internal constructor(fragment: Fragment) {
    private var pending: ((Boolean) -> Unit)? = null

    // Registered while the fragment is being built, as the activity-result API requires.
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val callback = pending
        pending = null
        callback?.invoke(it.values.any { granted -> granted })
    }

    operator fun invoke(block: PermissionHelper.() -> Unit) = block()

    fun isGranted(context: Context, permission: Permission): Boolean = permission.permissions.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Tells [onResult] whether [permission] is granted, asking nothing. */
    fun checkPermission(fragment: Fragment, permission: Permission, onResult: (Boolean) -> Unit) {
        onResult(fragment.context?.let { isGranted(it, permission) } == true)
    }

    /**
     * Asks for [permission] unless it is granted and tells [onResult] the answer. [askAgain] lets Android ask
     * again after an earlier denial; Android itself decides whether it shows its dialog.
     */
    fun requestPermission(fragment: Fragment, permission: Permission, askAgain: Boolean, onResult: (Boolean) -> Unit) {
        val context = fragment.context ?: return
        if (isGranted(context, permission)) {
            onResult(true)
        } else {
            pending = onResult
            launcher.launch(permission.permissions)
        }
    }

    /** The system page of this app's settings, where the user can grant what was denied. */
    fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}

fun createPermissionHelper(fragment: Fragment): PermissionHelper = PermissionHelper(fragment)
