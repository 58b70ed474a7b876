package lib.module.navigationmodule

import android.Manifest
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.example.launcher.LauncherActivity
import lib.module.navigationmodule.presentation.NavigationModuleNavigationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import settings.ServerSettings
import standin.IpLocationServer
import standin.RoutingServer
import standin.WeatherServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NavigationMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val routing = RoutingServer()
    private val weather = WeatherServer()
    private val ipLocation = IpLocationServer(41.0100, 28.9980)

    @get:Rule
    val name = TestName()
    private val withoutPermission get() = name.methodName.startsWith("withoutPermission")
    private lateinit var screen: FragmentActivity

    // A fix in Istanbul, 0.17 km west of the shipped radar at 41.0100, 29.0000 (50 km/h).
    private val start = GeoPoint(41.0100, 28.9980)
    private val target = GeoPoint(41.0200, 29.0100)

    @Before
    fun openFromLauncher() {
        ServerSettings.routingBaseUrl = routing.baseUrl
        ServerSettings.weatherBaseUrl = weather.baseUrl
        ServerSettings.ipLocationUrl = ipLocation.baseUrl
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        if (!withoutPermission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val label = app.getString(R.string.navigation_module_fast_navigation)
        launcher.window.decorView.touchables.filterIsInstance<Button>().single { it.text == label }.performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        screen = Robolectric.buildActivity(NavigationMainActivity::class.java, intent).setup().get()
        if (!withoutPermission) fix(start, speed = 0f)
    }

    @After
    fun stopServers() {
        routing.close()
        weather.close()
        ipLocation.close()
    }

    private fun fix(point: GeoPoint, speed: Float) {
        // GPS updates come at most once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = point.latitude
            longitude = point.longitude
            this.speed = speed
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main thread run until [done], while the servers answer on theirs. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Picks [target] on the map as the user does: the map centre, then Done. */
    private fun showRoute() {
        val fragment = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NavigationModuleNavigationFragment>().single()
        fragment.binding!!.map.controller.setCenter(target)
        screen.findViewById<View>(R.id.btn_done).performClick()
        waitFor { text(R.id.radio_foot).endsWith("min") }
    }

    @Test
    fun routesByEachMeanShowTheirDurations() {
        showRoute()
        // 1.49 km by great circle: 50, 15 and 5 km/h.
        assertEquals("2 min", text(R.id.radio_car))
        assertEquals("6 min", text(R.id.radio_bicycle))
        assertEquals("18 min", text(R.id.radio_foot))
        assertEquals("2 min", text(R.id.txt_duration))
        assertEquals("1.5 km", text(R.id.txt_distance))
    }

    @Test
    fun startSwitchesToTheTripPanelAndFixesUpdateIt() {
        showRoute()
        // Start shows once the user is found near the route's start.
        val startButton = screen.findViewById<View>(R.id.btn_start)
        waitFor { startButton.visibility == View.VISIBLE }
        startButton.performClick()
        val switcher = screen.findViewById<android.widget.ViewAnimator>(R.id.switcher_route_info)
        assertEquals(R.id.layout_trip, switcher.currentView.id)

        fix(GeoPoint(41.0120, 29.0000), speed = 10f)
        fix(GeoPoint(41.0150, 29.0040), speed = 10f)
        waitFor { text(R.id.txt_my_trip_remaining_time) != "-" }
        assertEquals("36", text(R.id.txt_your_speed))
        assertEquals("km/h", text(R.id.txt_your_speed_unit))
        // 0.47 km between the two fixes since the start.
        assertEquals("0.47 km", text(R.id.txt_my_trip_distance))
    }

    @Test
    fun nearRadarShowsItsDistanceAndSpeedLimit() {
        waitFor { text(R.id.txt_speed_limit) == "50" }
        assertEquals("0.17", text(R.id.txt_radar_duration))
        assertEquals("km", text(R.id.txt_radar_duration_unit))
    }

    @Test
    fun withoutPermissionTheIpFixFindsRadarAndWeather() {
        waitFor { text(R.id.txt_speed_limit) == "50" && text(R.id.txt_weather) == "9°" }
        assertEquals("0.17", text(R.id.txt_radar_duration))
    }

    @Test
    fun weatherShowsTheTemperature() {
        // The stand-in gives 30 °C less 0.5 °C a degree of latitude: 9.5 °C at 41.01.
        waitFor { text(R.id.txt_weather) != "" && text(R.id.txt_weather) != "-" }
        assertEquals("9°", text(R.id.txt_weather))
    }

    @Test
    fun backAsksToStopWhileNavigatingElseToExit() {
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.navigation_module_exit_dialog_message), dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()

        showRoute()
        waitFor { screen.findViewById<View>(R.id.btn_start).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.btn_start).performClick()
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.navigation_module_stop_navigation_desc), dialogMessage())
    }

    private fun dialogMessage(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

}
