/*
 * Holds the navigation screen's state and does its background work. Picking a point geocodes it,
 * then either keeps it as the address being added or sets the start, target and route to draw.
 * Routes come from an OSRM road manager on the IO dispatcher. While navigating, each location
 * update feeds TripHistory and republishes the trip figures, with remaining time taken from the
 * latest route. Weather comes through WeatherRepository and is reused for fifteen minutes. Radars
 * come from a database opened on first use and closed in onCleared. Saved and recent addresses
 * live in AddressStore and are mirrored in state flows.
 */
package lib.module.navigationmodule.presentation

import android.app.Application
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.helper.ads.library.core.utils.ConfigKeys
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.navigationmodule.data.AddressStore
import lib.module.navigationmodule.domain.model.AddressModel
import lib.module.radardbmodule.local.RadarDatabase
import lib.module.radardbmodule.local.RadarDatabaseProvider
import lib.module.weatherdatamodule.WeatherRepository
import lib.module.weatherdatamodule.model.WeatherModel
import navigationstate.MeanType
import navigationstate.NavigatorState
import navigationstate.Route
import navigationstate.SelectionType
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.util.GeoPoint
import radar.RadarModel
import routemeans.MeanModel
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date

/** The navigation screen's state, shared by the map and its dialogs (activity-scoped). */
class NavigatorViewModel(application: Application) : AndroidViewModel(application) {

    var configKeys: ConfigKeys? = null

    private val navigatorStateFlow = MutableStateFlow<NavigatorState>(NavigatorState.Default)
    var navigatiorState: NavigatorState
        get() = navigatorStateFlow.value
        set(value) {
            // Back to the map or the end of a trip drops the route shown.
            if ((value == NavigatorState.Default || value == NavigatorState.Stopped) && drawRouteState.value == true) drawRouteState.value = false
            // drawRouteState is cleared before the new state is published.
            navigatorStateFlow.value = value
        }
    var selection: SelectionType? = null
    var firstInit = true
    private var firstEnter = true

    @JvmName("changeNavigatorState")
    fun setNavigatiorState(state: NavigatorState) { navigatiorState = state }

    /** The state as it changes, for the host that opens the dialogs. */
    fun navigatorState(): StateFlow<NavigatorState> = navigatorStateFlow

    /**
     * Renamed on the JVM for the same clash with the selection property's setter.
     */
    @JvmName("changeSelection")
    fun setSelection(type: SelectionType) { selection = type }

    /**
     * Matched by type, so any Navigating instance counts.
     */
    fun isNavigationStarted(): Boolean = navigatiorState is NavigatorState.Navigating

    /**
     * A LiveData that was never set reads as null and counts as not showing.
     */
    fun isRouteShowing(): Boolean = drawRouteState.value == true

    fun isSelectPoint(): Boolean = navigatiorState == NavigatorState.SelectAddress

    fun isFirstEnter(): Boolean = firstEnter

    fun setFirstEnter(value: Boolean) { firstEnter = value }

    // Location

    var currentLocation: GeoPoint? = null
        private set
    private val currentLocationState = MutableLiveData<GeoPoint>()
    private var centerEnabled = false
    private val requestLocation = MutableLiveData<Any?>()

    /**
     * Only stores the point; currentLocationState changes only through setCurrentLocationState.
     */
    fun setCurrentLocation(point: GeoPoint) { currentLocation = point }

    /**
     * Renamed on the JVM because the property already generates a getter of this name.
     */
    @JvmName("currentLocationPoint")
    fun getCurrentLocation(): GeoPoint? = currentLocation

    fun setCurrentLocationState(point: GeoPoint) { currentLocationState.value = point }

    fun setCenterEnabled(enabled: Boolean) { centerEnabled = enabled }

    fun isCenterEnabled(): Boolean = centerEnabled

    /** Any value set here asks the screen for the location permission. */
    fun requestLocationState(): LiveData<Any?> = requestLocation

    // Selection and routes

    val startPointState = MutableStateFlow<AddressModel?>(null)
    private val endPointState = MutableStateFlow<AddressModel?>(null)
    /**
     * Null until the first route is picked. It becomes true once selectLocation has set up a
     * route, and false again when the navigator state goes to Default or Stopped.
     */
    private val drawRouteState = MutableLiveData<Boolean>()
    private val startLocationPositionState = MutableLiveData<GeoPoint?>()
    private val targetLocationPositionState = MutableLiveData<GeoPoint?>()
    private val selectedMeanState = MutableStateFlow(MeanType.CAR)
    private var lastDrawedRoute: Route? = null
    private var selectedMeanModel: MeanModel? = null
    /**
     * Filled by setCalculatedMeans. generateMeanModel reuses the entry whose mean matches the
     * selected one instead of asking the routing server again.
     */
    private var calculatedMeans: List<MeanModel> = emptyList()

    fun getEndPointState(): StateFlow<AddressModel?> = endPointState
    fun getDrawRouteState(): LiveData<Boolean> = drawRouteState
    fun getStartLocationPositionState(): LiveData<GeoPoint?> = startLocationPositionState
    fun getTargetLocationPositionState(): LiveData<GeoPoint?> = targetLocationPositionState
    fun getSelectedMeanState(): StateFlow<MeanType> = selectedMeanState
    fun setMeanState(mean: MeanType) { selectedMeanState.value = mean }
    fun getLastDrawedRoute(): Route? = lastDrawedRoute
    fun getSelectedMeanModel(): MeanModel? = selectedMeanModel
    fun setSelectedMeanModel(model: MeanModel) { selectedMeanModel = model }
    fun setCalculatedMeans(means: List<MeanModel>) { calculatedMeans = means }

    /**
     * Takes the point picked for the current [selection]: the address being added, or the target of a route
     * from the current location. [onSelected] gets the state the screen goes to; the returned job does the work.
     */
    fun selectLocation(latitude: Double, longitude: Double, onSelected: (NavigatorState) -> Unit): Any? =
        viewModelScope.launch {
            // Geocoding suspends on the IO dispatcher. The rest of the coroutine runs on
            // viewModelScope's main dispatcher, so LiveData values can be set directly.
            val picked = AddressModel(latitude, longitude, addressOf(latitude, longitude))
            // With an ADD_MORE selection the point is only kept in addMoreAddress for
            // insertAddress. No route, recent entry or route flag is touched.
            if (selection == SelectionType.ADD_MORE) {
                addMoreAddress = picked
                onSelected(NavigatorState.AddMore)
                return@launch
            }
            // Start coordinates are null when no location has been set yet.
            val start = AddressModel(currentLocation?.latitude, currentLocation?.longitude)
            startPointState.value = start
            endPointState.value = picked
            startLocationPositionState.value = currentLocation
            targetLocationPositionState.value = GeoPoint(latitude, longitude)
            lastDrawedRoute = Route(start, picked)
            // Moves the picked address to the front of the recents without duplicates. With
            // recents [A, B, C] and picked B, the list becomes [B, A, C]. Equality is the
            // data-class one, so the same point with different address text counts as a separate
            // entry.
            recentAddresses.value = listOf(picked) + recentAddresses.value.filter { it != picked }
            store.save(RECENT, recentAddresses.value)
            onSelected(NavigatorState.Default)
            // Raised after onSelected. If the callback switches the state to Default and the
            // setter clears the flag, this line sets it again.
            drawRouteState.value = true
        }

    /**
     * Any geocoder failure or empty result falls back to the coordinates with five decimals, so
     * 41.0082, 28.9784 becomes "41.00820, 28.97840".
     */
    private suspend fun addressOf(latitude: Double, longitude: Double): String = withContext(Dispatchers.IO) {
        @Suppress("DEPRECATION")
        runCatching { Geocoder(getApplication()).getFromLocation(latitude, longitude, 1)?.firstOrNull() }.getOrNull()
            ?.getAddressLine(0) ?: "%.5f, %.5f".format(latitude, longitude)
    }

    /** The route by [mean] through [points] from the routing server; null when it gives none. */
    fun calculateRoute(mean: MeanType, points: ArrayList<GeoPoint>): Deferred<MeanModel?> =
        viewModelScope.async(Dispatchers.IO) {
            // A route needs at least a start and an end. Fewer points give null without a network
            // call.
            if (points.size < 2) return@async null
            // getRoad waits on the network, which is why the whole block runs on the IO
            // dispatcher.
            val road = OSRMRoadManager(getApplication(), null, mean.profile).getRoad(points)
            // A road that is not ok gives null rather than an empty route.
            if (!road.ok) return@async null
            // The raw duration is kept beside its text, so generateMeanModel can hand the
            // remaining time to the trip.
            MeanModel(mean, durationText(road.duration), distanceText(road.length), arrivalText(road.duration), road.points, road.duration)
        }

    /**
     * The selected mean's route through [points]: for the route preview ([withRoute]) the one already
     * calculated is taken; during navigation it is calculated anew, and the trip's remaining time follows it.
     */
    fun generateMeanModel(points: ArrayList<GeoPoint>, withRoute: Boolean): Deferred<MeanModel?> {
        // Looked up first, so a preview reuses the cached route of the selected mean without a
        // network call.
        val calculated = calculatedMeans.firstOrNull { it.meanType == selectedMeanState.value }
        // Wrapped in async only so both paths return the same Deferred type.
        if (withRoute && calculated != null) return viewModelScope.async { calculated }
        return viewModelScope.async {
            calculateRoute(selectedMeanState.value, points).await()?.also { model ->
                if (!withRoute) {
                    remainingSeconds = model.durationSeconds
                    publishTrip()
                }
            }
        }
    }

    // Speed and trip

    private var speedKm = 0
    private var speedMil = 0
    private val tripHistory = TripHistory()
    private var remainingSeconds: Double? = null
    /**
     * Starts at zero distance and duration, with "-" for arrival and remaining time until a route
     * supplies them.
     */
    private val tripState = MutableStateFlow(TripDataUiState(DistanceState(0.0, true), DurationState(0), AverageSpeedState(0.0, true), "-", "-"))
    val tripDataUIState: StateFlow<TripDataUiState> = tripState

    fun setSpeedKm(speed: Int) { speedKm = speed }
    fun setSpeedMil(speed: Int) { speedMil = speed }
    fun getSpeedKm(): Int = speedKm
    fun getSpeedMil(): Int = speedMil
    fun isKmh(): Boolean = true
    fun getSpeedUnit(): String = if (isKmh()) "km/h" else "mph"

    /** The unit of distances shown beside durations and radars. */
    fun getDurationUnit(): String = if (isKmh()) "km" else "mi"

    fun getTripHistory(): TripHistory = tripHistory

    /** Adds the way to [location] to the trip while navigating. */
    fun updateTripData(location: Location) {
        // Fixes outside navigation are dropped, so the distance covers only the navigated part.
        if (!isNavigationStarted()) return
        tripHistory.add(location)
        publishTrip()
    }

    /** Closes the trip: its distance stays as the total. */
    fun calculateTotalDistance(): Double = tripHistory.distanceMeters.also { publishTrip() }

    private fun publishTrip() {
        val elapsed = tripHistory.elapsedMillis()
        val remaining = remainingSeconds
        // Average speed is km over hours: 3000 m in 600000 ms gives 3 / 0.1667 = 18 km/h. With no
        // start date, elapsed is 0 and speed stays 0 instead of dividing by zero.
        val speed = if (elapsed > 0) tripHistory.distanceMeters / 1000 / (elapsed / 3_600_000.0) else 0.0
        tripState.value = TripDataUiState(
            DistanceState(tripHistory.distanceMeters, isKmh()),
            DurationState(elapsed),
            AverageSpeedState(speed, isKmh()),
            remaining?.let { arrivalText(it) } ?: "-",
            remaining?.let { durationText(it) } ?: "-",
        )
    }

    // Weather

    private val weatherState = MutableStateFlow<WeatherUiState?>(null)
    val weatherUiState: StateFlow<WeatherUiState?> = weatherState
    private var weatherTime = 0L

    /** The weather at [location], asked of the weather server at most every 15 minutes. */
    fun getWeatherData(location: Location): Flow<Result<WeatherModel>> = flow {
        val known = weatherState.value
        // The cache is used only when a temperature was shown and the last fetch is younger than
        // WEATHER_MAX_AGE. A failed or temperature-less result always leads to a new fetch.
        if (known?.weather != null && System.currentTimeMillis() - weatherTime < WEATHER_MAX_AGE) {
            // model cannot be null here, because weather is derived from it.
            emit(Result.success(known.model!!))
            return@flow
        }
        // The loading state replaces the previous one, so the old temperature disappears while
        // fetching.
        weatherState.value = WeatherUiState(isLoading = true)
        val result = withContext(Dispatchers.IO) { WeatherRepository.getWeather(location.latitude, location.longitude) }
        // The time is stamped after failures too, but a failed result has no weather, so it is
        // never reused.
        weatherTime = System.currentTimeMillis()
        weatherState.value = WeatherUiState(false, result.exceptionOrNull(), result.getOrNull())
        emit(result)
    }

    // Radars

    private var radarDatabase: RadarDatabase? = null

    /** The radars nearest to [location], nearest first. */
    suspend fun getRadarData(location: Location): List<RadarModel> = getNearestRadar(location.latitude, location.longitude, RADAR_COUNT)

    suspend fun getNearestRadar(latitude: Double, longitude: Double, count: Int): List<RadarModel> = withContext(Dispatchers.IO) {
        // Opened on first use and kept for later queries; onCleared closes it.
        val database = radarDatabase ?: RadarDatabaseProvider.open(getApplication()).also { radarDatabase = it }
        // Only each row's latitude, longitude and speed reach the radar model.
        database.radarDao().getNearestRadars(latitude, longitude, count).map { RadarModel(it.latitude, it.longitude, it.speed) }
    }

    // Addresses

    private val store = AddressStore(application)
    var addMoreAddressName: String = ""
    /**
     * Set by selectLocation in ADD_MORE mode or through setAddMoreAddress, and consumed by
     * insertAddress.
     */
    var addMoreAddress: AddressModel? = null
    /**
     * Both lists are read from AddressStore once, at construction. After that the flows hold the
     * data, and every change is saved back.
     */
    val userAddress = MutableStateFlow(store.load(USER))
    val recentAddresses = MutableStateFlow(store.load(RECENT))

    @JvmName("changeAddMoreAddressName")
    fun setAddMoreAddressName(name: String) { addMoreAddressName = name }

    @JvmName("changeAddMoreAddress")
    fun setAddMoreAddress(address: AddressModel?) { addMoreAddress = address }

    /**
     * Matches the name Home in any letter case; an unnamed address never matches.
     */
    fun isHomeExist(): Flow<Boolean> = userAddress.map { list -> list.any { it.name.equals(HOME, ignoreCase = true) } }

    fun isAnyAddressExist(): Flow<Boolean> = userAddress.map { it.isNotEmpty() }

    /** Saves the address being added under its name. */
    fun insertAddress() {
        // Without a pending address nothing happens, and the name typed so far is kept.
        val address = addMoreAddress ?: return
        // Appends without checking for duplicates, and the entered name replaces any name the
        // picked address had.
        userAddress.value = userAddress.value + address.copy(name = addMoreAddressName)
        store.save(USER, userAddress.value)
        addMoreAddress = null
        // Both are cleared, so a second call saves nothing until a new address is picked.
        addMoreAddressName = ""
    }

    fun deleteAddress(address: AddressModel) {
        // Removal uses data-class equality. It drops entries equal in all four fields from both
        // lists, and both are saved again.
        userAddress.value = userAddress.value - address
        recentAddresses.value = recentAddresses.value - address
        store.save(USER, userAddress.value)
        store.save(RECENT, recentAddresses.value)
    }

    override fun onCleared() {
        radarDatabase?.close()
    }

    private fun durationText(seconds: Double): String {
        // Minutes are rounded: 5430 s is 90.5 min, rounded to 91, shown as "1 h 31 min".
        val minutes = Math.round(seconds / 60).toInt()
        return if (minutes < 60) "$minutes min" else "${minutes / 60} h ${minutes % 60} min"
    }

    private fun distanceText(meters: Double): String =
        if (isKmh()) DecimalFormat("0.0").format(meters / 1000) + " km" else DecimalFormat("0.0").format(meters / 1609.344) + " mi"

    /** The time of day [seconds] from now. */
    private fun arrivalText(seconds: Double): String =
        DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(System.currentTimeMillis() + (seconds * 1000).toLong()))

    private companion object {
        // 15 × 60 × 1000 = 900000 ms, compared with the age of the last weather fetch.
        const val WEATHER_MAX_AGE = 15 * 60 * 1000L
        const val RADAR_COUNT = 10
        const val HOME = "Home"
        // Keys under which AddressStore keeps the saved list and the recent list.
        const val USER = "user"
        const val RECENT = "recent"
    }
}
