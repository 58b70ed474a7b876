/*
 * Stand-in for the maker's permission helper (com.helper.ads.library.core.permission), which no registry
 * serves: asks Android for runtime permissions through the activity-result API of a fragment or an activity.
 */
package com.helper.ads.library.core.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.helper.ads.library.core.utils.IntentHelper
import java.util.WeakHashMap
import kotlin.reflect.KClass

/** The Android permissions that one kind of permission needs. */
class Permission(val permissions: Array<String>) {
    fun settingsIntent(context: Context): Intent = IntentHelper.appSettingsIntent(context)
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

/** The kinds of permission under the names the camera and my-location screens use. */
sealed class AppPermission(val permission: Permission) {
    class Camera : AppPermission(Permission(arrayOf(Manifest.permission.CAMERA)))
    class Location : AppPermission(PermissionType.Location.permission)

    /** The location kind as the my-location screen names it: it stands for its [Permission]. */
    object LocationPermission {
        operator fun invoke(): Permission = PermissionType.Location.permission
    }

    /** The system page of this app's settings, where the user can grant what was denied for good. */
    fun settingsIntent(context: Context): Intent = IntentHelper.appSettingsIntent(context)

    companion object {
        fun of(type: KClass<out AppPermission>): Permission? = when (type) {
            Camera::class -> Camera().permission
            Location::class -> Location().permission
            else -> null
        }

        fun find(type: KClass<*>): Permission? = if (type == LocationPermission::class) LocationPermission() else null
    }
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

/** What an [addPermissionListener] block sets: the permissions it hears about and what it does with a refusal. */
class PermissionListener internal constructor() {
    internal val permissions = mutableListOf<AppPermission>()
    internal var onResult: (Boolean) -> Unit = {}

    fun addPermission(permission: AppPermission) {
        permissions += permission
    }

    fun onResult(block: (Boolean) -> Unit) {
        onResult = block
    }
}

private val listeners = WeakHashMap<Activity, MutableList<PermissionListener>>()

/**
 * Hears about the listed permissions: when a request of this activity is denied for good (Android will not
 * ask again), the listener's onResult(false) gets the answer instead of the request's own callback.
 */
fun ComponentActivity.addPermissionListener(block: PermissionListener.() -> Unit) {
    listeners.getOrPut(this) { mutableListOf() } += PermissionListener().apply(block)
}

object PermissionController {
    fun settingsIntent(context: Context): Intent = IntentHelper.appSettingsIntent(context)
}

class PermissionHelper internal constructor(caller: ActivityResultCaller, private val activity: () -> Activity?) {
    private var pending: ((PermissionResult) -> Unit)? = null

    // Registered while the fragment or activity is being built, as the activity-result API requires.
    private val launcher = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val callback = pending
        pending = null
        val granted = it.values.any { granted -> granted }
        val activity = activity()
        // Denied for good when Android would no longer explain why it asks.
        val forGood = !granted && activity != null && it.keys.none(activity::shouldShowRequestPermissionRationale)
        val heard = listeners[activity].orEmpty().filter { l -> l.permissions.any { p -> p.permission.permissions.toSet() == it.keys } }
        if (forGood && heard.isNotEmpty()) heard.forEach { l -> l.onResult(false) }
        else callback?.invoke(if (granted) PermissionResult.Granted else PermissionResult.Denied(forGood))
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
        request(fragment.context ?: return, permission, onResult)
    }

    fun requestPermission(fragment: Fragment, permission: Permission, askAgain: Boolean, callback: PermissionCallback?) =
        requestPermission(fragment, permission, askAgain) { result ->
            callback?.onResult(this, permission, result == PermissionResult.Granted, (result as? PermissionResult.Denied)?.permanentlyDenied == true)
        }

    fun requestPermission(activity: Activity, permission: Permission, askAgain: Boolean, onResult: (Boolean) -> Unit) =
        request(activity, permission) { onResult(it == PermissionResult.Granted) }

    private fun request(context: Context, permission: Permission, onResult: (PermissionResult) -> Unit) {
        if (isGranted(context, permission)) {
            onResult(PermissionResult.Granted)
        } else {
            pending = onResult
            launcher.launch(permission.permissions)
        }
    }

    /** The system page of this app's settings, where the user can grant what was denied. */
    fun settingsIntent(context: Context): Intent = IntentHelper.appSettingsIntent(context)
}

fun createPermissionHelper(fragment: Fragment): PermissionHelper = PermissionHelper(fragment) { fragment.activity }

fun ComponentActivity.createPermissionHelper(): PermissionHelper = PermissionHelper(this) { this }

object PermissionHelperFactory {
    fun create(fragment: Fragment): PermissionHelper = createPermissionHelper(fragment)
}
