/*
 * Stand-in for the maker's location library (com.library.locationlistener), which no registry serves: GPS
 * fixes come from Android's LocationManager; the IP source asks the IP-location server whose address
 * settings.ServerSettings holds (a stand-in server in runs and tests).
 */
package com.library.locationlistener.listener

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.helper.ads.library.core.permission.LocationPermissionListener
import com.helper.ads.library.core.permission.PermissionResult
import com.helper.ads.library.core.permission.PermissionType
import com.helper.ads.library.core.utils.hasLocationPermission
import org.json.JSONObject
import settings.ServerSettings
import java.net.URL
import kotlin.concurrent.thread

/** FUSED and PLATFORM: GPS fixes from LocationManager, as GPS (no Play services here). */
enum class LocationSource { IP, GPS, FUSED, PLATFORM }

enum class LocationRequestType { STANDARD }

/** How the updates of [setLocationUpdateListener] come: DEFAULT, GPS fixes at most once a second. */
enum class LocationUpdateMode { DEFAULT }

interface LocationUpdateListener {
    fun onLocationChanged(location: Location)

    /** A fix from the IP source, or the error that kept it from coming. */
    fun onNetworkLocation(location: Location?, error: Throwable?) {}
}

/**
 * While [fragment] is resumed, GPS fixes go to [listener] once the location permission is granted (a grant in
 * Android's permission dialog, which pauses the screen, counts when it comes back); with [LocationSource.IP]
 * and no permission, one IP fix goes to [LocationUpdateListener.onNetworkLocation].
 * [onStart] gets the last known GPS fix each time the updates start, once the screen is laid out, or a failure when
 * there is none.
 */
@SuppressLint("MissingPermission")
fun startLocationUpdates(
    fragment: Fragment,
    listener: LocationUpdateListener,
    source: LocationSource,
    onStart: (Result<Location>) -> Unit,
) = followGps(fragment, { fragment.context }, listener) { manager, granted ->
    if (granted) {
        val last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val result = if (last != null) Result.success(last) else Result.failure(IllegalStateException("no GPS fix yet"))
        // As a location client's answer, it comes once the screen is laid out.
        fragment.view?.doOnLayout { onStart(result) } ?: onStart(result)
    } else {
        if (source == LocationSource.IP) fetchIpLocation(listener)
        onStart(Result.failure(SecurityException("no location permission")))
    }
}

/**
 * While [owner] is resumed, GPS fixes go to [listener] when the location permission is granted; [onResumed] hears,
 * each time, whether it is.
 */
@SuppressLint("MissingPermission")
private fun followGps(
    owner: LifecycleOwner,
    context: () -> Context?,
    listener: LocationUpdateListener,
    onResumed: (LocationManager, Boolean) -> Unit,
) {
    val gpsListener = LocationListener { listener.onLocationChanged(it) }
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            val current = context() ?: return
            val manager = current.getSystemService(LocationManager::class.java)
            val granted = current.hasLocationPermission()
            if (granted) manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, gpsListener, Looper.getMainLooper())
            onResumed(manager, granted)
        }

        override fun onPause(owner: LifecycleOwner) {
            context()?.getSystemService(LocationManager::class.java)?.removeUpdates(gpsListener)
        }
    })
}

/** What a [setLocationUpdateListener] block sets. */
class LocationUpdateCallbacks internal constructor() {
    internal var onResult: (Boolean) -> Unit = {}

    /** [block] learns, each time the activity resumes, whether the location permission lets fixes come. */
    fun onResult(block: (Boolean) -> Unit) {
        onResult = block
    }
}

/**
 * While [activity] is resumed and the location permission is granted, GPS fixes go to its onLocationChanged.
 * Asks for nothing: the activity asks for the permission itself.
 */
fun <A> setLocationUpdateListener(activity: A, mode: LocationUpdateMode, block: LocationUpdateCallbacks.() -> Unit)
    where A : ComponentActivity, A : LocationUpdateListener {
    val callbacks = LocationUpdateCallbacks().apply(block)
    followGps(activity, { activity }, activity) { _, granted -> callbacks.onResult(granted) }
}

private fun fetchIpLocation(listener: LocationUpdateListener) {
    val main = Handler(Looper.getMainLooper())
    thread(name = "ip-location") {
        val result = runCatching {
            val json = JSONObject(URL(ServerSettings.ipLocationUrl).readText())
            check(json.optString("status") == "success") { json.optString("message", "IP location failed") }
            Location("ip").apply {
                latitude = json.getDouble("lat")
                longitude = json.getDouble("lon")
            }
        }
        main.post { listener.onNetworkLocation(result.getOrNull(), result.exceptionOrNull()) }
    }
}

/** GPS fixes for [fragment], which listens itself. */
fun <T> setLocationUpdateListener(fragment: T, type: LocationRequestType, onStart: (Result<Location>) -> Unit) where T : Fragment, T : LocationUpdateListener =
    startLocationUpdates(fragment, fragment, LocationSource.GPS, onStart)

/** GPS fixes, else an IP fix; the builder's listener hears whether the permission is granted each time updates start. */
fun setLocationUpdateListener(fragment: Fragment, listener: LocationUpdateListener, mode: LocationUpdateMode, block: LocationPermissionListener.Builder.() -> Unit) =
    startHeardLocationUpdates(fragment, listener, LocationSource.IP, block) {}

/**
 * [onDenied] runs when the updates start without the location permission; the [setup] block's listener hears whether
 * the permission is granted each time they start.
 */
fun <T> Fragment.registerLocationUpdates(
    fragment: T,
    source: LocationSource,
    setup: LocationPermissionListener.Builder.() -> Unit,
    onDenied: () -> Unit,
) where T : Fragment, T : LocationUpdateListener = startHeardLocationUpdates(fragment, fragment, source, setup, onDenied)

private fun startHeardLocationUpdates(
    fragment: Fragment,
    listener: LocationUpdateListener,
    source: LocationSource,
    setup: LocationPermissionListener.Builder.() -> Unit,
    onDenied: () -> Unit,
) {
    val builder = LocationPermissionListener.Builder().apply(setup)
    startLocationUpdates(fragment, listener, source) {
        val granted = fragment.context?.hasLocationPermission() == true
        builder.onResult?.invoke(PermissionType.Location(), if (granted) PermissionResult.Granted else PermissionResult.Denied(false))
        if (!granted) onDenied()
    }
}
