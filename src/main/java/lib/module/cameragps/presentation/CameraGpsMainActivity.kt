/*
 * Shows a CameraX preview and captures a photo or toggles video recording, then opens the preview
 * screen with the saved file plus location, weather, address and display settings. onCreate sets
 * up ads and the location and camera permission listeners, then runs startOperations, either
 * directly or after consent is granted. startOperations wires the buttons, follows the settings
 * flow to swap the info card, asks for camera permission and rebinds the preview, image and video
 * use cases each time the view model emits a camera provider. The imageCapture and videoCapture
 * fields are shared by the orientation listener and the capture methods, and stay null until a
 * provider has been bound. A capture first needs location permission and a resolved location, then
 * branches on the view model's capture type.
 */
package lib.module.cameragps.presentation

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.helper.ads.library.core.permission.AppPermission
import com.helper.ads.library.core.permission.PermissionHelper
import com.helper.ads.library.core.permission.PermissionResult
import com.helper.ads.library.core.permission.addPermissionListener
import com.helper.ads.library.core.permission.createPermissionHelper
import com.helper.ads.library.core.utils.AdAttachHelper
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.ConsentManager
import com.helper.ads.library.core.utils.hasAudioPermission
import com.helper.ads.library.core.utils.hasLocationPermission
import com.helper.ads.library.core.utils.logDebug
import com.helper.ads.library.core.utils.logError
import com.helper.ads.library.core.utils.requestConsent
import com.helper.ads.library.core.utils.runBelowAndroidQ
import com.helper.ads.library.core.utils.runIfAdsEnabled
import com.helper.ads.library.core.utils.runOnAndroidQAndAbove
import com.helper.ads.library.core.utils.showView
import com.library.locationlistener.listener.LocationUpdateListener
import com.library.locationlistener.listener.LocationUpdateMode
import com.library.locationlistener.listener.setLocationUpdateListener
import com.module.librarybaseui.ui.BaseActivity
import datastore.SettingsDataStore
import enums.InformationType
import lib.module.cameragps.presentation.informationfragments.newCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.cameragps.R
import lib.module.cameragps.databinding.CameraGpsActivityMainBinding
import lib.module.cameragps.domain.model.DBDataModel
import lib.module.cameragps.domain.model.state.CaptureType
import lib.module.cameragps.helper.CameraOperations
import lib.module.cameragps.presentation.gallery.CameraGpsGalleryActivity
import lib.module.cameragps.presentation.steps.CameraGpsPreviewActivity

/**
 * As a LocationUpdateListener, the activity receives onLocationChanged for each fix, which reveals
 * the info layout and refreshes weather, address and location in the view model.
 */
class CameraGpsMainActivity : BaseActivity<CameraGpsActivityMainBinding>(InflateBindingFunction()), LocationUpdateListener {
    companion object {
        /** Intent Creator for easily use this screen. */
        fun createIntent(activity: Activity, configKeys: ConfigKeys?) =
            Intent(activity, CameraGpsMainActivity::class.java).apply {
                // The extra is read back by the configKeys property under the same key, so a null
                // configKeys here comes back as null there.
                putExtra(ConfigKeys.configKey, configKeys)
            }

        fun start(activity: Activity, configKeys: ConfigKeys?) {
            activity.startActivity(createIntent(activity, configKeys))
        }
    }

    val viewModel: CameraGpsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    /**
     * Null when the intent has no extras or no parcelable under the key; the value is forwarded
     * unchanged to the gallery and preview screens.
     */
    val configKeys by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.configKey, ConfigKeys::class.java) }
    }
    /**
     * These four fields are replaced together each time the camera provider flow emits a non-null
     * provider, and are null before that.
     */
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    private var recorder: Recorder? = null
    /**
     * capture reads this flag: while it is true, a tap goes straight to captureVideo with no audio
     * permission check, so stopping a running recording never waits on a permission request.
     */
    var isCaptureStarted: Boolean = false
    private var cameraPreview: Preview? = null
    private val green by lazy { ContextCompat.getColor(this, R.color.camera_gps_light_green) }
    private val gray by lazy { ContextCompat.getColor(this, R.color.camera_gps_dark_gray) }
    /**
     * Created at construction and shared by runCameraPermission and runLocationPermission.
     */
    private val permissionHelper: PermissionHelper = createPermissionHelper()
    /**
     * Granting audio starts recording straight away. A refusal goes to AudioPermissionDialog, which
     * records without sound unless the user opens the settings.
     */
    private val audioPermissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            CaptureVideoAction(this)()
        }
        if (!isGranted) {
            logError { "${javaClass.simpleName} audio permission denied" }
            AudioPermissionDialog(this)()
        }
        logDebug { "${javaClass.simpleName} audio permission request finished" }
    }
    /**
     * Launched only below Android Q from the capture button; a grant continues into capture, a
     * denial shows StoragePermissionDialog and nothing is captured.
     */
    val writeExternalStorageRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) {
            logError { "${javaClass.simpleName} storage permission denied" }
            StoragePermissionDialog(this)()
        }
        if (isGranted) {
            capture()
        }
    }

    // Keeps the capture use cases' target rotation in line with the device orientation.
    private val orientationEventListener by lazy {
        object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // The sensor reports ORIENTATION_UNKNOWN when the device lies close to flat;
                // returning keeps the last target rotation instead of snapping to ROTATION_0.
                if (orientation == ORIENTATION_UNKNOWN) return
                // Degrees map to rotations in 90-degree bands centred on 0, 90, 180 and 270: 100
                // gives ROTATION_270, 200 gives ROTATION_180, and both 330 and 20 fall to the else
                // branch and give ROTATION_0.
                val rotation = when (orientation) {
                    in 45 until 135 -> Surface.ROTATION_270
                    in 135 until 225 -> Surface.ROTATION_180
                    in 225 until 315 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                // Before the first bind both fields are null, so orientation changes are ignored
                // until the use cases exist.
                imageCapture?.targetRotation = rotation
                videoCapture?.targetRotation = rotation
            }
        }
    }

    /**
     * With isDenied true the OK button opens the app's camera settings; otherwise it asks for the
     * permission again. Exit finishes the activity, because the screen cannot work without the
     * camera.
     */
    fun cameraPermissionDialog(isDenied: Boolean): AlertDialog.Builder {
        return AlertDialog.Builder(this).setTitle(R.string.camera_gps_camera_permission).setCancelable(false).setMessage(R.string.camera_gps_you_should_give_camera_permission).setPositiveButton(R.string.camera_gps_okay) { dialog, _ ->
            dialog.dismiss()
            if (isDenied) {
                startActivity(AppPermission.Camera().settingsIntent(this))
            } else {
                runCameraPermission()
            }
        }.setNegativeButton(R.string.camera_gps_exit) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Same pattern as cameraPermissionDialog, but the negative button only dismisses, so the
     * screen keeps running without location.
     */
    fun locationPermissionDialog(isDenied: Boolean): AlertDialog.Builder {
        return AlertDialog.Builder(this).setTitle(R.string.camera_gps_location_permission).setCancelable(false).setMessage(R.string.camera_gps_you_should_give_location_permission).setPositiveButton(R.string.camera_gps_okay) { dialog, _ ->
            dialog.dismiss()
            if (isDenied) {
                startActivity(AppPermission.Location().settingsIntent(this))
            } else {
                runLocationPermission()
            }
        }.setNegativeButton(R.string.camera_gps_continue) { dialog, _ ->
            dialog.dismiss()
        }
    }

    /**
     * Both this and locationPermissionGranted first switch the shimmer placeholder to
     * switcherInfo, then choose what switcherInfo shows: the allow-location card here, the info
     * layout there.
     */
    fun locationPermissionDenied() {
        binding.switcherShimmer.showView(binding.switcherInfo)
        binding.switcherInfo.showView(binding.cardAllowLocation)
    }

    fun locationPermissionGranted() {
        binding.switcherShimmer.showView(binding.switcherInfo)
        binding.switcherInfo.showView(binding.layoutInfo)
    }

    private fun runCameraPermission() {
        permissionHelper {
            // When AppPermission.of yields null, no request is made and no callback or dialog
            // runs.
            val permission = AppPermission.of(AppPermission.Camera::class)
            if (permission != null) {
                requestPermission(this@CameraGpsMainActivity, permission, true) { isGranted ->
                    // A grant starts the camera provider; a refusal shows the dialog that asks again.
                    val result = if (isGranted) PermissionResult.Granted else PermissionResult.Denied(false)
                    // The callback and the dialog handler both receive the same result, in that
                    // order; a refusal is always reported as Denied(false).
                    CameraPermissionCallback(this@CameraGpsMainActivity)(permission, result)
                    CameraPermissionDialogHandler(this@CameraGpsMainActivity)(result)
                }
            }
        }
    }

    private fun runLocationPermission() {
        permissionHelper {
            val permission = AppPermission.of(AppPermission.Location::class)
            if (permission != null) {
                requestPermission(this@CameraGpsMainActivity, permission, true) { isGranted ->
                    val result = if (isGranted) PermissionResult.Granted else PermissionResult.Denied(false)
                    // The callback and the dialog handler get the same mapped result as in
                    // runCameraPermission.
                    LocationPermissionCallback(this@CameraGpsMainActivity)(permission, result)
                    LocationPermissionDialogHandler(this@CameraGpsMainActivity)(result)
                }
            }
        }
    }

    /**
     * Called from onCreate only, once consent is known, so the click listeners and the two
     * collectors are set up a single time per activity instance.
     */
    private fun startOperations() {
        binding.shimmerViewContainer.startShimmer()
        binding.txtPhoto.setOnClickListener {
            onPhotoTabClicked()
        }
        binding.txtVideo.setOnClickListener {
            onVideoTabClicked()
        }
        binding.btnGallery.setOnClickListener {
            CameraGpsGalleryActivity.start(this@CameraGpsMainActivity, viewModel.captureType, configKeys)
        }
        binding.btnTakePhotoOrVideo.setOnClickListener {
            // Below Android Q each tap asks for WRITE_EXTERNAL_STORAGE, and that launcher's
            // callback runs capture. From Q upward capture runs at once.
            runBelowAndroidQ {
                writeExternalStorageRequestLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            runOnAndroidQAndAbove {
                capture()
            }
        }
        binding.btnSwitch.setOnClickListener {
            viewModel.switchCamera()
        }
        binding.imgSettings.setOnClickListener {
            CameraGpsDisplayStateDialog().show(supportFragmentManager, null)
        }
        binding.btnEnable.setOnClickListener {
            runLocationPermission()
        }
        // Each new display state replaces the previous one in the view model and the card in
        // layoutInfo; collectLatest drops a stale value that is still being handled.
        lifecycleScope.launch {
            SettingsDataStore.settingsFlow(this@CameraGpsMainActivity).collectLatest { displayState ->
                viewModel.updateDisplayState(displayState)
                showInformationCard(displayState.displayType)
            }
        }
        // The permission request comes after the listeners and the settings collector are in
        // place, so a quick grant finds the rest of the screen ready.
        runCameraPermission()
        lifecycleScope.launch {
            // The view model's cameraSelector is read only here, at bind time, so a camera switch
            // takes effect only when this flow emits again.
            viewModel.processCameraProvider.collectLatest { cameraProvider ->
                if (cameraProvider == null) return@collectLatest
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                }
                // The recorder is kept in a field, but only videoCapture, which wraps it, takes
                // part in binding.
                val newRecorder = Recorder.Builder().build()
                val newImageCapture = ImageCapture.Builder().build()
                val newVideoCapture = VideoCapture.withOutput(newRecorder)
                cameraPreview = preview
                recorder = newRecorder
                imageCapture = newImageCapture
                videoCapture = newVideoCapture
                // unbindAll releases the use cases of any earlier emission before the new set is
                // bound; binding again without it could add use cases twice to the same lifecycle.
                cameraProvider.unbindAll()
                // Without a camera on the chosen side the preview stays dark instead of the screen failing.
                runCatching {
                    cameraProvider.bindToLifecycle(this@CameraGpsMainActivity, viewModel.cameraSelector, preview, newImageCapture, newVideoCapture)
                }.onFailure { logError { "${javaClass.simpleName} no camera to bind: $it" } }
            }
        }
    }

    /**
     * The returned Job is ignored by every caller in this class. Missing location permission
     * starts the request and stops there, so the user must tap again after granting.
     */
    fun capture(): Job {
        return lifecycleScope.launch {
            if (!hasLocationPermission(this@CameraGpsMainActivity)) {
                runLocationPermission()
                return@launch
            }
            // The location is awaited off the main thread. A null result aborts with a toast, so
            // nothing is captured without coordinates.
            val location = withContext(Dispatchers.IO) {
                LocationStateObserver(this@CameraGpsMainActivity).observeLocationState(this)
            }
            if (location == null) {
                Toast.makeText(this@CameraGpsMainActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                return@launch
            }
            when (viewModel.captureType) {
                CaptureType.PHOTO -> takePhoto()
                // Example: in VIDEO mode, with nothing recording and no audio permission, the
                // launcher runs, and its callback starts or refuses recording later.
                CaptureType.VIDEO -> if (!isCaptureStarted) {
                    if (hasAudioPermission(this@CameraGpsMainActivity)) {
                        captureVideo()
                    } else {
                        audioPermissionRequestLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                } else {
                    captureVideo()
                }
            }
        }
    }

    /**
     * Returns quietly when no use case is bound yet. The progress bar covers the capture; a
     * failure or a null URI only hides it again, with no message.
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        lifecycleScope.launch {
            binding.progress.visibility = View.VISIBLE
            val result = CameraOperations.takePhoto(this@CameraGpsMainActivity, imageCapture)
            binding.progress.visibility = View.GONE
            if (result.isSuccess) {
                result.getOrNull()?.let { photoUri ->
                    generateDataAndRedirectToPreview(photoUri)
                }
            }
        }
    }

    fun captureVideo() {
        // Returns quietly when no use case is bound, leaving the button enabled.
        val videoCapture = this@CameraGpsMainActivity.videoCapture ?: return
        // The button stays disabled until the recorder reports an event, so a second tap cannot
        // toggle recording while a toggle is still pending.
        binding.btnTakePhotoOrVideo.isEnabled = false
        lifecycleScope.launch {
            val result = CameraOperations.toggleRecording(this@CameraGpsMainActivity, videoCapture)
            // Every recorder event from the toggle is handed to CaptureStateHandler; collectLatest
            // cancels handling of an event still in progress when a newer one arrives.
            result.collectLatest { event ->
                CaptureStateHandler(this@CameraGpsMainActivity).invokeWithState(event)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cameraGpsAdContainer = binding.cameraGpsAdContainer
        // The banner container becomes visible only when ads are enabled; otherwise it keeps its
        // layout visibility.
        runIfAdsEnabled(this) {
            cameraGpsAdContainer.visibility = View.VISIBLE
            AdAttachHelper.attachAd(this, BannerAdAttacher(cameraGpsAdContainer, this))
        }
        // Only a refusal is handled here; after a grant the screen updates through
        // onLocationChanged as fixes arrive.
        setLocationUpdateListener(this, LocationUpdateMode.DEFAULT) {
            onResult { isGranted ->
                if (!isGranted) {
                    locationPermissionDenied()
                }
            }
        }
        // A camera refusal reported by this listener shows the dialog with isDenied true, so its
        // OK button goes to the settings screen rather than asking again.
        addPermissionListener {
            addPermission(AppPermission.Camera())
            onResult { isGranted ->
                if (!isGranted) {
                    cameraPermissionDialog(true).show()
                }
            }
        }
        // Without gathered consent, startOperations runs only if requestConsent reports true; the
        // return keeps it from also running below.
        if (!ConsentManager.isConsentGathered(this)) {
            requestConsent(this) {
                if (it) {
                    startOperations()
                }
            }
            return
        }
        startOperations()
    }

    fun onPhotoTabClicked() {
        // Reattaching the photo tab to both parent edges centres it, and the video tab is chained
        // after its end; the delayed transition animates the shift.
        TransitionManager.beginDelayedTransition(binding.layoutTabs, AutoTransition())
        val videoLayoutParams = binding.txtVideo.layoutParams as ConstraintLayout.LayoutParams
        videoLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        videoLayoutParams.startToEnd = binding.txtPhoto.id
        binding.txtVideo.layoutParams = videoLayoutParams

        val photoLayoutParams = binding.txtPhoto.layoutParams as ConstraintLayout.LayoutParams
        photoLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        photoLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
        photoLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        binding.txtPhoto.layoutParams = photoLayoutParams
        binding.txtPhoto.setTextColor(green)
        binding.txtVideo.setTextColor(gray)
        viewModel.changeCaptureType(CaptureType.PHOTO)
    }

    fun onVideoTabClicked() {
        // Mirror of onPhotoTabClicked: the video tab is centred between the parent edges and the
        // photo tab is chained before its start.
        TransitionManager.beginDelayedTransition(binding.layoutTabs, AutoTransition())
        val photoLayoutParams = binding.txtPhoto.layoutParams as ConstraintLayout.LayoutParams
        photoLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        photoLayoutParams.endToStart = binding.txtVideo.id
        binding.txtPhoto.layoutParams = photoLayoutParams

        val videoLayoutParams = binding.txtVideo.layoutParams as ConstraintLayout.LayoutParams
        videoLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        videoLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
        binding.txtVideo.layoutParams = videoLayoutParams
        binding.txtPhoto.setTextColor(gray)
        binding.txtVideo.setTextColor(green)
        viewModel.changeCaptureType(CaptureType.VIDEO)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the gallery or preview shows the newest saved
        // item, or the plain icon when none is left.
        viewModel.getLastSavedUri { file ->
            lifecycleScope.launch {
                if (file != null) {
                    GalleryThumbnailLoader(this@CameraGpsMainActivity, file).load()
                } else {
                    // None left (all deleted): the button shows its icon, not the last photo.
                    Glide.with(binding.btnGallery).clear(binding.btnGallery)
                    binding.btnGallery.setImageResource(R.drawable.camera_gps_ic_gallery)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener runs only between onStart and onStop, so no sensor callbacks arrive while
        // the screen is hidden.
        orientationEventListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationEventListener.disable()
    }

    /**
     * Each fix switches the info area to layoutInfo and asks the view model for fresh weather,
     * address and location state.
     */
    override fun onLocationChanged(location: Location) {
        locationPermissionGranted()
        reloadWeatherData(location.latitude, location.longitude)
        reloadAddressData(location)
        reloadLocationData(location)
    }

    fun reloadAddressData(location: Location) {
        viewModel.getAddressFromGeoPoint(location.latitude, location.longitude)
    }

    fun reloadLocationData(location: Location) {
        viewModel.updateLocation(location)
    }

    /**
     * An extension on Context; inside the activity it is called with the activity itself as
     * receiver.
     */
    fun Context.reloadWeatherData(latitude: Double, longitude: Double) {
        viewModel.getWeatherData(this, latitude, longitude)
    }

    /** Where the device's saved photo or video goes: the preview opens with it and what to stamp on it. */
    fun generateDataAndRedirectToPreview(masterUri: Uri) {
        lifecycleScope.launch {
            // A null location aborts with no message. A failed location Result goes on with 0.0
            // for both coordinates, while a null or failed weather or address leaves those fields
            // null.
            val location = withContext(Dispatchers.IO) { LocationStateCollector(this@CameraGpsMainActivity).collectLocationState(this) } ?: return@launch
            val weather = withContext(Dispatchers.IO) { WeatherStateCollector(this@CameraGpsMainActivity).collectWeatherState(this) }
            val address = withContext(Dispatchers.IO) { AddressStateCollector(this@CameraGpsMainActivity).collectAddressState(this) }
            // first() takes the current settings once, so the display type recorded is the one
            // active at capture time.
            val displayState = SettingsDataStore.settingsFlow(this@CameraGpsMainActivity).first()
            // The capture time is taken when the record is built, after the three lookups above,
            // not when the shutter fired.
            val data = DBDataModel(
                0,
                masterUri.toString(),
                address?.getOrNull(),
                location.getOrNull()?.latitude ?: 0.0,
                location.getOrNull()?.longitude ?: 0.0,
                weather?.getOrNull()?.asCelciusStr(),
                weather?.getOrNull()?.asDesc(),
                System.currentTimeMillis(),
                displayState.displayType
            )
            CameraGpsPreviewActivity.launch(this@CameraGpsMainActivity, data, configKeys)
        }
    }

    /** Puts the info card of [type] into layoutInfo, in place of the one shown. */
    private fun showInformationCard(type: InformationType) {
        // replace removes whatever card layout_info already holds, so only one card is attached at
        // a time.
        supportFragmentManager.beginTransaction().replace(R.id.layout_info, type.newCard()).commit()
    }
}
