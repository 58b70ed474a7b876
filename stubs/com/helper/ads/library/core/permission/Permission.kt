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
class Permission(val permissions: Array<String>) {
    fun settingsIntent(context: Context): Intent = PermissionController.settingsIntent(context)
}

sealed class PermissionType(val permission: Permission) {
    object Location : PermissionType(
        Permission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))) {
        operator fun invoke(): Permission = permission
    }

    companion object {
        fun find(type: KClass<out PermissionType>): Permission? = listOf(Location).firstOrNull { type.java.isInstance(it) }?.permission
        fun of(type: KClass<out PermissionType>): Permission? = find(type)
        fun fromClass(type: KClass<out PermissionType>): Permission? = find(type)
    }
}

/** The same kinds under the names the my-location screen uses. */
object AppPermission {
    object LocationPermission {
        operator fun invoke(): Permission = PermissionType.Location.permission
    }

    fun find(type: KClass<*>): Permission? = if (type == LocationPermission::class) LocationPermission() else null
}

/** The answer to a request: granted, or denied, [permanentlyDenied] when Android will not ask again. */
sealed class PermissionResult {
    object Granted : PermissionResult()
    class Denied(val permanentlyDenied: Boolean) : PermissionResult() {
        val reason get() = permanentlyDenied
        val rational get() = permanentlyDenied
    }
}

interface PermissionCallback {
    fun onResult(requestManager: PermissionHelper, permission: Permission, isGranted: Boolean, isPermanentlyDeclined: Boolean)
}

/** Who hears the permission result each time location updates start. */
class LocationPermissionListener {
    class Builder {
        internal var onResult: ((Permission, PermissionResult) -> Unit)? = null

        fun onPermissionResult(block: (Permission, PermissionResult) -> Unit) {
            onResult = block
        }
    }
}

object PermissionController {
    /** The system page of this app's settings, where the user can grant what was denied. */
    fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}

class PermissionHelper internal constructor(private val fragment: Fragment) {
    private var pending: ((PermissionResult) -> Unit)? = null

    // Registered while the fragment is being built, as the activity-result API requires.
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val callback = pending
        pending = null
        // Denied for good when Android would no longer explain why it asks.
        callback?.invoke(if (it.values.any { granted -> granted }) PermissionResult.Granted else PermissionResult.Denied(
            it.keys.none { permission -> fragment.shouldShowRequestPermissionRationale(permission) }))
    }

    operator fun invoke(block: PermissionHelper.() -> Unit) = block()

    fun isGranted(context: Context, permission: Permission): Boolean = permission.permissions.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Tells [onResult] whether [permission] is granted, asking nothing. */
    fun checkPermission(fragment: Fragment, permission: Permission, onResult: ((Boolean) -> Unit)?) {
        onResult?.invoke(fragment.context?.let { isGranted(it, permission) } == true)
    }

    /**
     * Asks for [permission] unless it is granted and tells [onResult] the answer. [askAgain] lets Android ask
     * again after an earlier denial; Android itself decides whether it shows its dialog.
     */
    fun requestPermission(fragment: Fragment, permission: Permission, askAgain: Boolean, onResult: (PermissionResult) -> Unit) {
        val context = fragment.context ?: return
        if (isGranted(context, permission)) {
            onResult(PermissionResult.Granted)
        } else {
            pending = onResult
            launcher.launch(permission.permissions)
        }
    }

    fun requestPermission(fragment: Fragment, permission: Permission, askAgain: Boolean, callback: PermissionCallback?) =
        requestPermission(fragment, permission, askAgain) { result ->
            callback?.onResult(this, permission, result == PermissionResult.Granted, (result as? PermissionResult.Denied)?.permanentlyDenied == true)
        }

    fun settingsIntent(context: Context): Intent = PermissionController.settingsIntent(context)
}

fun createPermissionHelper(fragment: Fragment): PermissionHelper = PermissionHelper(fragment)

object PermissionHelperFactory {
    fun create(fragment: Fragment): PermissionHelper = createPermissionHelper(fragment)
}
