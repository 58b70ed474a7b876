/*
 * Tests the Offline maps screen of WCOfflineMapsMainActivity: place search through HostGeocoder,
 * the info popup with save, share and route, the recent-search list and how it persists, the
 * permission banner, area download and the location marker. Before each test HostGeocoder's shared
 * place table is reset to two places keyed by name, so a search for any other text finds nothing.
 * Each open builds a fresh activity from the launcher intent. Searches and list updates finish off
 * the main thread and are awaited with waitFor, while map animations and the map's delayed move
 * reports need the main looper advanced with idleFor.
 */
package lib.module.wcofflinemaps

import com.example.launcher.HostDevice.waitFor
import com.example.launcher.HostDevice
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.launcher.HostGeocoder
import lib.module.navigationmodule.NavigationMainActivity
import lib.module.wcofflinemaps.databinding.WcOfflineMapsLayoutInfoPopupBinding
import lib.module.wcofflinemaps.presentation.WCOfflineMapsMainActivity
import lib.module.wcofflinemaps.presentation.offlinemaps.WCOfflineMapsOfflineMapsFragment
import lib.module.wcofflinemaps.presentation.offlinemaps.WCOfflineMapsRecentSearchesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class WCOfflineMapsOfflineMapsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<WCOfflineMapsMainActivity>
    /**
     * Always the activity of the latest controller, so after open or recreate the helpers read the
     * new screen.
     */
    private val screen get() = controller.get()
    private val galata = GeoPoint(41.0256, 28.9742)
    private val maiden = GeoPoint(41.0211, 29.0041)

    @Before
    fun placesTheHostKnows() {
        // Clearing first keeps places added by one test from leaking into the next through the
        // shared table.
        HostGeocoder.places.clear()
        HostGeocoder.places["Galata Tower"] = address("Galata Tower", "Bereketzade, Beyoglu, Istanbul", galata)
        HostGeocoder.places["Maiden's Tower"] = address("Maiden's Tower", "Salacak, Uskudar, Istanbul", maiden)
    }

    private fun address(name: String, line: String, point: GeoPoint) = Address(Locale.getDefault()).apply {
        featureName = name
        setAddressLine(0, line)
        latitude = point.latitude
        longitude = point.longitude
    }

    /** Opens the Offline maps screen from the launcher. */
    private fun open() {
        val intent = HostDevice.startFromLauncher(app.getString(R.string.wc_offline_maps_app_main_offline_maps))
        controller = Robolectric.buildActivity(WCOfflineMapsMainActivity::class.java, intent).setup()
        // Idling runs whatever setup left queued on the main looper before the test looks at the
        // screen.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val map get() = screen.findViewById<MapView>(R.id.mapview)
    /**
     * The cast fails if the container holds any other fragment.
     */
    private val fragment get() = screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as WCOfflineMapsOfflineMapsFragment
    /**
     * Binds the popup's current content view on every access, so it reflects the popup as last
     * shown.
     */
    private val popup get() = WcOfflineMapsLayoutInfoPopupBinding.bind(fragment.popupWindow.contentView)
    private val field get() = screen.findViewById<EditText>(R.id.edittext_map_search)
    private val recent get() = screen.findViewById<RecyclerView>(R.id.recycler_recent_searches)

    /** Searches [text]; the lookup runs off the main thread, and ends with a marker or a toast. */
    private fun search(text: String) {
        // The overlay and toast counts are taken before the search, so the wait ends on the first
        // new marker or new toast, whichever the search produces.
        val overlays = map.overlays.size
        val toasts = ShadowToast.shownToastCount()
        screen.findViewById<View>(R.id.btn_map_search).performClick()
        field.setText(text)
        // IME_ACTION_GO submits the query as the keyboard's Go key would.
        field.onEditorAction(EditorInfo.IME_ACTION_GO)
        waitFor { map.overlays.size > overlays || ShadowToast.shownToastCount() > toasts }
    }

    /**
     * Names in the order the adapter holds them, newest search first.
     */
    private fun listed() = (recent.adapter as WCOfflineMapsRecentSearchesAdapter).currentList.map { it.name }

    /**
     * Compares each coordinate within delta, 1e-6 by default, since markers are placed exactly at
     * the geocoded point.
     */
    private fun assertAt(point: GeoPoint, actual: GeoPoint, delta: Double = 1e-6) {
        assertEquals(point.latitude, actual.latitude, delta)
        assertEquals(point.longitude, actual.longitude, delta)
    }

    /** The map centre, to the pixel. */
    private fun assertCentredAt(point: GeoPoint) = assertAt(point, GeoPoint(map.mapCenter.latitude, map.mapCenter.longitude), 1e-3)

    /**
     * Grants location before opening so the screen starts with fixes and no banner; the fix at
     * point becomes the location marker.
     */
    private fun grantAndFix(point: GeoPoint) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        open()
        HostDevice.fix(point.latitude, point.longitude)
        // The map reports moves after 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Without permission the banner shows; each search adds its own marker, and the popup and the
     * map centre follow the last one.
     */
    @Test
    fun searchingTwoPlacesMarksEachAndOpensThePopupOfTheLast() {
        open()
        assertTrue(screen.findViewById<View>(R.id.location_permission_alert).isShown)
        search("Galata Tower")
        search("Maiden's Tower")

        val markers = map.overlays.filterIsInstance<Marker>()
        assertEquals(listOf("Galata Tower", "Maiden's Tower"), markers.map { it.title })
        assertAt(galata, markers[0].position)
        assertAt(maiden, markers[1].position)
        assertCentredAt(maiden)
        assertTrue(fragment.popupWindow.isShowing)
        assertEquals("Maiden's Tower", popup.txtTitle.text.toString())
        assertEquals("Salacak, Uskudar, Istanbul", popup.txtDesc.text.toString())

        popup.imgBack.performClick()
        assertFalse(fragment.popupWindow.isShowing)
    }

    @Test
    fun aPlaceTheGeocoderDoesNotFindGivesItsToast() {
        open()
        // Atlantis is not in HostGeocoder's table, so the search ends with a toast and no marker.
        search("Atlantis")
        waitFor { ShadowToast.getTextOfLatestToast() == "Location Not Found" }
        assertTrue(map.overlays.filterIsInstance<Marker>().isEmpty())
    }

    /**
     * Recent searches are listed newest first and must come back after a configuration change and
     * after the activity is finished and reopened.
     */
    @Test
    fun recentSearchesSurviveRecreationAndRestartFilterAndMoveWithoutGeocoding() {
        open()
        search("Galata Tower")
        search("Maiden's Tower")
        val both = listOf("Maiden's Tower", "Galata Tower")
        screen.findViewById<View>(R.id.btn_map_search).performClick()
        waitFor { listed() == both }

        controller.recreate()
        idle()
        screen.findViewById<View>(R.id.btn_map_search).performClick()
        waitFor { listed() == both }

        screen.finish()
        open()
        screen.findViewById<View>(R.id.btn_map_search).performClick()
        waitFor { listed() == both }

        // Lower-case gal still matches Galata Tower, so the filter ignores case.
        field.setText("gal")
        waitFor { listed() == listOf("Galata Tower") }
        assertTrue(recent.isShown)

        // With the geocoder table empty, the click can only use the point stored with the recent
        // search.
        HostGeocoder.places.clear()
        waitFor { recent.childCount == 1 }
        recent.getChildAt(0).performClick()
        idle()
        val marker = map.overlays.filterIsInstance<Marker>().single()
        assertEquals("Galata Tower", marker.title)
        assertAt(galata, marker.position)
        // Picking a recent search also closes the search layout.
        assertFalse(screen.findViewById<View>(R.id.layout_search).isShown)
    }

    @Test
    fun aGrantHidesThePermissionBanner() {
        open()
        val banner = screen.findViewById<View>(R.id.location_permission_alert)
        // Tapping the banner makes the activity request the permissions, which the test grants and
        // answers.
        banner.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        assertFalse(banner.isShown)

        // A grant in the app's settings page counts when the screen comes back.
        shadowOf(app).denyPermissions(*request.requestedPermissions)
        // Denied again before the relaunch so the new screen opens with the banner; granting while
        // it is paused and then resuming must hide the banner.
        screen.finish()
        open()
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        controller.pause().resume()
        idle()
        assertFalse(screen.findViewById<View>(R.id.location_permission_alert).isShown)
    }

    @Test
    fun aPickedRecentSearchShowsItsNameAndSavedState() {
        open()
        search("Galata Tower")
        // Galata is saved before Maiden's is searched, so its saved state must come from storage
        // when it is picked from the list.
        popup.btnSave.performClick()
        search("Maiden's Tower")
        screen.findViewById<View>(R.id.btn_map_search).performClick()
        waitFor { recent.childCount == 2 }
        // Child 1 is Galata Tower, the older of the two searches.
        recent.getChildAt(1).performClick()
        idle()
        assertEquals("Galata Tower", popup.txtTitle.text.toString())
        // A saved place offers Remove on its save button.
        assertEquals(app.getString(R.string.wc_offline_maps_remove), popup.btnSave.text.toString())
    }

    @Test
    fun saveThenRemoveTogglesThePlaceWithToasts() {
        open()
        search("Galata Tower")
        val save = popup.btnSave
        assertEquals(app.getString(R.string.wc_offline_maps_save), save.text.toString())

        // Saving shows its toast and turns the button to Remove, and searching the place again
        // keeps that state.
        save.performClick()
        idle()
        assertEquals(app.getString(R.string.wc_offline_maps_place_saved_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.wc_offline_maps_remove), save.text.toString())
        // Found again as saved.
        search("Galata Tower")
        assertEquals(app.getString(R.string.wc_offline_maps_remove), popup.btnSave.text.toString())

        // Removing shows its own toast and turns the button back to Save.
        popup.btnSave.performClick()
        idle()
        assertEquals(app.getString(R.string.wc_offline_maps_place_removed_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.wc_offline_maps_save), popup.btnSave.text.toString())
    }

    @Test
    fun shareSendsThePlaceThroughAChooser() {
        open()
        search("Galata Tower")
        popup.btnShare.performClick()

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent in EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text holds four lines: the name, the address line, a map link whose mlat and
        // mlon are the place's coordinates, and a store link built from the package name.
        assertEquals("Galata Tower\nBereketzade, Beyoglu, Istanbul\nhttps://www.openstreetmap.org/?mlat=41.0256&mlon=28.9742\n" +
            "https://play.google.com/store/apps/details?id=${app.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun routeOpensTheNavigationScreenAtThePlace() {
        open()
        search("Galata Tower")
        popup.btnRoute.performClick()

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(NavigationMainActivity::class.java.name, intent.component!!.className)
        // The navigation activity is only built, never set up, and its getters must already report
        // the place and the navigation-only flag.
        val navigation = Robolectric.buildActivity(NavigationMainActivity::class.java, intent).get()
        assertEquals(galata, navigation.getGeoPoint())
        assertTrue(navigation.getJustUseForNavigation())
    }

    @Test
    fun aTapMarksTheAreaAndAFailedDownloadShowsItsToastAndClearsIt() {
        grantAndFix(galata)
        // A down and an up at the same spot 50 ms apart make a tap at the map centre rather than a
        // drag, and a second of looper time lets the map handle it.
        val x = map.width / 2f
        val y = map.height / 2f
        val time = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The tapped area appears as a single polygon of five points, and the download button
        // shows.
        assertEquals(5, map.overlays.filterIsInstance<Polygon>().single().actualPoints.size)
        val download = screen.findViewById<View>(R.id.btn_map_download)
        assertTrue(download.isShown)

        // No tile server answers: every tile goes through a proxy on a closed port of this host.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // The ServerSocket above bound the port and released it again, so nothing listens there
        // and every tile request fails at connect; Configuration.getInstance() is shared, so the
        // proxy is cleared in finally even if the wait fails.
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort))
        try {
            // Because osmdroid's own toast can follow the module's, showedToast searches every
            // toast rather than only the latest.
            download.performClick()
            // osmdroid's progress dialog adds a toast of its own.
            waitFor { ShadowToast.showedToast(app.getString(R.string.wc_offline_maps_download_not_completed_errors)) }
        } finally {
            Configuration.getInstance().httpProxy = null
        }
        idle()
        // After the failure, the area polygon is removed and the download button hidden.
        assertTrue(map.overlays.filterIsInstance<Polygon>().isEmpty())
        assertFalse(download.isShown)
    }

    @Test
    fun laterGpsFixesMoveTheLocationMarker() {
        grantAndFix(galata)
        // A later fix moves the same single marker rather than adding a second one.
        HostDevice.fix(maiden.latitude, maiden.longitude)
        val marker = map.overlays.filterIsInstance<Marker>().single()
        assertEquals(app.getString(R.string.wc_offline_maps_your_loc), marker.title)
        assertAt(maiden, marker.position)
    }

    @Test
    fun zoomAndMyLocationButtonsMoveTheMap() {
        grantAndFix(galata)
        assertFalse(screen.findViewById<View>(R.id.location_permission_alert).isShown)
        // The first fix sets zoom 18.5; zoom out steps down one level to 17.5, given two seconds
        // of looper time to animate.
        assertEquals(18.5, map.zoomLevelDouble, 0.01)

        screen.findViewById<View>(R.id.btn_zoom_out).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(17.5, map.zoomLevelDouble, 0.01)

        // Moving the map away first proves that the my-location button recentres on the last fix,
        // Galata.
        map.controller.setCenter(maiden)
        screen.findViewById<View>(R.id.img_map_location).performClick()
        idle()
        assertCentredAt(galata)
    }
}
