/*
 * Stand-in for the maker's location library (com.library.locationlistener), which no registry serves: GPS
 * fixes come from Android's LocationManager; the IP source asks the IP-location server whose address
 * settings.ServerSettings holds (a stand-in server in runs and tests).
 */
package com.library.locationlistener.listener

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.helper.ads.library.core.utils.hasLocationPermission
import org.json.JSONObject
import settings.ServerSettings
import java.net.URL
import kotlin.concurrent.thread

enum class LocationSource { IP, GPS }

interface LocationUpdateListener {
    fun onLocationChanged(location: Location)

    /** A fix from the IP source, or the error that kept it from coming. */
    fun onNetworkLocation(location: Location?, error: Throwable?) {}
}

/**
 * While [fragment] is started, GPS fixes go to [listener] once the location permission is granted; with
 * [LocationSource.IP] and no permission, one IP fix goes to [LocationUpdateListener.onNetworkLocation].
 * [onStart] gets the last known GPS fix each time the updates start, or a failure when there is none.
 */
fun startLocationUpdates(
    fragment: Fragment,
    listener: LocationUpdateListener,
    source: LocationSource,
    onStart: (Result<Location>) -> Unit,
) {
    val gpsListener = LocationListener { listener.onLocationChanged(it) }
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
        @SuppressLint("MissingPermission")
        override fun onStart(owner: LifecycleOwner) {
            val context = fragment.context ?: return
            val manager = context.getSystemService(LocationManager::class.java)
            if (context.hasLocationPermission()) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, gpsListener, Looper.getMainLooper())
                val last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                onStart(if (last != null) Result.success(last) else Result.failure(IllegalStateException("no GPS fix yet")))
            } else {
                if (source == LocationSource.IP) fetchIpLocation(listener)
                onStart(Result.failure(SecurityException("no location permission")))
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            fragment.context?.getSystemService(LocationManager::class.java)?.removeUpdates(gpsListener)
        }
    })
}

/** How the updates of [setLocationUpdateListener] come: DEFAULT, GPS fixes at most once a second. */
enum class LocationUpdateMode { DEFAULT }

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
    val gpsListener = LocationListener { activity.onLocationChanged(it) }
    val manager = activity.getSystemService(LocationManager::class.java) ?: return
    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
        @SuppressLint("MissingPermission")
        override fun onResume(owner: LifecycleOwner) {
            val granted = activity.hasLocationPermission()
            if (granted) manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, gpsListener, Looper.getMainLooper())
            callbacks.onResult(granted)
        }

        override fun onPause(owner: LifecycleOwner) = manager.removeUpdates(gpsListener)
    })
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

