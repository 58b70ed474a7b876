/*
 * Holds the camera screen's state across configuration changes: the CameraX provider, the lens,
 * photo or video, and the live location, address and weather. The last three are Result-wrapped
 * state flows, where null means not yet asked. Locations arrive through updateLocation. Address
 * and weather are fetched on the IO dispatcher for a remembered point, so the reload methods can
 * ask again at that same point after a failure. setLastKnownData moves the point to a previewed
 * capture, and addData pairs that record with the uri of whichever stamped output was saved.
 */
package lib.module.cameragps.presentation

import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Environment
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.helper.ads.library.core.utils.MediaResult
import com.helper.ads.library.core.utils.NetworkUtils
import com.helper.ads.library.core.utils.logError
import datastore.DisplaySettings
import helper.MediaHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import lib.module.cameragps.domain.model.DBDataModel
import lib.module.cameragps.domain.model.state.CaptureType
import lib.module.weatherdatamodule.WeatherRepository
import lib.module.weatherdatamodule.model.WeatherModel
import model.VideoSaveState
import org.osmdroid.util.GeoPoint
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * The state of the camera screen, shared with its info cards, and of the preview: the camera provider and lens,
 * the capture type, the live location, address and weather, and the capture being previewed.
 */
class CameraGpsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * replay = 1 keeps the last provider so that a collector that starts late still gets it, and
     * so that switchCamera can read it back from replayCache. A SharedFlow, unlike a StateFlow,
     * delivers the same instance again when it is re-emitted.
     */
    private val cameraProvider = MutableSharedFlow<ProcessCameraProvider?>(replay = 1)

    /** CameraX's provider once it is ready; it emits again when the camera is switched, to bind the other one. */
    val processCameraProvider: Flow<ProcessCameraProvider?> = cameraProvider

    /**
     * It starts on the back camera, and only switchCamera changes it.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        private set

    var captureType = CaptureType.PHOTO
        private set

    /** The display settings the screen shows its card by. */
    var displayState: DisplaySettings? = null
        private set

    /**
     * Each flow is null before its first answer and then holds a success or a failure, so
     * observers can tell "never asked" from "failed".
     */
    private val locationFlow = MutableStateFlow<Result<GeoPoint>?>(null)
    private val addressFlow = MutableStateFlow<Result<String?>?>(null)
    private val weatherFlow = MutableStateFlow<Result<WeatherModel>?>(null)

    /** The last fix; null before the first. */
    val locationState: StateFlow<Result<GeoPoint>?> = locationFlow

    /** The address of the last point asked: a failure when the geocoder knows none. */
    val addressState: StateFlow<Result<String?>?> = addressFlow

    /** The weather at the last point asked. */
    val weatherState: StateFlow<Result<WeatherModel>?> = weatherFlow

    /**
     * These are the points last asked for address and weather, kept apart from the live location
     * so that the reloads repeat exactly the last request. Both are null until the first request,
     * and until then the reloads do nothing.
     */
    private var addressPoint: GeoPoint? = null
    private var weatherPoint: GeoPoint? = null

    /** The capture the preview shows, with what is stamped on it. */
    var lastKnownData: DBDataModel? = null
        private set

    /** The saved stamped photo of the capture being previewed. */
    var result: MediaResult? = null
    var lastVideoSaveState: VideoSaveState? = null

    fun requestProcessCameraProvider() {
        // The listener runs on the main executor once CameraX is ready. A failure is only logged,
        // which leaves the flow empty, so nothing gets bound.
        val future = ProcessCameraProvider.getInstance(getApplication())
        future.addListener({
            runCatching { future.get() }
                .onSuccess { cameraProvider.tryEmit(it) }
                .onFailure { logError { "CameraX could not start: $it" } }
        }, ContextCompat.getMainExecutor(getApplication()))
    }

    /** Turns to the other camera; the provider emits again so that the screen binds it. */
    fun switchCamera() {
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        // Re-emitting the same provider makes collectors rebind with the new selector. Before the
        // provider is ready the cache is empty, so only the selector changes, and the first
        // emission then uses it.
        cameraProvider.replayCache.firstOrNull()?.let { cameraProvider.tryEmit(it) }
    }

    fun changeCaptureType(type: CaptureType) {
        captureType = type
    }

    fun updateDisplayState(state: DisplaySettings) {
        displayState = state
    }

    /**
     * The preview hands its record here, and its point becomes the one asked. The cards show the record only when
     * it is whole, else the live state: so a record that lacks its address or weather has both asked at its point.
     */
    fun setLastKnownData(data: DBDataModel?) {
        lastKnownData = data
        // A null record clears the preview and leaves the points and flows as they were.
        data ?: return
        val point = GeoPoint(data.latitude, data.longitude)
        addressPoint = point
        weatherPoint = point
        // The location state becomes the record's point, so the cards show where the capture was
        // taken; the next updateLocation replaces it.
        locationFlow.value = Result.success(point)
        // Either field missing triggers both reloads. For example, a record with an address but
        // null weatherData asks for both again at its point.
        if (data.address == null || data.weatherData == null) {
            reloadAddressData()
            reloadWeatherData()
        }
    }

    /** Gives [onFound], off the main thread, the newest saved photo or video (the gallery's folders); null when none is left. */
    fun getLastSavedUri(onFound: (File?) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        // The files of both folders are pooled, and the one with the latest lastModified wins.
        // listFiles gives null for a missing or unreadable folder, which orEmpty turns into no
        // files. onFound runs on the IO thread, so it has to move to the main thread before
        // touching views.
        listOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES)
            .flatMap { MediaHelper.galleryFolder(it).listFiles().orEmpty().asList() }
            .maxByOrNull { it.lastModified() }
            .let(onFound)
    }

    fun updateLocation(location: Location) {
        locationFlow.value = Result.success(GeoPoint(location.latitude, location.longitude))
    }

    /** Asks the device's geocoder for the address of the point. */
    fun getAddressFromGeoPoint(latitude: Double, longitude: Double) {
        // The point is stored before the launch, so a reload made while this lookup runs asks for
        // the same point.
        addressPoint = GeoPoint(latitude, longitude)
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns geocoder errors, and the IOException thrown when there is no
            // result, into a failure value. The blocking getFromLocation is why this runs on IO.
            addressFlow.value = runCatching {
                @Suppress("DEPRECATION")
                Geocoder(getApplication(), Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                    ?.firstOrNull()?.getAddressLine(0) ?: throw IOException("no address is known here")
            }
        }
    }

    /** Asks the weather server for the weather at the point; fails at once without a connection. */
    fun getWeatherData(context: Context, latitude: Double, longitude: Double) {
        weatherPoint = GeoPoint(latitude, longitude)
        // Connectivity is checked on the calling thread before the launch, so an offline call
        // becomes a failure at once.
        val online = NetworkUtils.isNetworkAvailable(context)
        viewModelScope.launch(Dispatchers.IO) {
            weatherFlow.value = if (online) WeatherRepository.getWeather(latitude, longitude) else Result.failure(IOException("no connection"))
        }
    }

    fun reloadAddressData() {
        addressPoint?.let { getAddressFromGeoPoint(it.latitude, it.longitude) }
    }

    fun reloadWeatherData() {
        weatherPoint?.let { getWeatherData(getApplication(), it.latitude, it.longitude) }
    }

    /** The record of the previewed capture as saved: [data] with the stamped output's uri; null while none is saved. */
    fun addData(data: DBDataModel): Flow<DBDataModel?> = flow {
        // The flow is cold, so result and lastVideoSaveState are read when it is collected. The
        // photo result wins, and the video is used only when result is not a Success. With neither
        // saved, the flow emits null; otherwise it emits a copy of data whose uriStr is that uri
        // as a string.
        val saved = (result as? MediaResult.Success)?.uri ?: (lastVideoSaveState as? VideoSaveState.Saved)?.uri
        emit(saved?.let { data.copy(uriStr = it.toString()) })
    }
}
