/*
 * Drives the offline-maps travel-guide screen end to end under Robolectric. Each test starts the
 * main activity from the intent HostDevice.startFromLauncher builds, with location already granted
 * and one GPS fix given. Two local servers answer the place-search and routing requests, because
 * their base URLs are written into ServerSettings first. Tests act through the fragment's view
 * binding by picking a category row, typing a query or tapping result rows. They then use waitFor
 * to let the asynchronous answers arrive, and check the listed titles, the markers and polylines
 * on the osmdroid MapView, and which panels are shown.
 */
package lib.module.wcofflinemaps

import com.example.launcher.HostDevice.waitFor
import com.example.launcher.HostDevice
import android.Manifest
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import lib.module.wcofflinemaps.presentation.WCOfflineMapsMainActivity
import lib.module.wcofflinemaps.presentation.travelguide.WCOfflineMapsTravelGuideFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import poimodel.PoiCategories
import settings.ServerSettings
import standin.PlaceSearchServer
import standin.RoutingServer

@RunWith(RobolectricTestRunner::class)
class WCOfflineMapsTravelGuideTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance per test method, so every test gets fresh servers, and
     * stopServers closes them after it.
     */
    private val places = PlaceSearchServer()
    private val routing = RoutingServer()
    /**
     * The device position given after launch; routes are expected to start here.
     */
    private val fix = GeoPoint(41.0100, 28.9980)
    private lateinit var screen: WCOfflineMapsMainActivity
    /**
     * A getter, so each use looks the fragment up again in fragment_container; the !! fails the
     * test if the fragment has no binding at that moment.
     */
    private val views get() = (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as WCOfflineMapsTravelGuideFragment).binding!!
    private val map get() = screen.findViewById<MapView>(R.id.mapview)

    @Before
    fun openWithAFix() {
        // Set before the activity is built, so anything the screen reads from ServerSettings at
        // startup already points at the local servers.
        ServerSettings.placeSearchBaseUrl = places.baseUrl
        ServerSettings.routingBaseUrl = routing.baseUrl
        // Granted before setup, so the screen finds both location permissions held when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = HostDevice.startFromLauncher(app.getString(R.string.wc_offline_maps_travel_guide))
        screen = Robolectric.buildActivity(WCOfflineMapsMainActivity::class.java, intent).setup().get()
        // Given after setup, so the screen is already running when the fix arrives; later fixes go
        // through the same call.
        HostDevice.fix(fix.latitude, fix.longitude)
    }

    @After
    fun stopServers() {
        places.close()
        routing.close()
    }


    private fun pickCategory(name: Int) {
        // The name is a string resource id; if no category has it, indexOfFirst gives -1 and the
        // next line fails.
        val position = PoiCategories.categories.indexOfFirst { it.name == name }
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !!
        // fails rather than clicking nothing.
        views.includePoiLayout.list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The titles of the rows the result list shows, once it shows some. */
    private fun listed(): List<String> {
        val list = views.includePoiListLayout.list
        // childCount counts only laid-out rows, so the titles are the rows on screen, read in
        // child order.
        waitFor { list.isShown && list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    /**
     * single() fails unless exactly one FolderOverlay is on the map, and the cast fails if it
     * holds anything but markers.
     */
    private fun poiMarkers() = map.overlays.filterIsInstance<FolderOverlay>().single().items.map { it as Marker }

    @Test
    fun aCategoryListsTheNearbyPlacesOfThatTagNearestFirstWithMarkers() {
        pickCategory(R.string.wc_offline_maps_restaurant)

        // The restaurant in Bursa is beyond 15 km; the nearer cafes and shops are of other tags.
        val nearby = listOf("Sultan Sofrası", "Lale Lokantası", "Boğaz Balık")
        // Compared as an ordered list, so the order itself is checked: the nearest place comes
        // first.
        assertEquals(nearby, listed())
        assertEquals(nearby, poiMarkers().map { it.title })
        // About 133 m north and 92 m east of the fix (0.0012° and 0.0011° at latitude 41°), so
        // roughly 160 m away: the nearest.
        assertEquals(GeoPoint(41.0112, 28.9991), poiMarkers().first().position)
        assertEquals(View.INVISIBLE, views.progressHorizontal.visibility)
    }

    @Test
    fun aFreeTextSearchListsTheMatches() {
        // Sent unencoded, the text would end at "&" and Simit Sarayı would match too.
        views.includePoiLayout.editText.setText("Simit & Çay")
        // TextView.onEditorAction hands GO to the field's editor-action listener, as the
        // keyboard's Go key would.
        views.includePoiLayout.editText.onEditorAction(EditorInfo.IME_ACTION_GO)

        assertEquals(listOf("Simit & Çay Bahçesi"), listed())
    }

    @Test
    fun anEmptyResultToastsAndHidesTheProgressBar() {
        pickCategory(R.string.wc_offline_maps_charging)

        // Polls the latest toast rather than asserting once, because the empty answer arrives
        // asynchronously.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.wc_offline_maps_no_any_item) }
        assertEquals(View.INVISIBLE, views.progressHorizontal.visibility)
        assertEquals(View.VISIBLE, views.circleLayout2.visibility)
    }

    @Test
    fun tappingARowDrawsTheRouteFromTheFix() {
        pickCategory(R.string.wc_offline_maps_restaurant)
        // Called only for its wait, so that rows exist before one is clicked.
        listed()
        views.includePoiListLayout.list.getChildAt(0).performClick()

        waitFor { map.overlays.any { it is Polyline } }
        val route = map.overlays.filterIsInstance<Polyline>().single().actualPoints
        // Both route ends are checked within 1e-5 degrees; the end must be the first restaurant,
        // at 41.0112, 28.9991.
        assertEquals(fix.latitude, route.first().latitude, 1e-5)
        assertEquals(fix.longitude, route.first().longitude, 1e-5)
        assertEquals(41.0112, route.last().latitude, 1e-5)
        assertEquals(28.9991, route.last().longitude, 1e-5)
        assertEquals(View.GONE, views.includePoiListLayout.root.visibility)
    }

    @Test
    fun aSecondTapBeforeTheFirstRouteCameDrawsOnlyTheSecondRoute() {
        pickCategory(R.string.wc_offline_maps_restaurant)
        listed()
        // The two taps run back to back with no wait between them, so the first route cannot have
        // arrived yet.
        views.includePoiListLayout.list.getChildAt(0).performClick()
        views.includePoiListLayout.list.getChildAt(1).performClick()

        // Marker order matches row order, as the first test shows, so marker 1 is the place of the
        // second row.
        val second = poiMarkers()[1].position
        fun routes() = map.overlays.filterIsInstance<Polyline>().map { it.actualPoints.last() }
        waitFor { routes().isNotEmpty() }
        // Time for the other route to come too, were it not dropped.
        Thread.sleep(500)
        // Runs whatever the main looper still holds, so a late route would be drawn before the
        // count.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, routes().size)
        assertEquals(second.latitude, routes().single().latitude, 1e-5)
        assertEquals(second.longitude, routes().single().longitude, 1e-5)
    }

    @Test
    fun laterGpsFixesMoveTheLocationMarker() {
        HostDevice.fix(41.0200, 28.9800)
        // single() fails if a fix added a second location marker instead of moving the first.
        val marker = map.overlays.filterIsInstance<Marker>().single { it.title == app.getString(R.string.wc_offline_maps_your_loc) }
        assertEquals(GeoPoint(41.0200, 28.9800), marker.position)
    }

    @Test
    fun viewOnMapAndViewOnListSwitch() {
        pickCategory(R.string.wc_offline_maps_restaurant)
        listed()

        views.includePoiListLayout.imgOnMap.performClick()
        assertEquals(View.GONE, views.includePoiListLayout.root.visibility)
        assertEquals(View.VISIBLE, views.imgOnList.visibility)
        views.imgOnList.performClick()
        assertEquals(View.VISIBLE, views.includePoiListLayout.root.visibility)
        assertEquals(View.GONE, views.imgOnList.visibility)
    }

    @Test
    fun closeClearsTheMarkersAndTheRoute() {
        pickCategory(R.string.wc_offline_maps_restaurant)
        listed()
        views.includePoiListLayout.list.getChildAt(0).performClick()
        waitFor { map.overlays.any { it is Polyline } }
        // After the route, the list is hidden; this brings it back, so the GONE checked after
        // close comes from close.
        views.imgOnList.performClick()

        views.imgClose.performClick()
        // Every overlay is cast to Marker, so any remaining route Polyline or result FolderOverlay
        // fails the test; only the location marker may stay.
        assertEquals(listOf(app.getString(R.string.wc_offline_maps_your_loc)), map.overlays.map { (it as Marker).title })
        assertEquals(View.GONE, views.includePoiListLayout.root.visibility)
        // isShown needs the view and all its ancestors visible, unlike a check of its own
        // visibility.
        assertTrue(views.circleLayout2.isShown)
    }
}
