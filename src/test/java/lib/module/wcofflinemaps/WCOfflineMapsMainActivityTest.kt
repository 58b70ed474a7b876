/*
 * Exercises WCOfflineMapsMainActivity under Robolectric, opening it through the launcher intent
 * for each menu button and checking which fragment fills the container. The My location tests
 * grant or withhold location permission before opening, send a GPS fix through HostDevice and read
 * the marker on the osmdroid map. HostGeocoder, installed as a shadow, supplies the address shown
 * for the fix, or none. Permission answers are replayed by calling onRequestPermissionsResult with
 * the last requested permissions, and the main looper is idled so that dialogs and started
 * activities appear before they are checked.
 */
package lib.module.wcofflinemaps

import com.example.launcher.HostDevice
import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.example.launcher.HostGeocoder
import lib.module.wcofflinemaps.presentation.WCOfflineMapsMainActivity
import lib.module.wcofflinemaps.presentation.mylocation.WCOfflineMapsMyLocationFragment
import lib.module.wcofflinemaps.presentation.offlinemaps.WCOfflineMapsOfflineMapsFragment
import lib.module.wcofflinemaps.presentation.travelguide.WCOfflineMapsTravelGuideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class WCOfflineMapsMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every fix is sent at this point, and the pin must then sit exactly on it.
     */
    private val fix = GeoPoint(41.0100, 28.9980)

    /** Opens the screen of the launcher button labelled [label]. */
    private fun open(label: Int): ActivityController<WCOfflineMapsMainActivity> {
        // setup takes the activity through create, start and resume, and the idle runs whatever is
        // left queued on the main looper before the controller is returned.
        val screen = Robolectric.buildActivity(WCOfflineMapsMainActivity::class.java, HostDevice.startFromLauncher(app.getString(label))).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun openMyLocation(granted: Boolean): ActivityController<WCOfflineMapsMainActivity> {
        // Without a grant, the activity is left to ask for the permissions itself.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return open(R.string.wc_offline_maps_app_main_location_finder)
    }

    private fun sendFix() = HostDevice.fix(fix.latitude, fix.longitude)

    /**
     * Collects the text of shown TextViews depth-first; a hidden view drops its whole subtree, so
     * text in a closed info window is not counted.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachMapTypeButtonOpensItsScreen() {
        mapOf(
            R.string.wc_offline_maps_app_main_offline_maps to WCOfflineMapsOfflineMapsFragment::class.java,
            R.string.wc_offline_maps_app_main_location_finder to WCOfflineMapsMyLocationFragment::class.java,
            R.string.wc_offline_maps_travel_guide to WCOfflineMapsTravelGuideFragment::class.java,
        ).forEach { (label, fragment) ->
            val screen = open(label).get()
            // Each label opens a new activity whose fragment container must hold that fragment
            // class.
            assertEquals(fragment, screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
        }
    }

    @Test
    fun firstFixPlacesThePinThereAndShowsItsAddress() {
        // HostGeocoder is a shared shadow, so each test sets the address line it expects before
        // the lookup.
        HostGeocoder.addressLine = "Divan Yolu Cd., Fatih, Istanbul"
        val screen = openMyLocation(granted = true).get()
        sendFix()

        val map = screen.findViewById<MapView>(R.id.mapview)
        val pin = map.overlays.filterIsInstance<Marker>().single()
        assertEquals(app.getString(R.string.wc_offline_maps_your_loc), pin.title)
        assertEquals(fix, pin.position)
        // The first fix also zooms the map to 18.5.
        assertEquals(18.5, map.zoomLevelDouble, 0.01)
        // The lookup runs off the main thread.
        HostDevice.waitFor { shownTexts(screen.window.decorView).contains("Divan Yolu Cd., Fatih, Istanbul") }
    }

    @Test
    fun whereTheHostKnowsNoAddressThePinShowsNone() {
        // A null address line leaves the pin placed but with no info window open.
        HostGeocoder.addressLine = null
        val screen = openMyLocation(granted = true).get()
        sendFix()

        val pin = screen.findViewById<MapView>(R.id.mapview).overlays.filterIsInstance<Marker>().single()
        assertEquals(fix, pin.position)
        assertFalse(pin.isInfoWindowShown)
    }

    @Test
    fun deniedPermissionShowsTheDialogAndContinueClosesTheScreen() {
        val screen = openMyLocation(granted = false).get()
        // The request the activity made on opening is answered here as denied.
        val request = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.wc_offline_maps_location_snack_desc), shadowOf(dialog).message.toString())
        // The negative button carries on without location and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aGrantInThePermissionDialogStartsTheFixes() {
        HostGeocoder.addressLine = "Divan Yolu Cd., Fatih, Istanbul"
        val controller = openMyLocation(granted = false)
        val screen = controller.get()
        // Android's permission dialog covers the screen while the user answers.
        val request = shadowOf(screen).lastRequestedPermission
        // Pausing first mirrors the system dialog taking the foreground; the grant is recorded and
        // answered while paused, and the screen is resumed before the fix is sent.
        controller.pause()
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        // One fix after the grant is enough to place the single marker.
        sendFix()

        val pin = screen.findViewById<MapView>(R.id.mapview).overlays.filterIsInstance<Marker>().single()
        assertEquals(fix, pin.position)
    }

    @Test
    fun attributionOpensTheOpenStreetMapCopyrightPage() {
        val screen = openMyLocation(granted = true).get()
        screen.findViewById<View>(R.id.circle_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.window.decorView.touchables.filterIsInstance<Button>().single { it.text.toString().equals("OPEN", ignoreCase = true) }.performClick()

        val page = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.openstreetmap.org/copyright", page.dataString)
    }
}
