/*
 * Drives a map screen that shows the user's position, plans car, bike and foot routes between two
 * addresses, runs turn-by-turn trip tracking, and reports nearby radars, speed and weather.
 * Location fixes arrive through onLocationChanged or the startLocationUpdates callback and pass
 * through locationUpdates, which feeds the activity-scoped NavigatorViewModel and then refreshes
 * markers, camera, speed, route, radar and first-visit setup. View model state such as the drawn
 * route, selected mean and navigator state is observed or collected here to switch panels and
 * redraw the route. A pending Runnable is shared between the permission request and the location
 * callbacks: it is stored when permission is granted and run once, then cleared, on the next fix
 * or when location services are off. MapMarkerManager only exists after setupViews, so every
 * marker call goes through a null-safe reference.
 */
package lib.module.navigationmodule.presentation

import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.radiobutton.MaterialRadioButton
import com.helper.ads.library.core.permission.Permission
import com.helper.ads.library.core.permission.PermissionHelper
import com.helper.ads.library.core.permission.PermissionResult
import com.helper.ads.library.core.permission.PermissionType
import com.helper.ads.library.core.permission.createPermissionHelper
import com.helper.ads.library.core.utils.NetworkUtils
import com.helper.ads.library.core.utils.hasLocationPermission
import com.helper.ads.library.core.utils.isValid
import com.helper.ads.library.core.utils.loadBannerAd
import com.helper.ads.library.core.utils.showInterstitial
import com.helper.ads.library.core.utils.showNoInternetDialog
import com.helper.ads.library.core.utils.showView
import com.library.locationlistener.listener.LocationSource
import com.library.locationlistener.listener.LocationUpdateListener
import com.library.locationlistener.listener.startLocationUpdates
import com.module.librarybaseui.utils.withSafeContext
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.navigationmodule.NavigationMainActivity
import lib.module.navigationmodule.R
import lib.module.navigationmodule.databinding.NavigationModuleNavigationFragmentBinding
import lib.module.navigationmodule.domain.model.AddressModel
import lib.module.navigationmodule.presentation.adapter.PoiHorizontalAdapter
import mapmarkers.MapMarkerManager
import maputils.setupTiles
import maputils.showNavigationInfo
import navigationstate.MeanType
import navigationstate.NavigatorState
import navigationstate.SelectionType
import navigationutils.NavigationConfigProvider
import navigationutils.calculateRadarDistance
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import radar.RadarModel
import routemeans.MeanModel
import kotlinx.coroutines.Dispatchers

/**
 * Fragment bound to NavigationModuleNavigationFragmentBinding that listens both for location
 * updates and for osmdroid map scroll and zoom events.
 */
@AndroidEntryPoint
class NavigationModuleNavigationFragment : Hilt_NavigationModuleNavigationFragment<NavigationModuleNavigationFragmentBinding>(
        BindingInflater), LocationUpdateListener,
        MapListener {

    /**
     * Built during construction, so the helper is registered against this fragment before any
     * permission call in onViewCreated or from a click.
     */
    private val permissionHelper: PermissionHelper = createPermissionHelper(this)

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var navigatorViewModel: NavigatorViewModel

    /**
     * Created in setupViews with a weak reference to the map view; null until then, which is why
     * every use is null-safe.
     */
    private var markerManager: MapMarkerManager? = null

    /**
     * Pending action from requestLocationPermission; set only on a granted result and run at most
     * once, then cleared, by onLocationChanged or by the location callback when location services
     * are off.
     */
    private var runnable: Runnable? = null

    companion object {
        /**
         * Zoom used by every camera move that targets the user or a selected point.
         */
        const val defaultZoomLevel = 18.5
    }

    private val poiAdapter: PoiHorizontalAdapter by lazy {
        // The callback handed to the adapter clears the POI markers from the map.
        PoiHorizontalAdapter {
            markerManager?.clearPoiMarkers()
        }
    }

    private val permissionDialog: LocationPermissionDialog by lazy {
        LocationPermissionDialog(requireContext())
                .onPositiveClick {
                    requestLocationPermission()
                }
                .onNegativeClick {
                    permissionDialog.dismiss()
                }
    }

    val exitDialog: AlertDialog.Builder by lazy {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.navigation_module_exit_dialog_title)
                .setMessage(R.string.navigation_module_exit_dialog_message)
                .setPositiveButton(R.string.navigation_module_exit_dialog_yes) { _: DialogInterface, _: Int ->
                    activity.let {
                        // The result is set only when the host is NavigationMainActivity; the
                        // activity finishes either way.
                        if (it.isValid() && it is NavigationMainActivity) {
                            it.setActivityResult()
                        }
                    }
                    requireActivity().finish()
                }
                .setNegativeButton(R.string.navigation_module_exit_dialog_no) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
    }
    val stopNavigationDialog: AlertDialog.Builder by lazy {
        // Confirmation shown while navigating; confirming ends the trip through stopNavigation,
        // cancelling only closes the dialog.
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.navigation_module_stop_navigation)
                .setMessage(R.string.navigation_module_stop_navigation_desc)
                .setPositiveButton(R.string.navigation_module_exit_dialog_yes) { _: DialogInterface, _: Int ->
                    stopNavigation()
                }
                .setNegativeButton(R.string.navigation_module_cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
    }

    private fun getAndAddRadarMarkers(list: List<RadarModel>, location: Location?) {
        // The first radar in the list is the one whose distance and speed limit are shown, so list
        // order decides which radar appears on the panel.
        updateRadarDistance(list.firstOrNull(), location)
        markerManager?.addRadarMarkers(list)
    }

    /**
     * Runs on every back press, in this order: an open POI selection is cleared first; with
     * location services off the exit dialog shows without asking about navigation; otherwise the
     * suspend check shows the stop-navigation dialog while navigating, drops a shown route or
     * point selection through the back button, and else shows the exit dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so navigator state, first-enter flags and the drawn route are
        // shared with other fragments of that activity and survive recreation of this fragment's
        // view.
        navigatorViewModel = ViewModelProvider(requireActivity())[NavigatorViewModel::class.java]
        requireActivity().onBackPressedDispatcher.addCallback {
            if (poiAdapter.anySelected()) {
                markerManager?.clearPoiMarkers()
                poiAdapter.clearSelections()
                navigatorViewModel.setNavigatiorState(NavigatorState.Default)
            } else if (!isLocationEnabled()) {
                exitDialog.show()
            } else {
                // The suspend handler needs a coroutine, so it runs on the view lifecycle scope;
                // the press counts as handled even before the check finishes.
                viewLifecycleOwner.lifecycleScope.launch {
                    BackPressHandler(this@NavigationModuleNavigationFragment).handle()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViewSetup()
        // The source is chosen once: IP lookup without location permission, GPS with it. Granting
        // permission later does not switch this subscription.
        withSafeContext { ctx ->
            startLocationUpdates(
                    this,
                    this,
                    if (!ctx.hasLocationPermission())
                        LocationSource.IP else LocationSource.GPS
            ) { result ->
                if (isLocationEnabled()) {
                    // A failed result is ignored; only a successful fix reaches locationUpdates.
                    result.getOrNull()?.let { location ->
                        locationUpdates(location)
                    }
                } else {
                    // With location services off no fix can follow, so the pending permission
                    // action is run here instead of waiting for onLocationChanged.
                    runnable?.run()
                    runnable = null
                }
            }
        }

        permissionHelper.invoke {
            PermissionType.find(PermissionType.Location::class)?.let { permission ->
                checkPermission(this@NavigationModuleNavigationFragment, permission) { }
            }
        }

        withSafeContext { ctx ->
            val networkAvailable = NetworkUtils.isNetworkAvailable(ctx)
            // Map tiles, the banner and both UI state collectors are set up only when the network
            // is up at view creation; offline, only the no-internet dialog shows and these are not
            // retried here.
            if (networkAvailable) {
                binding?.map?.setupTiles()
                binding?.layoutAds?.let { layoutAds ->
                    loadBannerAd {
                        layoutAds
                    }
                }
                launchOnCreate {
                    navigatorViewModel.tripDataUIState
                            .collectLatest { tripDataUiState ->
                                binding?.txtMyTripDistance?.text = tripDataUiState.distanceState.getCalculatedDistanceWithUnit()
                                binding?.txtMyTripDuration?.text = tripDataUiState.durationState.getCalculatedDurationWithUnit()
                                binding?.txtMyTripAvarageSpeed?.text = tripDataUiState.avarageSpeedState.getCalculatedAvarageSpeedWithUnit()
                                binding?.txtMyTripArrivalTime?.text = tripDataUiState.arrivalTime
                                binding?.txtMyTripRemainingTime?.text = tripDataUiState.remainingTime
                            }
                }
                launchOnCreate {
                    navigatorViewModel.weatherUiState
                            .collectLatest { weatherUiState ->
                                if (weatherUiState != null && !weatherUiState.isLoading && weatherUiState.error == null) {
                                    binding?.txtWeatherTemp?.text = weatherUiState.weather?.celcius
                                }
                            }
                }
            } else {
                showNoInternetDialog { }
            }

            navigatorViewModel.requestLocationState().observe(viewLifecycleOwner) {
                if (it != null) {
                    // Any non-null emission, whatever its value, triggers a permission request.
                    requestLocationPermission()
                }
            }
            navigatorViewModel.getDrawRouteState().observe(viewLifecycleOwner) {
                if (it == true) {
                    // true means a route should be on screen; any other value, including null,
                    // clears POI markers and removes the route.
                    viewLifecycleOwner.lifecycleScope.launch {
                        showRoute()
                    }
                } else {
                    markerManager?.clearPoiMarkers()
                    removeRoute()
                }
            }
            // Registered with empty bodies, these observers keep the two LiveData sources active
            // while the view is alive.
            navigatorViewModel.getStartLocationPositionState().observe(viewLifecycleOwner) { }
            navigatorViewModel.getTargetLocationPositionState().observe(viewLifecycleOwner) { }
        }
    }

    /**
     * Shows the progress bar, asks the view model for car, bike and foot routes, waits for all
     * three with awaitAll and drops null results, so the list can hold zero to three means. A null
     * point list skips the work and returns null, and the bar is hidden in both cases.
     */
    private suspend fun calculateRoute(pointList: ArrayList<GeoPoint>?): List<MeanModel>? {
        binding?.progress?.visibility = View.VISIBLE
        var routes: List<MeanModel>? = null
        if (pointList != null) {
            val carRoute = navigatorViewModel.calculateRoute(MeanType.CAR, pointList)
            val bikeRoute = navigatorViewModel.calculateRoute(MeanType.BIKE, pointList)
            val footRoute = navigatorViewModel.calculateRoute(MeanType.FOOT, pointList)

            val newList = listOf(carRoute, bikeRoute, footRoute).awaitAll().filterNotNull()

            navigatorViewModel.setCalculatedMeans(newList)
            routes = newList
        }
        binding?.progress?.visibility = View.GONE
        return routes
    }

    suspend fun showRoute() {
        // Returns at once when no route has been drawn yet, so callers may call it freely.
        val lastDrawedRoute = navigatorViewModel.getLastDrawedRoute() ?: return
        val wayPoints = getWayPoints(lastDrawedRoute.startAddress, lastDrawedRoute.endAddress)
        val routes = calculateRoute(wayPoints)
        val selectedMean = navigatorViewModel.getSelectedMeanState().value
        // Each calculated mean puts its duration on its radio button; the one matching the
        // selected mean becomes the selected model and gets checked, which fires the radio group
        // listener without a user press.
        routes?.forEach { meanModel ->
            // Radio buttons are ordered by the mean type index
            val button = binding?.rg?.children
                    ?.filter(RadioButtonPredicate)
                    ?.toList()
                    ?.get(meanModel.meanType.index) as? MaterialRadioButton
            if (meanModel.meanType == selectedMean) {
                navigatorViewModel.setSelectedMeanModel(meanModel)
                button?.isChecked = true
            }
            button?.text = meanModel.duration
        }
        drawRoute(true, wayPoints)
        navigatorViewModel.getSelectedMeanModel()?.let { selectedMeanModel ->
            binding?.btnStart?.visibility = View.INVISIBLE
            binding?.switcherRouteInfo?.showView(binding?.layoutStart)
            binding?.txtDuration?.text = selectedMeanModel.duration
            binding?.txtDistance?.text = selectedMeanModel.distance
            binding?.txtEstimatedTimeValue?.text = selectedMeanModel.estimatedTime
        }
        // Refreshes the closest-radar display after the route panel is filled.
        ClosestRadarUpdater(this).update()
        // Null or empty routes show an error toast, only when the fragment still has a context.
        if (routes.isNullOrEmpty()) context?.let(ErrorToastShower)
        viewLifecycleOwner.lifecycleScope.launch { }
        // Hidden again here because drawRoute shows the progress bar for full route draws.
        binding?.progress?.visibility = View.GONE
        Log.d("NavigationFragment", "drawRoute")
    }

    private fun startNavigation() {
        // Navigation starts only from a drawn route; without one the click does nothing.
        val drawnRouteNavigation = navigatorViewModel.getLastDrawedRoute() ?: return
        binding?.switcherRouteInfo?.showView(binding?.layoutTrip)
        markerManager?.prepareForNavigation()
        binding?.map?.let { map ->
            map.controller.setZoom(defaultZoomLevel)
            map.controller.setCenter(navigatorViewModel.getCurrentLocation())
        }
        navigatorViewModel.setCenterEnabled(true)
        navigatorViewModel.setNavigatiorState(NavigatorState.Navigating(drawnRouteNavigation))
        // The trip history is reset and then stamped with the current time as its start date, so
        // duration and averages count from this start.
        navigatorViewModel.getTripHistory().reset()
        navigatorViewModel.getTripHistory().setStartDate(Calendar.getInstance().time)
    }

    private fun stopNavigation() {
        // The total distance is computed before the route is removed and the state changes to
        // Stopped.
        navigatorViewModel.calculateTotalDistance()
        removeRoute()
        // Runs on the fragment's own lifecycle scope rather than the view's.
        lifecycleScope.launch {
            navigatorViewModel.setNavigatiorState(NavigatorState.Stopped)
        }
    }

    private fun stopNavigationAndNavigate() {
        // Used by the back button when the activity is not just a navigation target: the route is
        // dropped and the screen returns to the default state instead of finishing.
        removeRoute()
        navigatorViewModel.setNavigatiorState(NavigatorState.Default)
    }

    private fun removeRoute() {
        // Shows the start layout and removes the route overlay, leaving the navigator state to the
        // caller.
        binding?.switcherRouteInfo?.showView(binding?.layoutStart)
        markerManager?.removeRoute()
    }

    private fun getWayPoints(startAddress: AddressModel, endAddress: AddressModel): ArrayList<GeoPoint> {
        // A point is built only when both latitude and longitude are present; an address missing
        // either is left out, so the list holds zero, one or two points in start-to-end order.
        val startPoint = startAddress.latitude?.let { latitude ->
            startAddress.longitude?.let { longitude ->
                GeoPoint(latitude, longitude)
            }
        }

        val endPoint = endAddress.latitude?.let { latitude ->
            endAddress.longitude?.let { longitude ->
                GeoPoint(latitude, longitude)
            }
        }

        return arrayListOf<GeoPoint>().apply {
            if (startPoint != null) add(startPoint)
            if (endPoint != null) add(endPoint)
        }
    }

    private fun getWayPoints(location: Location, address: AddressModel?): ArrayList<GeoPoint> {
        // The device position is always the first waypoint; the target is added only when the
        // address and both its coordinates exist.
        val point = GeoPoint(location.latitude, location.longitude)
        val targetPoint = address?.latitude?.let { latitude ->
            address.longitude?.let { longitude ->
                GeoPoint(latitude, longitude)
            }
        }
        return ArrayList(listOfNotNull(point, targetPoint))
    }

    private fun locationUpdates(location: Location) {
        // Both current-location setters are fed with the same point on every fix.
        navigatorViewModel.setCurrentLocation(GeoPoint(location))
        navigatorViewModel.setCurrentLocationState(GeoPoint(location))
        // Everything below touches views or the view lifecycle, so a fix that arrives while the
        // fragment is detached only updates the stored location.
        if (isAdded && context != null) {
            navigatorViewModel.updateTripData(location)
            collectWeatherData(location)

            binding?.progress?.visibility = View.GONE
            // Follows the user only after the first visit and while the my-location toggle is
            // selected; scrolling or an IP fix clears that toggle.
            if (!navigatorViewModel.isFirstEnter() && binding?.imgMyLocationExtra?.isSelected == true) {
                binding?.map?.controller?.animateTo(navigatorViewModel.getCurrentLocation(), defaultZoomLevel, 500L)
            }
            updateSpeedData(location.hasSpeed(), location.speed)
            updateMyLocationMarker(location)
            updateRoute(location)
            getRadarData(location)
            // Called last; it clears the first-enter flag, so the first visit is handled once.
            firstEnterActions(location)
        }
    }

    private fun updateSpeedData(hasSpeed: Boolean, speed: Float) {
        if (hasSpeed) {
            // Location speed is in metres per second; 3.6 gives km/h and 2.23694 gives mph,
            // truncated. Example: 10 m/s shows 36 km/h or 22 mph.
            navigatorViewModel.setSpeedKm((speed * 3.6).toInt())
            navigatorViewModel.setSpeedMil((speed * 2.23694).toInt())
        } else {
            // Without a speed reading both values are 0, so the display shows 0 instead of a stale
            // speed.
            navigatorViewModel.setSpeedKm(0)
            navigatorViewModel.setSpeedMil(0)
        }
        // Shows whichever unit the view model is set to, with the matching unit label.
        val speedText = if (navigatorViewModel.isKmh()) {
            navigatorViewModel.getSpeedKm().toString()
        } else {
            navigatorViewModel.getSpeedMil().toString()
        }
        binding?.txtYourSpeed?.text = speedText
        binding?.txtYourSpeedUnit?.text = navigatorViewModel.getSpeedUnit()
    }

    private fun collectWeatherData(location: Location) {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the text update for an older weather value when a newer one
            // arrives; each fix starts its own collection.
            navigatorViewModel.getWeatherData(location).collectLatest { WeatherTextUpdater(this@NavigationModuleNavigationFragment).update(it) }
        }
    }

    private fun getRadarData(location: Location): Job {
        return viewLifecycleOwner.lifecycleScope.launch {
            // Fetches radars around the fix in a coroutine and then updates the radar panel and
            // markers.
            getAndAddRadarMarkers(navigatorViewModel.getRadarData(location), location)
        }
    }

    private fun updateRoute(location: Location) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only while navigating is the route redrawn from the live position to the end point;
            // withRoute false keeps the progress bar hidden for these frequent updates.
            if (navigatorViewModel.isNavigationStarted()) {
                drawRoute(false, getWayPoints(location, navigatorViewModel.getEndPointState().value))
            }
        }
    }

    /*
     * Move the marker to given coordinates
     * */
    private fun updateMyLocationMarker(location: Location): Job {
        return viewLifecycleOwner.lifecycleScope.launch {
            // The marker is moved on every fix, whether or not navigation runs, and is turned by
            // the bearing.
            markerManager?.updateLocationMarker(navigatorViewModel.getCurrentLocation(), location.bearing)
            if (navigatorViewModel.isNavigationStarted()) {
                // The map is rotated by the negated bearing so the heading faces the top of the
                // screen; a bearing of 90 degrees (east) gives an orientation of -90.
                binding?.map?.controller?.animateTo(navigatorViewModel.getCurrentLocation(), binding?.map?.zoomLevelDouble, null, -location.bearing)
                if (navigatorViewModel.isCenterEnabled()) {
                    binding?.map?.controller?.setCenter(navigatorViewModel.getCurrentLocation())
                }
            }
            // On the first visit the camera flies to the user at the default zoom over one second.
            if (navigatorViewModel.isFirstEnter()) {
                binding?.map?.controller?.animateTo(navigatorViewModel.getCurrentLocation(), defaultZoomLevel, 1000L)
            }
            // Redraws the map so the moved marker and camera show at once.
            binding?.map?.invalidate()
        }
    }

    private fun zoomToCurrentLocation() {
        // Without permission or a known location a toast reports an invalid location; the early
        // return skips it on success.
        context?.let { currentContext ->
            if (currentContext.hasLocationPermission()) {
                val currentLocation = navigatorViewModel.getCurrentLocation()
                if (currentLocation != null) {
                    markerManager?.updateLocationMarker(currentLocation)
                    binding?.map?.controller?.setCenter(currentLocation)
                    binding?.map?.controller?.zoomTo(defaultZoomLevel, 1000L)
                    binding?.map?.invalidate()
                    return
                }
            }
            Toast.makeText(currentContext, R.string.navigation_module_your_location_is_not_valid, Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateRadarDistance(radar: RadarModel?, location: Location?) {
        radar?.let {
            // A radar without latitude or longitude hides both the radar and speed limit layouts
            // and stops; nothing in this method shows them again.
            it.latitude ?: run {
                binding?.layoutNextRadar?.visibility = View.GONE
                binding?.layoutSpeedLimit?.visibility = View.GONE
                return
            }
            it.longitude ?: run {
                binding?.layoutNextRadar?.visibility = View.GONE
                binding?.layoutSpeedLimit?.visibility = View.GONE
                return
            }

            // Distance comes in the unit chosen by the string: "KM" when km/h is set, an empty
            // string otherwise.
            val distance = calculateRadarDistance(radar, location, if (navigatorViewModel.isKmh()) "KM" else "")

            // Only a radar within 0.25 of that unit counts as near; otherwise the fields show
            // dashes.
            val isDistanceValid = distance <= 0.25f

            // The radar's limit is in km/h; 0.621371 converts it to mph.
            val speedLimit = it.speedLimit?.let { speed ->
                if (!navigatorViewModel.isKmh()) {
                    (speed * 0.621371).toInt()
                } else {
                    speed
                }
            }

            if (isDistanceValid) {
                // Two decimals are shown, so 0.1234 appears as 0.12.
                binding?.txtRadarDuration?.text = DecimalFormat("0.00").format(distance)
                binding?.txtRadarDurationUnit?.text = navigatorViewModel.getDurationUnit()

                // An unknown speed limit leaves the previous limit text in place while the
                // distance updates.
                if (speedLimit != null) {
                    binding?.txtSpeedLimit?.text = speedLimit.toString()
                    binding?.txtSpeedLimitUnit?.text = navigatorViewModel.getSpeedUnit()
                }
            } else {
                binding?.txtRadarDuration?.text = "-"
                binding?.txtRadarDurationUnit?.text = ""
                binding?.txtSpeedLimit?.text = "-"
                binding?.txtSpeedLimitUnit?.text = ""
            }
            Log.d("NavigationFragment", "updateRadarDistance: $distance")
        }
    }

    override fun setupViews(): NavigationModuleNavigationFragmentBinding? {
        return binding?.also {
            // The marker manager holds the map weakly, so it does not keep the view alive after it
            // is destroyed.
            markerManager = MapMarkerManager(WeakReference(it.map))
            it.imgCarParkClose.setOnClickListener {
                navigatorViewModel.setNavigatiorState(NavigatorState.Default)
            }

            it.imgCarPark.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Navigation runs inside a coroutine on the view lifecycle scope.
                    findNavController().navigate(R.id.navigation_module_action_navigationfragment_to_navigation_module_navigationmodulecarparkdialogfragment)
                }
            }

            it.btnInfo.setOnClickListener {
                context?.let { currentContext ->
                    showNavigationInfo(currentContext)
                }
            }

            it.btnZoomOut.setOnClickListener {
                binding?.map?.controller?.zoomOut()
            }

            it.btnZoomIn.setOnClickListener {
                binding?.map?.controller?.zoomIn()
            }

            it.btnLocation.setOnClickListener {
                requestLocationPermission {
                    zoomToCurrentLocation()
                }
            }

            it.btnStart.setOnClickListener {
                val currentActivity = activity
                // The start button works only when the host activity provides navigation config;
                // navigation begins in the interstitial's callback, after the ad step.
                if (currentActivity.isValid() && currentActivity is NavigationConfigProvider) {
                    showInterstitial(currentActivity.navigationConfigKeys?.interstitialEnableKey, "NAVIGATION_START_CLICK") {
                        startNavigation()
                    }
                }
            }

            it.rg.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Each radio button maps to one mean type in the view model.
                    it.radioCar.id -> {
                        navigatorViewModel.setMeanState(MeanType.CAR)
                    }

                    it.radioBicycle.id -> {
                        navigatorViewModel.setMeanState(MeanType.BIKE)
                    }

                    it.radioFoot.id -> {
                        navigatorViewModel.setMeanState(MeanType.FOOT)
                    }
                }

                // Only react to changes made by the user
                if (it.radioCar.isPressed || it.radioBicycle.isPressed || it.radioFoot.isPressed) {
                    // showRoute itself checks buttons in code; without this pressed check that
                    // would start showRoute again from inside showRoute.
                    viewLifecycleOwner.lifecycleScope.launch {
                        showRoute()
                    }
                }
            }

            it.btnFinishTheTrip.setOnClickListener {
                val currentActivity = activity
                if (currentActivity.isValid() && currentActivity is NavigationConfigProvider) {
                    // The trip ends only through the interstitial callback, and only with a host
                    // that provides navigation config.
                    showInterstitial(currentActivity.navigationConfigKeys?.interstitialEnableKey, "NAVIGATION_FINISH_CLICK") {
                        stopNavigation()
                    }
                }
            }

            it.btnDone.setOnClickListener {
                // The point picked on the map is the current map center; the view model resolves
                // it and reports the next navigator state through the callback.
                binding?.map?.mapCenter?.let { center ->
                    navigatorViewModel.selectLocation(center.latitude, center.longitude) { state ->
                        navigatorViewModel.setNavigatiorState(state)
                    }
                }
            }

            it.icBtnBackOnSelection.setOnClickListener {
                // Cancelling a selection is a state change that the navigator state handling
                // elsewhere reacts to.
                navigatorViewModel.setNavigatiorState(NavigatorState.SelectionCancelled)
            }

            it.etTypeALocation.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    navigatorViewModel.setSelection(SelectionType.SEARCH)
                    findNavController().navigate(R.id.action_navigationFragment_to_navigationModuleSearchHistoryDialogFragment)
                }
            }

            it.btnHome.setOnClickListener {
                val currentActivity = activity
                if (currentActivity.isValid() && currentActivity is NavigationConfigProvider) {
                    showInterstitial(currentActivity.navigationConfigKeys?.interstitialEnableKey, "NAVIGATION_VIEW_ALL_CLICK") {
                        viewLifecycleOwner.lifecycleScope.launch { }
                    }
                }
            }

            it.btnAddMore.setOnClickListener {
                val currentActivity = activity
                if (currentActivity.isValid() && currentActivity is NavigationConfigProvider) {
                    showInterstitial(currentActivity.navigationConfigKeys?.interstitialEnableKey, "NAVIGATION_ADD_MORE_CLICK") {
                        // The add-more name and address are cleared before the selection type and
                        // state change, so the new flow starts empty.
                        navigatorViewModel.setAddMoreAddressName("")
                        navigatorViewModel.setAddMoreAddress(null)
                        navigatorViewModel.setSelection(SelectionType.ADD_MORE)
                        navigatorViewModel.setNavigatiorState(NavigatorState.AddMore)
                    }
                }
            }

            it.btnBack.setOnClickListener {
                val currentActivity = activity
                if (currentActivity.isValid() && currentActivity is NavigationMainActivity) {
                    // When the activity serves only as a navigation target, back returns a result
                    // and closes it; otherwise only the route is cleared.
                    if (currentActivity.getJustUseForNavigation()) {
                        currentActivity.setActivityResult()
                        currentActivity.finish()
                    } else {
                        stopNavigationAndNavigate()
                    }
                }
            }

            it.imgMyLocationExtra.setOnClickListener { _ ->
                if (!it.imgMyLocationExtra.isSelected) {
                    withSafeContext { ctx ->
                        if (ctx.hasLocationPermission()) {
                            zoomToCurrentLocation()
                        } else {
                            requestLocationPermission()
                        }
                    }
                }

                // The toggle state is read by locationUpdates to decide whether the camera follows
                // the user.
                binding?.imgMyLocationExtra?.isSelected = !binding?.imgMyLocationExtra?.isSelected!!
            }
            binding?.recyclerPoi?.adapter = poiAdapter
        }
    }

    private fun drawRoute(withRoute: Boolean, waypoints: ArrayList<GeoPoint>) {
        if (withRoute) {
            // Only full route draws show the progress bar; live redraws during navigation do not.
            binding?.progress?.visibility = View.VISIBLE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // When the view model returns null, the current route overlay stays unchanged.
            navigatorViewModel.generateMeanModel(waypoints, withRoute).await()?.let { markerManager?.drawRoute(it.points) }
        }
    }

    private fun firstEnterActions(location: Location) {
        // Runs once per visit; the flag is cleared first so later fixes skip this block.
        if (navigatorViewModel.isFirstEnter()) {
            navigatorViewModel.setFirstEnter(false)
            binding?.progress?.visibility = View.GONE
            val currentActivity = activity
            if (currentActivity.isValid() && currentActivity is NavigationMainActivity) {
                // A target handed to the activity from outside takes over the first visit: the
                // camera flies there and the point is selected as an EXTERNAL selection.
                val externalTargetGeoPoint = currentActivity.getGeoPoint()
                if (externalTargetGeoPoint != null) {
                    binding?.map?.controller?.stopAnimation(false)
                    binding?.map?.controller?.animateTo(
                            GeoPoint(
                                    externalTargetGeoPoint.latitude,
                                    externalTargetGeoPoint.longitude
                            ),
                            defaultZoomLevel,
                            500L)

                    navigatorViewModel.setSelection(SelectionType.EXTERNAL)
                    val selection = navigatorViewModel.selectLocation(externalTargetGeoPoint.latitude, externalTargetGeoPoint.longitude) {
                        navigatorViewModel.setNavigatiorState(it)
                    }
                    // A non-null selection ends here, so the default state and the jump to the
                    // user below are skipped.
                    if (selection != null) {
                        return
                    }
                }
                // firstInit lives in the activity-scoped view model, so the default state and the
                // camera move to the user happen only on the first init, not on every return to
                // this screen.
                if (navigatorViewModel.firstInit) {
                    navigatorViewModel.firstInit = false
                    navigatorViewModel.setNavigatiorState(NavigatorState.Default)
                    binding?.map?.controller?.animateTo(GeoPoint(location), defaultZoomLevel, 500L)
                }
            }
        }
    }

    override fun onNetworkLocation(location: Location?, error: Throwable?) {
        super.onNetworkLocation(location, error)
        if (location != null) {
            // An IP fix is coarse, so follow mode is turned off before using it.
            binding?.imgMyLocationExtra?.isSelected = false
            // Only radar, weather and first-visit handling run for an IP fix; speed, marker and
            // route are left untouched.
            locationUpdatesFromIP(location)
        } else {
            withSafeContext { ctx ->
                Toast.makeText(ctx, R.string.navigation_module_your_location_is_not_valid, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun locationUpdatesFromIP(location: Location) {
        getRadarData(location)
        collectWeatherData(location)
        firstEnterActions(location)
    }

    override fun onPause() {
        super.onPause()
        // The map lifecycle and the scroll listener are paired with onResume, so the listener is
        // attached only while the fragment is resumed.
        binding?.map?.onPause()
        binding?.map?.removeMapListener(this)
    }

    override fun onResume() {
        super.onResume()
        binding?.map?.onResume()
        binding?.map?.addMapListener(this)
    }

    override fun onScroll(event: ScrollEvent?): Boolean {
        // A null event clears follow mode; otherwise only a scroll with both x and y non-zero
        // clears it, and a scroll with a zero component on either axis leaves it selected.
        if ((event == null || event.x != 0) && (event == null || event.y != 0)) {
            binding?.imgMyLocationExtra?.isSelected = false
        }
        return true
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        // Zoom events do not change follow mode.
        return true
    }

    /**
     * Get If Location Service is enable
     * NETWORK_PROVIDER -> Wifi or mobile cell data
     * GPS_PROVIDER -> Only Satellite
     * */
    fun isLocationEnabled(): Boolean {
        // requireActivity throws when the fragment is not attached. The result is true when either
        // provider is on.
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    // Function to calculate the distance between two points using Haversine formula
    suspend fun haversine(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double = withContext(Dispatchers.Default) {
        // Returns the great-circle distance in kilometres, with 6371.0 as Earth's radius, worked
        // out on the Default dispatcher. Example: points one degree of latitude apart on one
        // meridian give about 111.19 km.
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val h = sin(dLat / 2).pow(2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        2 * 6371.0 * asin(sqrt(h))
    }

    fun initialViewSetup() {
        // Restores the location marker from the last known position when the view is recreated,
        // before new fixes arrive.
        if (navigatorViewModel.getCurrentLocation() != null) {
            markerManager?.updateLocationMarker(navigatorViewModel.getCurrentLocation())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            navigatorViewModel.isHomeExist().collectLatest { isDisplayed ->
                binding?.btnHome?.isVisible = isDisplayed
                // runCatching { check(isDisplayed) } turns the flag into a Result: success when
                // true, failure with IllegalStateException when false.
                HomeIconUpdater(this@NavigationModuleNavigationFragment).update(runCatching { check(isDisplayed) })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Same pattern for the add-address row: its visibility follows the flag, and the
            // binder gets the flag as a Result.
            navigatorViewModel.isAnyAddressExist().collectLatest { isDisplayed ->
                binding?.linAddLocationMoreAddress?.isVisible = isDisplayed
                AddAddressButtonBinder(this@NavigationModuleNavigationFragment).bind(runCatching { check(isDisplayed) })
            }
        }
    }

    /**
     * Request for location permission
     * */
    fun requestLocationPermission(onPermissionGranted: Runnable? = null) {
        // On a granted result the callback is stored rather than run, so it waits for the next
        // location fix or for services to be off.
        permissionHelper.invoke {
            PermissionType.find(PermissionType.Location::class)?.let { permission ->
                requestPermission(this@NavigationModuleNavigationFragment, permission, true) { result ->
                    if (result == PermissionResult.Granted) {
                        runnable = onPermissionGranted
                    } else {
                        // When the system would not show a rationale, the dialog offers the
                        // settings screen instead of another request.
                        showLocationPermissionDialog(permission, !shouldShowRequestPermissionRationale(permission.permissions.first()))
                    }
                }
            }
        }
    }

    fun showLocationPermissionDialog(permission: Permission, openSettings: Boolean) {
        // A new dialog is built on each call, so repeated denials can stack dialogs.
        dialogLocationPermission(permission, openSettings).show()
    }

    private fun dialogLocationPermission(permission: Permission, openSettings: Boolean): AlertDialog.Builder {
        // Not cancelable, so the user must choose a button.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.navigation_module_location_permission)
            .setMessage(R.string.navigation_module_allow_location_permission)
            .setCancelable(false)
            .setPositiveButton(R.string.navigation_module_okay) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                if (openSettings) {
                    // The settings intent is built only while a context exists; with no intent
                    // nothing opens.
                    val intent = withSafeContext(SettingsIntentFunction(permissionHelper))

                    if (intent != null) {
                        startActivity(intent)
                    }
                } else {
                    requestLocationPermission()
                }
            }
            .setNegativeButton(R.string.navigation_module_continue) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
    }

    override fun onLocationChanged(location: Location) {
        // Reading permissionDialog creates the lazy dialog on the first fix, even if it was never
        // shown.
        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss()
        }
        locationUpdates(location)
        // The pending permission action runs once, after the location update has been handled, and
        // is then cleared.
        if (runnable != null) {
            runnable?.run()
            runnable = null
        }
    }
}
