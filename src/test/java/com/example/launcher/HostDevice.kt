/*
 * Gives the app under Robolectric a device. connect() marks the active network as reaching the
 * internet, startFromLauncher() taps a launcher button and returns the intent it started, and
 * fix() delivers a GPS location. waitFor() alternates main-looper time with real sleeps while
 * other threads answer.
 */
package com.example.launcher

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.widget.Button
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The device and the network as the tests and the start run give them to the app under Robolectric. */
object HostDevice {
    /**
     * A getter, so each call reads the current application instead of the one present when the
     * object was first used.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A connection to the internet. */
    fun connect() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The capabilities are set on whichever network is active and replace what it had.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** Taps the launcher's button labelled [label]; gives what it starts. */
    fun startFromLauncher(label: String): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // single throws when no button carries the label, or when more than one does.
        launcher.window.decorView.touchables.filterIsInstance<Button>().single { it.text == label }.performClick()
        return shadowOf(launcher).nextStartedActivity
    }

    /** A GPS fix; the clock moves on first, as GPS fixes come at most once a second. */
    fun fix(latitude: Double, longitude: Double, speed: Float = 0f) {
        // Two seconds of looper time pass first, so this fix is not dropped as coming too soon
        // after the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            this.speed = speed
            // Both timestamps come from the current clocks, so the fix reads as fresh.
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main thread run (and draw) until [done], while servers and other threads answer on theirs. */
    fun waitFor(done: () -> Boolean) {
        // Up to 400 rounds of 20 ms looper time and a 25 ms sleep, which is about 8 s of looper
        // time and at least 10 s of wall time before the timeout.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Checked right after the looper runs, so a condition that is already met returns
            // without sleeping.
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
