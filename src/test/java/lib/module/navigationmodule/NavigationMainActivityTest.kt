/*
 * Drives NavigationMainActivity under Robolectric the way a user would. Each test opens it from
 * the launcher against local routing, weather and IP-location servers, whose URLs are written into
 * ServerSettings before the activity is built. Every test gets fresh servers and a fresh activity
 * from openFromLauncher, plus a GPS fix at start, unless its name begins with withoutPermission.
 * Helpers pick map points by centring the map and pressing Done, read TextViews by id, and find
 * dialog fragments among the children of the primary navigation fragment. Asynchronous results are
 * awaited with waitFor, while idling the main looper settles clicks, dialogs and back presses.
 */
package lib.module.navigationmodule

import com.example.launcher.HostDevice.waitFor
import com.example.launcher.HostDevice
import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import lib.module.navigationmodule.presentation.NavigationModuleAddMoreMapDialogFragment
import lib.module.navigationmodule.presentation.NavigationModuleCarParkDialogFragment
import lib.module.navigationmodule.presentation.NavigationModuleNavigationFragment
import lib.module.navigationmodule.presentation.NavigationModuleSearchHistoryDialogFragment
import lib.module.navigationmodule.presentation.adapter.AddressInfoAdapter
import lib.module.navigationmodule.presentation.adapter.AddressLocationAdapter
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import settings.ServerSettings
import java.time.Duration
import standin.IpLocationServer
import standin.RoutingServer
import standin.WeatherServer

@RunWith(RobolectricTestRunner::class)
class NavigationMainActivityTest {
    /**
     * JUnit builds a new instance for every test, so these servers start fresh in each test and
     * are closed again in stopServers.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val routing = RoutingServer()
    private val weather = WeatherServer()
    /**
     * Answers with the same point as start, so in the withoutPermission test the IP-based position
     * lands 0.17 km from the radar, just as the GPS fix does.
     */
    private val ipLocation = IpLocationServer(41.0100, 28.9980)

    @get:Rule
    val name = TestName()
    /**
     * True only for tests whose method name starts with withoutPermission; for them
     * openFromLauncher grants no location permission and sends no fix, leaving the IP lookup as
     * the only source of position.
     */
    private val withoutPermission get() = name.methodName.startsWith("withoutPermission")
    /**
     * Reassigned whenever a test rebuilds the activity, as after a restart or when opening with a
     * target, so the helpers always read the latest screen.
     */
    private lateinit var screen: FragmentActivity

    // A fix in Istanbul, 0.17 km west of the shipped radar at 41.0100, 29.0000 (50 km/h).
    private val start = GeoPoint(41.0100, 28.9980)
    private val target = GeoPoint(41.0200, 29.0100)

    @Before
    fun openFromLauncher() {
        // The URLs go into the shared ServerSettings before the activity is built, because its
        // first requests can go out during setup.
        ServerSettings.routingBaseUrl = routing.baseUrl
        ServerSettings.weatherBaseUrl = weather.baseUrl
        ServerSettings.ipLocationUrl = ipLocation.baseUrl
        HostDevice.connect()
        // Permissions are granted before setup so the activity finds them already held when it
        // starts.
        if (!withoutPermission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The intent is the one the launcher sends for the button with this label.
        val intent = HostDevice.startFromLauncher(app.getString(R.string.navigation_module_fast_navigation))
        screen = Robolectric.buildActivity(NavigationMainActivity::class.java, intent).setup().get()
        // A standing fix with speed 0 at start; the radar and weather tests rely on it and send no
        // further fix.
        if (!withoutPermission) fix(start, speed = 0f)
    }

    @After
    fun stopServers() {
        routing.close()
        weather.close()
        ipLocation.close()
    }

    private fun fix(point: GeoPoint, speed: Float) = HostDevice.fix(point.latitude, point.longitude, speed)


    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * Looks only among the children of the primary navigation fragment; singleOrNull yields null
     * both when no such fragment is shown and when more than one is, and the !! fails if there is
     * no primary navigation fragment.
     */
    private inline fun <reified T> shown(): T? =
        screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** Picks [point] on the map as the user does: the map centre, then Done. */
    private fun pick(point: GeoPoint) {
        shown<NavigationModuleNavigationFragment>()!!.binding!!.map.controller.setCenter(point)
        // Done takes the map centre as the chosen point, which is why the centre is set first.
        screen.findViewById<View>(R.id.btn_done).performClick()
    }

    private fun showRoute() {
        pick(target)
        // The foot option gets its duration only once the route has come back, so its text ending
        // in min marks the route as shown.
        waitFor { text(R.id.radio_foot).endsWith("min") }
    }

    /**
     * Worked through: 1.49 km takes 1.79 min by car, 5.96 min by bicycle and 17.88 min on foot,
     * shown rounded as 2, 6 and 18 min; the summary repeats the car's duration and gives the
     * distance to one decimal.
     */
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

    /**
     * After Start, the trip panel replaces the route info in the ViewAnimator, and later fixes
     * fill in speed, remaining time and distance travelled.
     */
    @Test
    fun startSwitchesToTheTripPanelAndFixesUpdateIt() {
        showRoute()
        // Start shows once the user is found near the route's start.
        val startButton = screen.findViewById<View>(R.id.btn_start)
        waitFor { startButton.visibility == View.VISIBLE }
        startButton.performClick()
        val switcher = screen.findViewById<android.widget.ViewAnimator>(R.id.switcher_route_info)
        assertEquals(R.id.layout_trip, switcher.currentView.id)

        // From this fix to the next, 0.003 deg of latitude is about 0.33 km and 0.004 deg of
        // longitude at latitude 41 about 0.34 km, so the straight line is about 0.47 km.
        fix(GeoPoint(41.0120, 29.0000), speed = 10f)
        fix(GeoPoint(41.0150, 29.0040), speed = 10f)
        // The remaining time leaves its dash placeholder once the fixes have been processed.
        waitFor { text(R.id.txt_my_trip_remaining_time) != "-" }
        // A fix speed of 10 shows as 36 km/h, the value multiplied by 3.6.
        assertEquals("36", text(R.id.txt_your_speed))
        assertEquals("km/h", text(R.id.txt_your_speed_unit))
        // 0.47 km between the two fixes since the start.
        assertEquals("0.47 km", text(R.id.txt_my_trip_distance))
    }

    /**
     * Uses only the fix at start sent by openFromLauncher: 0.002 deg of longitude at latitude
     * 41.01 is about 0.168 km, shown as 0.17 km, next to the radar's limit of 50.
     */
    @Test
    fun nearRadarShowsItsDistanceAndSpeedLimit() {
        waitFor { text(R.id.txt_speed_limit) == "50" }
        assertEquals("0.17", text(R.id.txt_radar_duration))
        assertEquals("km", text(R.id.txt_radar_duration_unit))
    }

    @Test
    fun withoutPermissionTheIpFixFindsRadarAndWeather() {
        // Both the radar and the weather must come from the IP position alone, since this test has
        // neither the permission nor a GPS fix.
        waitFor { text(R.id.txt_speed_limit) == "50" && text(R.id.txt_weather) == "9°" }
        assertEquals("0.17", text(R.id.txt_radar_duration))
    }

    @Test
    fun weatherShowsTheTemperature() {
        // The stand-in gives 30 °C less 0.5 °C a degree of latitude: 9.5 °C at 41.01.
        waitFor { text(R.id.txt_weather) != "" && text(R.id.txt_weather) != "-" }
        // 9.5 °C appears as 9°, so the half degree is dropped rather than rounded up.
        assertEquals("9°", text(R.id.txt_weather))
    }

    private fun back() {
        screen.onBackPressedDispatcher.onBackPressed()
        // Idling the main looper lets the back callback run, and lets any dialog it opens be shown
        // before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * With no trip running, back offers to exit; while navigating it offers to stop instead, and
     * stopping brings back the exit prompt.
     */
    @Test
    fun backAsksToStopWhileNavigatingElseToExit() {
        back()
        assertEquals(app.getString(R.string.navigation_module_exit_dialog_message), dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()

        showRoute()
        waitFor { screen.findViewById<View>(R.id.btn_start).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.btn_start).performClick()
        back()
        assertEquals(app.getString(R.string.navigation_module_stop_navigation_desc), dialogMessage())
        // Once the trip is stopped, back asks to exit again.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idle so the stop is carried out before back is pressed again.
        shadowOf(Looper.getMainLooper()).idle()
        back()
        assertEquals(app.getString(R.string.navigation_module_exit_dialog_message), dialogMessage())
    }

    /**
     * The first back only clears the route on screen and opens no dialog; the second back then
     * asks to exit.
     */
    @Test
    fun backDropsTheRouteShownThenAsksToExit() {
        showRoute()
        back()
        // No dialog has been shown earlier in this test, so a null latest dialog means the first
        // back opened none.
        assertEquals(null, ShadowDialog.getLatestDialog())
        back()
        assertEquals(app.getString(R.string.navigation_module_exit_dialog_message), dialogMessage())
    }

    @Test
    fun openingWithATargetEndsOnTheTarget() {
        // start launches the activity with target; the started intent is taken from the shadow and
        // used to build a second activity.
        NavigationMainActivity.start(screen, null, target, true)
        screen = Robolectric.buildActivity(NavigationMainActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        fix(start, speed = 0f)
        // Two seconds of looper time let the map finish moving after the fix, and it must still
        // end centred on the target rather than on start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val center = shown<NavigationModuleNavigationFragment>()!!.binding!!.map.mapCenter
        assertEquals(target.latitude, center.latitude, 1e-4)
        assertEquals(target.longitude, center.longitude, 1e-4)
    }

    /**
     * Assumes the latest dialog is an androidx AlertDialog; the trash confirmation further down is
     * a platform AlertDialog and is cast as one.
     */
    private fun dialogMessage(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()


    // The dialogs

    private fun addMore() = shown<NavigationModuleAddMoreMapDialogFragment>()

    /** Adds a place through the add-more dialog: its name typed, its address picked on the map. */
    private fun addAddress(name: String, point: GeoPoint) {
        // The add-more dialog stays open after a place is added, so a second call reuses it
        // instead of clicking the button again.
        if (addMore() == null) screen.findViewById<View>(R.id.btn_add_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        addMore()!!.binding.etAddressName.setText(name)
        // Tapping the address field opens the map pick, which pick then completes.
        addMore()!!.binding.etAddress.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pick(point)
        // The address fills in asynchronously after the pick; the safe calls keep the wait from
        // throwing while the dialog is not yet shown again.
        waitFor { addMore()?.binding?.etAddress?.text?.isNotEmpty() == true }
        // The name typed before the pick must survive the trip to the map.
        assertEquals(name, addMore()!!.binding.etAddressName.text.toString())
        addMore()!!.binding.btnAddAddress.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fails if the add-more dialog is not open or if its list adapter is not an
     * AddressInfoAdapter.
     */
    private fun listedPlaces() = (addMore()!!.binding.recyclerAddresses.adapter as AddressInfoAdapter).currentList.map { it.name }

    @Test
    fun addMoreSavesPlacesThatSurviveARestart() {
        addAddress("Home", target)
        addAddress("Work", GeoPoint(41.0300, 29.0200))
        // The list is diffed off the main thread.
        waitFor { listedPlaces() == listOf("Home", "Work") }

        // Finishing and calling openFromLauncher again amounts to closing and relaunching the app,
        // so the places must come back from storage in the order they were added.
        screen.finish()
        openFromLauncher()
        screen.findViewById<View>(R.id.btn_add_more).performClick()
        waitFor { listedPlaces() == listOf("Home", "Work") }
        // With places stored, the switcher shows the list rather than the no-address text.
        assertEquals(addMore()!!.binding.recyclerAddresses, addMore()!!.binding.switcher.currentView)
    }

    @Test
    fun addMoreAsksForANameAndDeletesAfterConfirming() {
        screen.findViewById<View>(R.id.btn_add_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing stored, the switcher starts on the no-address text.
        assertEquals(addMore()!!.binding.txtNoAddress, addMore()!!.binding.switcher.currentView)
        // Adding with an empty name shows only a toast asking for one.
        addMore()!!.binding.btnAddAddress.performClick()
        assertEquals(app.getString(R.string.navigation_module_please_fill_name), ShadowToast.getTextOfLatestToast())

        addAddress("Home", target)
        waitFor { listedPlaces() == listOf("Home") }
        val row = addMore()!!.binding.recyclerAddresses.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.img_trash).performClick()
        // This confirmation is a platform AlertDialog, unlike the exit and stop dialogs.
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Deleting the only place switches back to the empty view.
        assertEquals(addMore()!!.binding.txtNoAddress, addMore()!!.binding.switcher.currentView)
    }

    @Test
    fun cancellingThePickReturnsToAddMoreWithTheNameTyped() {
        screen.findViewById<View>(R.id.btn_add_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        addMore()!!.binding.etAddressName.setText("Home")
        addMore()!!.binding.etAddress.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The back button of the pick mode cancels it without choosing a point.
        screen.findViewById<View>(R.id.ic_btn_back_on_selection).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Home", addMore()!!.binding.etAddressName.text.toString())
    }

    @Test
    fun searchHistoryListsRoutedPlacesSelectsAndDeletes() {
        showRoute()
        screen.findViewById<View>(R.id.et_type_a_location).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val history = shown<NavigationModuleSearchHistoryDialogFragment>()!!
        val rows = history.binding.recyclerRecentSearches
        // Routing to target records it in the history under its coordinates formatted to five
        // decimals.
        waitFor { (rows.adapter as AddressLocationAdapter).currentList.map { it.address } == listOf("41.02000, 29.01000") }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Choosing a history entry closes the dialog.
        waitFor { shown<NavigationModuleSearchHistoryDialogFragment>() == null }

        screen.findViewById<View>(R.id.et_type_a_location).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = shown<NavigationModuleSearchHistoryDialogFragment>()!!
        // Deletes the only entry through its trash icon in a freshly opened dialog.
        again.binding.recyclerRecentSearches.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_trash).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(again.binding.txtNoHistory, again.binding.switcherHistory.currentView)
    }

    @Test
    fun carParkOpensAndCloses() {
        // The car park dialog is closed first through its own back dispatcher and then through its
        // Cancel button, and each time it must leave the fragment manager.
        screen.findViewById<View>(R.id.img_car_park).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val carPark = shown<NavigationModuleCarParkDialogFragment>()!!
        (carPark.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shown<NavigationModuleCarParkDialogFragment>())

        screen.findViewById<View>(R.id.img_car_park).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shown<NavigationModuleCarParkDialogFragment>()!!.binding.btnCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shown<NavigationModuleCarParkDialogFragment>())
    }
}
