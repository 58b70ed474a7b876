/*
 * Shows an osmdroid map where the user searches for places by category or free text and gets a
 * route from their current position to a chosen result. setupViews wires the controls and ends by
 * opening the category panel. A category tap or a typed query builds a search URL from the current
 * map center. loadPOIs fetches the results on IO, puts one marker per result into the shared
 * poiMarkers folder and hands PoiItem wrappers to loadPoiList for the list panel. Tapping a marker
 * or a list row calls drawRoadLine, which asks OSRMRoadManager for a road in the background and
 * adds it as a polyline. currentLocation, fed by the location callbacks, must be set before any
 * route is drawn, and clearPoiMarkers resets the markers, the info window and the route between
 * searches.
 */
package lib.module.wcofflinemaps.presentation.travelguide

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import attribution.openAttribution
import com.google.android.material.snackbar.Snackbar
import com.helper.ads.library.core.permission.Permission
import com.helper.ads.library.core.permission.PermissionResult
import com.helper.ads.library.core.permission.PermissionType
import com.helper.ads.library.core.permission.createPermissionHelper
import com.helper.ads.library.core.utils.isAValidActivity
import com.helper.ads.library.core.utils.showInterstitial
import com.library.locationlistener.listener.LocationUpdateListener
import com.library.locationlistener.listener.LocationUpdateMode
import com.library.locationlistener.listener.setLocationUpdateListener
import com.module.librarybaseui.ui.BaseFragment
import com.module.librarybaseui.utils.runWithContext
import provider.WcOfflineMapsConfigKeysProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.wcofflinemaps.R
import lib.module.wcofflinemaps.databinding.WcOfflineMapsFragmentTravelGuideBinding
import lib.module.wcofflinemaps.presentation.adapter.WCOfflineMapsCategoryPoiAdapter
import lib.module.wcofflinemaps.presentation.adapter.WCOfflineMapsListPoiAdapter
import maputils.ApiConstants
import maputils.PoiRepository
import maputils.setupTiles
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import poimodel.PoiCategories
import poimodel.PoiItem
import java.net.URLEncoder
import java.util.ArrayList
import org.osmdroid.api.IMapController
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.bonuspack.routing.RoadManager
import org.osmdroid.config.Configuration
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

/**
 * Acts as the LocationUpdateListener registered in onViewCreated. Every binding access goes
 * through ?., so a click or callback that runs without a binding changes nothing.
 */
class WCOfflineMapsTravelGuideFragment :
    BaseFragment<WcOfflineMapsFragmentTravelGuideBinding>(WcOfflineMapsFragmentTravelGuideBinding::inflate),
    LocationUpdateListener {
    /**
     * Only one route is on the map at a time. drawRoadLine removes the old polyline before adding
     * a new one, and clearPoiMarkers removes it.
     */
    var roadOverlay: Polyline? = null
    /**
     * Set by locationUpdates on every fix. Reading it before the first fix throws, so drawRoadLine
     * and the location button check isInitialized first.
     */
    lateinit var currentLocation: GeoPoint

    /**
     * Created by createCurrentLocationMarker. Later GPS fixes only move it.
     */
    private var currentLocationMarker: Marker? = null
    /**
     * Assigned only from list-row clicks in loadPoiList. clearPoiMarkers checks isInitialized
     * before closing its info window.
     */
    lateinit var lastSelectedMarker: Marker
    /**
     * Holds the last category or typed query. It is lowercased and URL-encoded into the search
     * URL.
     */
    private var selectedPoiName: String? = null
    private var roadManager: RoadManager? = null
    private val permissionHelper = createPermissionHelper(this)
    /**
     * Assigned in setupViews. locationUpdates, createCurrentLocationMarker and the location button
     * zoom and center through it.
     */
    lateinit var mapController: IMapController

    /**
     * A single folder overlay holds all search markers, so a whole result set can be taken off or
     * put back on the map as one overlay.
     */
    private var poiMarkers: FolderOverlay = FolderOverlay()
    /**
     * Starts at 4.5 for a wide view. It becomes 18.5 on the first fix or a location-button press,
     * and the zoom buttons copy the map's real zoom back into it.
     */
    var zoomLevel: Double = 4.5
    /**
     * True until the first fix has centered the map. It is set back to true when permission is
     * granted, so the next fix centers the map again.
     */
    var isFirst = true
    /**
     * Reused by drawRoadLine for the pair [start, end]. It is cleared on each call.
     */
    private var wayPoint = ArrayList<GeoPoint>()
    /**
     * The route request in flight. drawRoadLine cancels it before starting a newer one.
     */
    private var roadJob: Job? = null
    /**
     * Center used in setupViews until the first location fix arrives.
     */
    private var startPoint = GeoPoint(46.55951, 15.6397)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle. While a search panel or its results
        // are open (imgClose visible or circleLayout2 hidden), back closes them and restores the
        // default controls. Otherwise back finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding?.apply {
                    if (imgClose.visibility == View.VISIBLE || circleLayout2.visibility == View.GONE) {
                        // Passing true leaves the emptied marker folder off the map and also
                        // removes any route.
                        clearPoiMarkers(true)
                        imgClose.visibility = View.GONE
                        includePoiLayout.root.visibility =
                            View.GONE
                        includePoiListLayout.root.visibility =
                            View.GONE
                        imgOnList.visibility = View.GONE
                        includePoiListLayout.imgOnMap.visibility =
                            View.GONE
                        circleLayout2.visibility = View.VISIBLE
                        btnZoomOut.visibility = View.VISIBLE
                        btnZoomIn.visibility = View.VISIBLE
                    } else {
                        activity?.finish()
                    }
                }
            }

        })
        // osmdroid sends this value as the HTTP user agent for its tile requests.
        Configuration.getInstance().setUserAgentValue(context?.packageName)
        activity?.apply {
            // The configuration is loaded from the activity's private preferences and then from
            // the default shared preferences, in that order.
            Configuration.getInstance().load(this, getPreferences(Context.MODE_PRIVATE))
            Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(requireContext()))
        }
        // Uses the package name as its user agent. drawRoadLine is the only caller of getRoad.
        roadManager = OSRMRoadManager(context, context?.packageName)
    }

    /**
     * Wires every control, sets up the map at zoomLevel around startPoint and opens the category
     * panel. It returns the same binding.
     */
    override fun setupViews(): WcOfflineMapsFragmentTravelGuideBinding? {
        binding?.apply {
            // Closes results and panels, brings back the category button and the zoom buttons, and
            // removes markers and route.
            imgClose.setOnClickListener {
                this.circleLayout2.visibility = View.VISIBLE
                imgClose.visibility = View.GONE
                includePoiLayout.root.visibility =
                    View.GONE
                includePoiListLayout.root.visibility =
                    View.GONE
                btnZoomIn.visibility =
                    View.VISIBLE
                btnZoomOut.visibility =
                    View.VISIBLE
                clearPoiMarkers(true)

            }
            includePoiListLayout.imgOnMap.setOnClickListener {
                activity?.let {
                    // The click does nothing unless the activity is valid and implements
                    // WcOfflineMapsConfigKeysProvider. The view change runs inside the
                    // showInterstitial callback.
                    if (isAValidActivity(it) && it is WcOfflineMapsConfigKeysProvider) {
                        val wcOfflineMapsConfigKeys = it.wcOfflineMapsConfigKeys
                        showInterstitial(
                            wcOfflineMapsConfigKeys?.getInterstitialEnableKey(),
                            "NEARBYPLACES_VIEW_ON_MAP_CLICK"
                        ) {
                            // Switches to map-only mode. The list is hidden, imgOnList offers a
                            // way back, and the zoom buttons are hidden.
                            imgClose.visibility = View.GONE
                            imgOnList.visibility = View.VISIBLE
                            includePoiLayout.root.visibility = View.GONE
                            includePoiListLayout.root.visibility =
                                View.GONE
                            btnZoomIn.visibility = View.GONE
                            btnZoomOut.visibility = View.GONE
                            mapview.invalidate()
                        }
                    }
                }

            }
            // Shows the list panel again with the adapter that the last loadPoiList call set, so
            // no new search runs.
            imgOnList.setOnClickListener {
                activity?.let {
                    if (isAValidActivity(it) && it is WcOfflineMapsConfigKeysProvider) {
                        val wcOfflineMapsConfigKeys = it.wcOfflineMapsConfigKeys
                        showInterstitial(
                            wcOfflineMapsConfigKeys?.getInterstitialEnableKey(),
                            "NEARBYPLACES_VIEW_ON_LIST_CLICK"
                        ) {
                            imgClose.visibility = View.VISIBLE
                            includePoiListLayout.imgOnMap.visibility =
                                View.VISIBLE
                            imgOnList.visibility = View.GONE
                            includePoiListLayout.root.visibility = View.VISIBLE
                        }
                    }
                }

            }
            circleLayout.setOnClickListener {
                showAttribution()
            }
            // Opens the category panel. createPoiItems builds a fresh adapter on each open.
            circleLayout2.setOnClickListener {
                circleLayout2.visibility = View.GONE
                imgClose.visibility = View.VISIBLE
                includePoiLayout.root.visibility =
                    View.VISIBLE
                createPoiItems()
            }
            // The map's actual zoom is copied back so createCurrentLocationMarker recenters at the
            // zoom the user chose.
            btnZoomOut.setOnClickListener {
                mapview.controller.zoomOut()
                zoomLevel = mapview.zoomLevelDouble
            }
            btnZoomIn.setOnClickListener {
                mapview.controller.zoomIn()
                zoomLevel = mapview.zoomLevelDouble
            }
            // This alert is visible while location permission isn't granted, as set in
            // onViewCreated. Tapping it requests the permission again, with no result callback of
            // its own.
            locationPermissionAlert.setOnClickListener {
                permissionHelper {
                    PermissionType.of(PermissionType.Location::class)?.let {
                        requestPermission(this@WCOfflineMapsTravelGuideFragment, it, true, null)
                    }
                }
            }
            // The move runs only after permission is granted and a fix exists. With no fix yet, a
            // granted request does nothing.
            imgMapLocation.setOnClickListener {
                requestLocationPermission {
                    if (this@WCOfflineMapsTravelGuideFragment::currentLocation.isInitialized) {
                        zoomLevel = 18.5
                        mapController.setZoom(zoomLevel)
                        mapController.animateTo(currentLocation)
                    }
                }
            }
            // Tiles are set up before the controller is taken, and zoom and center are applied
            // before any fix arrives.
            mapview.setupTiles()
            mapController = mapview.getController()
            mapController.setZoom(zoomLevel)
            mapController.setCenter(startPoint)
            // Only GO and DONE start a search. Returning false for other actions leaves them to
            // the default handling.
            includePoiLayout.editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                    includePoiLayout.root.visibility = View.GONE
                    imgClose.visibility = View.GONE
                    //hide keyboard
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        root.windowToken,
                        0
                    )
                    selectedPoiName =
                        includePoiLayout.editText.text.toString()
                    // Free-text search around the current map center with at most 30 results. For
                    // example, center 46.5,15.6 and "Cafe" gives baseUrl +
                    // "api?lat=46.5&lon=15.6&q=cafe&limit=30". The text is URL-encoded.
                    loadPOIs(
                        ApiConstants.baseUrl + "api?lat=" + mapview?.getMapCenter()?.latitude + "&lon=" + mapview?.getMapCenter()?.longitude + "&q=" + URLEncoder.encode(selectedPoiName?.lowercase(), "UTF-8") + "&limit=30",
                        null
                    )
                    // The field is cleared after the URL is built. selectedPoiName keeps the
                    // query.
                    includePoiLayout.editText.text.clear()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Opens the category panel at startup, which hides circleLayout2. Until the panel is
            // closed, back closes search instead of finishing.
            circleLayout2.performClick()
        }
        return binding
    }

    /**
     * Replaces any earlier position marker with a new one and recenters at the current zoomLevel.
     */
    private fun createCurrentLocationMarker() {
        binding?.mapview?.apply {
            if (currentLocation == null) return
            if (currentLocationMarker != null) {
                overlays.remove(currentLocationMarker)
            }
            val userLocationMarker = Marker(this).apply {
                setIcon(
                    ResourcesCompat.getDrawable(
                        this@WCOfflineMapsTravelGuideFragment.resources,
                        R.drawable.wc_offline_maps_ic_pin,
                        null
                    )
                )
                setTitle(getString(R.string.wc_offline_maps_your_loc))
                setPosition(currentLocation)
                // Anchor (0.5, 1.0) places the bottom-center of the pin icon, its tip, on the
                // location.
                setAnchor(0.5f, 1.0f)
            }
            currentLocationMarker = userLocationMarker
            mapController.setZoom(this@WCOfflineMapsTravelGuideFragment.zoomLevel)
            mapController.setCenter(currentLocation)

            overlays.add(currentLocationMarker)
            invalidate()
        }
    }

    /**
     * Each category click waits for the interstitial callback, then searches by OSM tag around the
     * map center. For example, category "Hotel" at position 2 with center 46.5,15.6 gives
     * "reverse?lat=46.5&lon=15.6&osm_tag=hotel&limit=30&radius=15". Position 2 is stored in every
     * resulting PoiItem.
     */
    private fun createPoiItems() {
        val adapter = WCOfflineMapsCategoryPoiAdapter(poiList = PoiCategories.categories) { category, position ->
            activity?.let {
                if (isAValidActivity(it) && it is WcOfflineMapsConfigKeysProvider) {
                    val wcOfflineMapsConfigKeys = it.wcOfflineMapsConfigKeys
                    showInterstitial(
                        wcOfflineMapsConfigKeys?.getInterstitialEnableKey(),
                        "NEARBYPLACES_OPTION_CLICK"
                    ) {
                        binding?.includePoiLayout?.root?.visibility = View.GONE
                        binding?.imgClose?.visibility = View.GONE
                        selectedPoiName = category

                        loadPOIs(
                            ApiConstants.baseUrl + "reverse?lat=" + binding?.mapview?.mapCenter?.latitude + "&lon=" + binding?.mapview?.mapCenter?.longitude + "&osm_tag=" + URLEncoder.encode(selectedPoiName?.lowercase(), "UTF-8") + "&limit=30&radius=15",
                            position
                        )
                    }
                }
            }
        }
        binding?.includePoiLayout?.list?.adapter = adapter
    }

    /**
     * Builds a dialog that can't be dismissed by tapping outside. With rational true, "give" opens
     * the settings intent that runWithContext returns from the permission, if one is returned.
     * With rational false, it requests the permission again. "Continue" only dismisses.
     */
    private fun dialogLocationPermission(
        permission: Permission,
        rational: Boolean,
    ): AlertDialog.Builder = AlertDialog.Builder(requireContext())
        .setTitle(R.string.wc_offline_maps_location_permission)
        .setCancelable(false)
        .setMessage(R.string.wc_offline_maps_location_snack_desc)
        .setPositiveButton(R.string.wc_offline_maps_give) { dialogInterface, _ ->
            dialogInterface.dismiss()
            if (rational) {
                runWithContext(permission::settingsIntent)?.let { startActivity(it) }
            } else {
                requestLocationPermission()
            }
        }.setNegativeButton(R.string.wc_offline_maps_continue) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

    /**
     * categoryPosition is null for free-text searches and the category index for category
     * searches. The progress bar stays visible until loadPoiList hides it or the empty-result
     * branch does.
     */
    private fun loadPOIs(url: String, categoryPosition: Int?) {
        binding?.progressHorizontal?.visibility = View.VISIBLE
        // Views and overlays are changed on the main thread; only the search runs on IO.
        viewLifecycleOwner.lifecycleScope.launch {
            // Passing false empties the previous results but puts the empty folder back on the
            // map, so the new markers added below are drawn.
            clearPoiMarkers(false)

            val list = withContext(Dispatchers.IO) { PoiRepository.fetchPois(
                url,
                "OSMRadarUserAgent"
            ) }
            val icon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.wc_offline_maps_ic_pin_new,
                null
            )

            // An empty result shows a toast, hides the progress bar and brings back circleLayout2 so
            // the categories can be reopened. No list is shown.
            if (list.size == 0) {
                Toast.makeText(
                    context,
                    getString(R.string.wc_offline_maps_no_any_item),
                    Toast.LENGTH_SHORT
                ).show()
                binding?.circleLayout2?.visibility = View.VISIBLE
                binding?.progressHorizontal?.visibility = View.INVISIBLE
                return@launch
            }

            val osmItems = ArrayList<PoiItem>()
            list.forEach {
                val marker = Marker(binding?.mapview)
                marker.setTitle(it.title)
                // The snippet is street, city and country joined by single spaces, as the fetched
                // item provides them.
                marker.setSnippet(it.street + " " + it.city + " " + it.country)
                marker.setPosition(it.location)
                icon?.let { marker.setIcon(it) }
                osmItems.add(
                   PoiItem(
                        it.id,
                        categoryPosition,
                        0,
                        marker
                    )
                )
                poiMarkers.add(marker)
                // Returning true consumes the tap, and drawRoadLine shows the info window itself.
                marker.setOnMarkerClickListener { clickedMarker, clickedMapView ->
                    drawRoadLine(clickedMarker!!, clickedMapView!!)
                    true
                }
            }
            loadPoiList(osmItems)
        }
    }

    /**
     * Shows the list panel and gives it a new layout manager and adapter on every call. The ad
     * callback is empty. A row click switches to map-only mode and routes to that row's marker.
     */
    internal fun loadPoiList(poiItems: ArrayList<PoiItem>)
    = binding?.apply {
        imgClose.visibility = View.VISIBLE
        includePoiListLayout.root.visibility =
            View.VISIBLE
        includePoiListLayout.imgOnMap.visibility =
            View.VISIBLE
        imgOnList.visibility = View.GONE
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val rv = includePoiListLayout.list
        rv.layoutManager = manager
        rv.adapter =
            WCOfflineMapsListPoiAdapter(poiList = poiItems, loadAd = { _ ->

            }, onPoiClick = { marker ->
                imgClose.visibility = View.GONE
                imgOnList.visibility = View.VISIBLE
                includePoiListLayout.imgOnMap.visibility =
                    View.GONE
                includePoiListLayout.root.visibility = View.GONE
                btnZoomIn.visibility = View.GONE
                btnZoomOut.visibility = View.GONE
                marker?.let {
                    // The marker is remembered so clearPoiMarkers can call closeInfoWindow() on it later.
                    lastSelectedMarker = it
                    drawRoadLine(it, mapview)
                }
            })
        // Hides the progress bar that loadPOIs showed, once the adapter is in place.
        binding?.progressHorizontal?.visibility = View.INVISIBLE
    }

    /**
     * Removes the folder overlay, then empties it by iterating a copy (toList), because removing
     * from the live item list while iterating it would fail. With clearMarker false, the emptied
     * folder is re-added for the next search. The last selected info window is closed and the
     * route is removed either way.
     */
    private fun clearPoiMarkers(clearMarker: Boolean) {
        binding?.mapview?.overlays?.remove(poiMarkers)
        poiMarkers.items?.toList()?.forEach {
            poiMarkers.items?.remove(it)
        }
        if (!clearMarker) binding?.mapview?.overlays?.add(poiMarkers)
        if (this::lastSelectedMarker.isInitialized) {
            lastSelectedMarker.closeInfoWindow()
        }
        if (roadOverlay != null) binding?.mapview?.overlays?.remove(
            roadOverlay
        )
        binding?.mapview?.invalidate()
    }

    /**
     * osmdroid's MapView is given the fragment's resume and pause so it can resume and pause its
     * own work.
     */
    override fun onResume() {
        super.onResume()
        binding?.mapview?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapview?.onPause()
    }

    /**
     * Fixes from this callback count as GPS fixes, so they create or move the position marker.
     */
    override fun onLocationChanged(location: Location) {
        locationUpdates(location, true)
    }

    /**
     * Network fixes only center the map. A null location shows the connection toast instead.
     */
    override fun onNetworkLocation(location: Location?, error: Throwable?) {
        super.onNetworkLocation(location, error)
        if (location != null) {
            locationUpdates(location, false)
        } else {
            runWithContext {
                Toast.makeText(
                    it,
                    getString(R.string.wc_offline_maps_check_your_connection_before_using_maps),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The location is stored before the attachment and map checks, so drawRoadLine uses the newest
     * fix even when the view can't be updated. On the first fix, the map zooms to 18.5 and
     * centers. A first fix from GPS also creates the marker, and a first fix from the network
     * creates none. Later GPS fixes move the existing marker without recentering.
     */
    private fun locationUpdates(location: Location, isFromGPSProvider: Boolean) {
        currentLocation = GeoPoint(location.latitude, location.longitude)
        context?.let {
            if (!isAdded) return
            // Returns early when the map view has no repository.
            binding?.mapview?.repository ?: return
            binding?.progressHorizontal?.visibility = View.GONE
            if (isFirst) {
                isFirst = false
                zoomLevel = 18.5
                mapController.setZoom(zoomLevel)
                mapController.setCenter(currentLocation)
                if (isFromGPSProvider) {
                    createCurrentLocationMarker()
                }
            } else if (isFromGPSProvider) {
                // Later GPS fixes move the marker without moving the map.
                currentLocationMarker?.position = currentLocation
                binding?.mapview?.invalidate()
            }
        }
    }

    /**
     * Registers for location updates in DEFAULT mode, then checks the current permission state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocationUpdateListener(this, this, LocationUpdateMode.DEFAULT) {
            onPermissionResult { _, result ->
                binding?.locationPermissionAlert?.visibility = when (result) {
                    PermissionResult.Granted -> {
                        isFirst = true
                        View.GONE
                    }

                    else -> View.VISIBLE
                }
            }
        }
        permissionHelper {
            PermissionType.of(PermissionType.Location::class)?.let {
                checkPermission(this@WCOfflineMapsTravelGuideFragment, it, null)
            }
        }
    }

    internal fun showLocationPermissionDialog(permission: Permission, rational: Boolean) {
        dialogLocationPermission(permission, rational).show()
    }

    /**
     * Denied opens the explanation dialog with the result's rational flag. Granted runs the
     * runnable, if one was given. Any other result is ignored.
     */
    private fun requestLocationPermission(runnable: Runnable? = null) {
        permissionHelper {
            PermissionType.of(PermissionType.Location::class)?.let {
                requestPermission(this@WCOfflineMapsTravelGuideFragment, it, true) { result ->
                    when (result) {
                        is PermissionResult.Denied -> showLocationPermissionDialog(
                            PermissionType.Location(),
                            result.rational
                        )
                        PermissionResult.Granted -> {
                            runnable?.run()
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the OpenStreetMap credit. Its OPEN action calls openAttribution with the host
     * activity.
     */
    private fun showAttribution() {
        context?.let {
            if (!isAdded) return
            binding?.apply {
                Snackbar.make(circleLayout, "© OpenStreetMap", Snackbar.LENGTH_SHORT)
                    .apply {
                        setAction("OPEN") {
                            activity?.let { activity -> openAttribution(activity) }
                        }
                        setActionTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                    }.show()
            }
        }
    }

    /**
     * Does nothing but log until a location fix exists. Otherwise it shows the marker's info
     * window and replaces any old route with one from currentLocation to the marker.
     */
    fun drawRoadLine(
        marker: Marker,
        mapView: MapView
    ) {
        if (!::currentLocation.isInitialized) {
            Log.e("WCOfflineMaps", "currentLocation not initialized!")
            return
        }
        marker.showInfoWindow()
        wayPoint.clear()
        if (roadOverlay != null) mapView.overlays.remove(roadOverlay)
        wayPoint.add(currentLocation)
        val endPoint = GeoPoint(marker.position.latitude, marker.position.longitude)
        wayPoint.add(endPoint)
        // The route is computed off the main thread, from a copy of the points that the next tap
        // can't change. Only the drawing is switched back to Main, and a newer tap cancels it.
        val points = ArrayList(wayPoint)
        roadJob?.cancel()
        roadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val road = roadManager?.getRoad(points)
            withContext(Dispatchers.Main) {
                // Draws the road as a half-transparent blue line (alpha 128 of 255) with width 15.
                roadOverlay = RoadManager.buildRoadOverlay(road, Color.argb(128, 0, 0, 255), 15f)
                mapView.overlays.add(roadOverlay)
                mapView.invalidate()
            }
        }
    }
}
