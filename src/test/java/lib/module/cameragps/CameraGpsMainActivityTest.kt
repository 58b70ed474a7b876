/*
 * Checks CameraGpsMainActivity as it opens from the launcher. The before step grants camera and
 * location, except what the test's name withholds, points weather at a local WeatherServer and
 * sets the geocoder's address. Depending on the name prefix, it also stores a card choice or saves
 * gallery photos. Tests then answer permission requests through Android's request-permissions
 * intent, send GPS fixes through HostDevice and use waitFor for the screen's asynchronous loads.
 * JUnit makes a fresh instance for each test, so the server started here is closed after every
 * test.
 */
package lib.module.cameragps

import com.example.launcher.HostDevice.waitFor
import com.example.launcher.HostDevice
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.camera.video.recordingStats
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.BundleCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.example.launcher.HostGeocoder
import datastore.SettingsDataStore
import enums.InformationType
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lib.module.cameragps.domain.model.DBDataModel
import lib.module.cameragps.domain.model.state.CaptureType
import lib.module.cameragps.helper.CameraOperations
import lib.module.cameragps.presentation.CameraGpsDisplayStateDialog
import lib.module.cameragps.presentation.CameraGpsMainActivity
import lib.module.cameragps.presentation.CaptureStateHandler
import lib.module.cameragps.presentation.informationfragments.CameraGpsLatlonWeatherFragment
import lib.module.cameragps.presentation.steps.CameraGpsPreviewActivity
import lib.module.cameragps.presentation.view.CameraGpsTextView
import model.RecordingEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import settings.ServerSettings
import standin.WeatherServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraGpsMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The extra in which Android's permission request intent carries the permission names, and in
     * which its answer returns them.
     */
    private val namesExtra = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    /**
     * One server for each test instance, closed in stopServer.
     */
    private val weather = WeatherServer()

    @get:Rule
    val name = TestName()
    private lateinit var screen: CameraGpsMainActivity
    private lateinit var controller: ActivityController<CameraGpsMainActivity>

    // The tests whose name says so open the screen without that permission; the others have camera and location.
    private val withheld
        get() = mapOf("withoutCamera" to Manifest.permission.CAMERA, "withoutAccess" to Manifest.permission.ACCESS_FINE_LOCATION)
            .filterKeys(name.methodName::startsWith).values

    @Before
    fun openFromLauncher() {
        HostGeocoder.addressLine = "Fatih, İstanbul"
        ServerSettings.weatherBaseUrl = weather.baseUrl
        HostDevice.connect()
        // The list minus withheld: a test named withoutCamera… holds only location, and one named
        // withoutAccess… holds only the camera.
        shadowOf(app).grantPermissions(*(listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION) - withheld).toTypedArray())
        // The address-and-weather card, chosen earlier.
        if (name.methodName.startsWith("weather")) runBlocking { SettingsDataStore.saveDisplayState(app, InformationType.ADDRESS_WEATHER.ordinal) }
        // The two files differ in colour and in modification time, so the gallery button's
        // thumbnail shows which one counts as the last.
        if (name.methodName.startsWith("galleryButton")) {
            savedPhoto("old.jpg", Color.RED, 1_000)
            savedPhoto("new.jpg", Color.BLUE, 2_000)
        }
        // Goes through the launcher's button, so the screen gets the intent the launcher really
        // sends.
        val intent = HostDevice.startFromLauncher(app.getString(R.string.camera_gps_module_name))
        controller = Robolectric.buildActivity(CameraGpsMainActivity::class.java, intent).setup()
        screen = controller.get()
        // Runs what setup posted, such as the first permission request.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stopServer() = weather.close()

    /** A photo as the camera screen's saving leaves it in the gallery's folder. */
    private fun savedPhoto(name: String, color: Int, modified: Long) {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraGps").apply { mkdirs() }
        val file = File(folder, name)
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Milliseconds since the epoch; 2 000 against 1 000 makes new.jpg the newer file.
        file.setLastModified(modified)
    }

    /** A GPS fix in Istanbul's old town. */
    private fun fix() = HostDevice.fix(41.0100, 28.9980)


    /**
     * A CameraGpsTextView is read through its own text; any other view must be a TextView, or the
     * cast throws.
     */
    private fun text(id: Int): String = when (val view = screen.findViewById<View>(id)) {
        is CameraGpsTextView -> view.text.toString()
        else -> (view as TextView).text.toString()
    }

    /** The permissions the screen asks Android for, through Android's permission screen; null when it asks none. */
    private fun requested(): List<String>? =
        shadowOf(screen).peekNextStartedActivityForResult()?.intent?.getStringArrayExtra(namesExtra)?.toList()

    /** Answers the permission request as Android's permission screen does. */
    private fun answer(granted: Boolean) {
        // Takes the request off the queue, so a later requested() sees only a new request.
        val request = shadowOf(screen).nextStartedActivityForResult
        val names = request.intent.getStringArrayExtra(namesExtra)!!
        // Only a grant changes the application's permissions; a denial leaves them as they are.
        if (granted) shadowOf(app).grantPermissions(*names)
        // One result for each name, all the same: two granted names give [GRANTED, GRANTED].
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        val data = Intent().putExtra(namesExtra, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        // The "@android:requestPermissions:" who routes the result to the activity's permission
        // handling instead of to an ordinary activity result.
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data)
        // Idled so the screen's reaction, such as a dialog or a new request, is in place before
        // the test looks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.title() = shadowOf(this).title.toString()

    private fun AlertDialog.clickOkay() {
        // Clicking and then idling lets whatever the button starts be posted and run.
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutCameraTheDialogAsksAgain() {
        // With the camera withheld, the screen asks for it as soon as it opens.
        assertEquals(listOf(Manifest.permission.CAMERA), requested())
        // Android would ask again: the refusal is not for good.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        answer(granted = false)
        assertEquals(app.getString(R.string.camera_gps_camera_permission), latestDialog().title())

        latestDialog().clickOkay()
        assertEquals(listOf(Manifest.permission.CAMERA), requested())
    }

    @Test
    fun withoutCameraForGoodTheDialogOpensTheSettings() {
        // A denial with the rationale flag false is how Android marks a refusal that will not be
        // asked again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        answer(granted = false)
        latestDialog().clickOkay()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun withoutAccessTheLocationCardAsksForIt() {
        val info = screen.findViewById<ViewAnimator>(R.id.switcher_info)
        // Without fine location, the info switcher shows the allow-location card.
        assertEquals(R.id.card_allow_location, info.currentView.id)
        screen.findViewById<View>(R.id.btn_enable).performClick()
        answer(granted = true)
        // After the grant, the switcher moves to the info layout.
        assertEquals(R.id.layout_info, info.currentView.id)
    }

    @Test
    fun aFixShowsAddressAndWeatherOnTheChosenCard() {
        // The fix starts both the geocoder lookup and the weather request to the local server.
        fix()
        // The first card until another is chosen: map, address and weather.
        waitFor { text(R.id.txt_address) == "Fatih, İstanbul" && text(R.id.txt_weather).isNotEmpty() }
        // The stand-in gives 30 °C less 0.5 °C a degree of latitude: 9.5 °C at 41.01.
        assertEquals("9° clear sky", text(R.id.txt_weather))
    }

    @Test
    fun theCardDialogChangesTheCard() {
        fix()
        // The settings icon opens CameraGpsDisplayStateDialog, a fragment dialog, which is then
        // looked up in the fragment manager.
        screen.findViewById<View>(R.id.img_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<CameraGpsDisplayStateDialog>().single()
        val root = dialog.requireView()
        // Waits until the stored choice, tag "0", is shown as checked, so the pick below comes
        // after the dialog has set up its state.
        waitFor { root.findViewWithTag<RadioButton>("0").isChecked }
        // Tag "4" picks the latitude-longitude and weather card, which the wait below checks for.
        root.findViewWithTag<RadioButton>("4").performClick()
        root.findViewById<View>(R.id.btn_ok).performClick()

        waitFor { screen.supportFragmentManager.findFragmentById(R.id.layout_info) is CameraGpsLatlonWeatherFragment && text(R.id.txt_weather_desc).isNotEmpty() }
        assertEquals("41.01", text(R.id.txt_latitude_value))
        assertEquals("28.998", text(R.id.txt_longitude_value))
        // Degrees, minutes and seconds of the fix. For 41.01 this is 41°, then 0.01 × 60 = 0.6',
        // so 0' and 0.6 × 60 = 36.0". For 28.998 it is 28°, then 0.998 × 60 = 59.88', so 59' and
        // 0.88 × 60 = 52.8".
        assertEquals("41°0'36.0\"", text(R.id.txt_dms_latitude_value))
        assertEquals("28°59'52.8\"", text(R.id.txt_dms_longitude_value))
        assertEquals("9°", text(R.id.txt_weather_value))
        assertEquals("clear sky", text(R.id.txt_weather_desc))
    }

    /** The weather fails at the fix; once the server answers, the load button of the card's text [id] asks again. */
    private fun loadFailedWeatherAgain(id: Int) {
        // A base URL that the weather request fails against, so the card shows its load button.
        ServerSettings.weatherBaseUrl = "http://127.0.0.1:9/"
        fix()
        val load = screen.findViewById<CameraGpsTextView>(id).findViewById<View>(R.id.btn_load)
        // The load button lives inside the CameraGpsTextView and appears once the request has
        // failed.
        waitFor { load.visibility == View.VISIBLE }

        // Restored before the click, so the second request reaches the working server.
        ServerSettings.weatherBaseUrl = weather.baseUrl
        load.performClick()
    }

    @Test
    fun weatherThatFailedLoadsAgainFromItsButton() {
        loadFailedWeatherAgain(R.id.txt_weather_value)
        waitFor { text(R.id.txt_weather_value) == "9°" }
        assertEquals("clear sky", text(R.id.txt_weather_desc))
    }

    @Test
    fun theFirstCardsWeatherThatFailedLoadsAgainFromItsButton() {
        loadFailedWeatherAgain(R.id.txt_weather)
        waitFor { text(R.id.txt_weather) == "9° clear sky" }
    }

    @Test
    fun theSwitchButtonBindsTheOtherCamera() {
        // The camera grant started CameraX (here without a camera device); each emission binds the selected camera.
        val providers = mutableListOf<ProcessCameraProvider?>()
        // Collects in the screen's own scope and appends every value the view model emits, null
        // included.
        screen.lifecycleScope.launch { screen.viewModel.processCameraProvider.collect { providers += it } }
        // The first emission comes from the start that the camera grant triggered.
        waitFor { providers.size == 1 }
        screen.findViewById<View>(R.id.btn_switch).performClick()
        // The selector changes at once on the click; the rebinding shows up as a second emission.
        assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, screen.viewModel.cameraSelector)
        waitFor { providers.size == 2 }
    }

    @Test
    fun theVideoTabMakesTheGalleryOpenForVideos() {
        screen.findViewById<View>(R.id.txt_video).performClick()
        // The chosen tab turns light green.
        assertEquals(screen.getColor(R.color.camera_gps_light_green), screen.findViewById<TextView>(R.id.txt_video).currentTextColor)
        screen.findViewById<View>(R.id.btn_gallery).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        // The capture type travels in the gallery's intent under KEY_CAPTURE_TYPE.
        assertEquals(CaptureType.VIDEO, intent.getSerializableExtra("KEY_CAPTURE_TYPE", CaptureType::class.java))
    }

    @Test
    fun galleryButtonShowsTheLastSavedPhotoAndNoneOnceAllAreDeleted() {
        val button = screen.findViewById<ImageView>(R.id.btn_gallery)
        // The newer photo is blue, the older red; the placeholder is an image too, so wait for the photo's colour.
        fun showsThePhoto() = (button.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
            ?.let { Color.blue(it) > 200 && Color.red(it) < 50 } == true
        waitFor { showsThePhoto() }

        // Empties the gallery folder; listFiles() returns null when the folder is missing, and the
        // !! then fails the test.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraGps").listFiles()!!.forEach { it.delete() }
        // Back from the gallery.
        controller.pause().resume()
        // The thumbnail is loaded again on resume and, with no file left, no longer shows the blue
        // photo.
        waitFor { !showsThePhoto() }
    }

    @Test
    fun aTakenPhotoIsTurnedUprightAndOpensThePreviewWithItsStamp() {
        fix()
        waitFor { text(R.id.txt_address) == "Fatih, İstanbul" && text(R.id.txt_weather).isNotEmpty() }
        // The device saves a photo taken sideways: 40 x 20 pixels that its EXIF turns a quarter.
        val file = File(File(screen.filesDir, "CameraGps").apply { mkdirs() }, "photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Only the EXIF tag records the quarter turn; the pixels stay 40 wide and 20 high.
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()

        // What follows the device's output, as the screen's takePhoto joins it.
        val photo = CameraOperations.photoSaved(file, Uri.fromFile(file)).getOrNull()!!
        // Gathers the screen's current fix, address and weather into a record and starts the
        // preview.
        screen.generateDataAndRedirectToPreview(photo)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        // inJustDecodeBounds reads only the size, without decoding any pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(file.path, it) }
        // 20 x 40 has width and height swapped, so the pixels in the file itself were turned
        // upright.
        assertEquals(listOf(20, 40), listOf(bounds.outWidth, bounds.outHeight))

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(CameraGpsPreviewActivity::class.java.name, intent.component?.className)
        // The record travels as a parcelable under KEY_LAST_KNOWN_DATA.
        val data = BundleCompat.getParcelable(intent.extras!!, CameraGpsPreviewActivity.KEY_LAST_KNOWN_DATA, DBDataModel::class.java)!!
        assertEquals(photo.toString(), data.uriStr)
        assertEquals(listOf(41.01, 28.998), listOf(data.latitude, data.longitude))
        assertEquals(listOf("Fatih, İstanbul", "9°", "clear sky"), listOf(data.address, data.weatherData, data.weatherDesc))
    }

    @Test
    fun aRecordingShowsItsDurationThenOpensThePreview() {
        fix()
        // A CaptureStateHandler over the screen, fed recording events directly.
        val handler = CaptureStateHandler(screen)
        val switcher = screen.findViewById<ViewAnimator>(R.id.switcher)
        handler.invokeWithState(RecordingEvent.Started(recordingStats(0)))
        assertEquals(R.id.layout_duration, switcher.currentView.id)
        // The value is in nanoseconds: 65 000 000 000 ns is 65 s, one minute and five seconds,
        // shown as 01:05.
        handler.invokeWithState(RecordingEvent.Progress(recordingStats(65_000_000_000)))
        assertEquals("01:05", text(R.id.txt_duration))

        val video = Uri.fromFile(File(screen.filesDir, "CameraGps/video.mp4"))
        // Finishing returns the switcher to the tabs and starts the preview for the video's URI.
        handler.invokeWithState(RecordingEvent.Finished(Result.success(video), recordingStats(66_000_000_000)))
        assertEquals(R.id.layout_tabs, switcher.currentView.id)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(CameraGpsPreviewActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun withoutAudioAVideoAsksToRecordWithoutSound() {
        fix()
        screen.findViewById<View>(R.id.txt_video).performClick()
        // With the video tab chosen, the shutter records video, which needs the microphone, and
        // the before step never granted it.
        screen.findViewById<View>(R.id.btn_take_photo_or_video).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), requested())
        // After the denial, the screen explains in a dialog titled with the audio-permission text.
        answer(granted = false)
        assertEquals(app.getString(R.string.camera_gps_audio_record_permission), latestDialog().title())
    }
}
