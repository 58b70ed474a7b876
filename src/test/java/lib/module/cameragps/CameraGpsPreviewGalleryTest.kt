/*
 * Checks the GPS camera's steps after capture: preview, result and gallery. preview() writes a
 * flat blue 300 x 400 JPEG, stores the address-and-weather card choice and opens
 * CameraGpsPreviewActivity with a record that points at the photo. Every screen here is started
 * from a launcher activity that serves as host. next() presses Next and returns the result's
 * intent, whose record names the stamped photo. Later tests build the result and gallery screens
 * from such intents and read the files back through the FileProvider, so init sets up the storage
 * roots before any test body runs.
 */
package lib.module.cameragps

import com.example.launcher.HostDevice.waitFor
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.launcher.HostDevice
import com.example.launcher.HostGeocoder
import com.example.launcher.LauncherActivity
import datastore.SettingsDataStore
import enums.InformationType
import kotlinx.coroutines.runBlocking
import lib.module.cameragps.domain.model.DBDataModel
import lib.module.cameragps.domain.model.state.CaptureType
import lib.module.cameragps.presentation.CameraGpsMainActivity
import lib.module.cameragps.presentation.gallery.CameraGpsGalleryActivity
import lib.module.cameragps.presentation.informationfragments.CameraGpsAddressWeatherFragment
import lib.module.cameragps.presentation.steps.CameraGpsPreviewActivity
import lib.module.cameragps.presentation.steps.CameraGpsResultActivity
import lib.module.cameragps.presentation.view.CameraGpsTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import settings.ServerSettings
import standin.WeatherServer
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraGpsPreviewGalleryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built while the instance is constructed, before the init block, and used only as the
     * activity that starts the screens.
     */
    private val host = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    /**
     * near() compares pixels with this colour within a tolerance, since JPEG shifts it slightly.
     */
    private val blue = Color.rgb(30, 60, 200)
    // As on a device, the public folders (Pictures, Movies) lie in the external storage, which the FileProvider serves;
    // it keeps the roots it read in a static cache, which would outlive this test's folders.
    init {
        // The parent of the public Pictures folder becomes the external storage root, so Pictures
        // and Movies lie beneath it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * uriStr stays empty here; preview() replaces it with the written photo's URI.
     */
    private val data = DBDataModel(0, "", "Fatih, İstanbul", 41.01, 28.998, "9°", "clear sky", 0, InformationType.ADDRESS_WEATHER)


    /**
     * True when red, green and blue each differ by at most by: rgb(35, 58, 205) is near blue (30,
     * 60, 200) with 8, while rgb(30, 60, 190) is not.
     */
    private fun near(pixel: Int, color: Int, by: Int) =
        listOf(Color::red, Color::green, Color::blue).all { abs(it(pixel) - it(color)) <= by }

    /** A blue photo of 300 x 400 as the camera leaves it, opened in the preview with the address-and-weather card. */
    private fun preview(record: DBDataModel = data): CameraGpsPreviewActivity {
        // The path is always the same, so each call overwrites the previous photo.
        val photo = File(File(app.filesDir, "CameraGps").apply { mkdirs() }, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Stored before the launch, so the preview opens with the address-and-weather card.
        runBlocking { SettingsDataStore.saveDisplayState(app, InformationType.ADDRESS_WEATHER.ordinal) }
        CameraGpsPreviewActivity.launch(host, record.copy(uriStr = Uri.fromFile(photo).toString()), null)
        // launch started the preview from host, so the intent is read from host's shadow.
        val screen = Robolectric.buildActivity(CameraGpsPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Waits for both the card fragment and the decoded photo, which load asynchronously.
        waitFor {
            screen.supportFragmentManager.findFragmentById(R.id.layout_info) is CameraGpsAddressWeatherFragment &&
                screen.findViewById<ImageView>(R.id.img_preview).drawable is BitmapDrawable
        }
        return screen
    }

    @Test
    fun aRecordWithoutAddressAndWeatherHasThemAskedAtItsPointAndItsButtonsAskAgain() {
        // Taken offline, where the geocoder knows no address: both texts show their load buttons.
        HostGeocoder.addressLine = null
        // A copy of data whose address and both weather texts are null.
        val screen = preview(data.copy(address = null, weatherData = null, weatherDesc = null))
        val texts = listOf(R.id.txt_address, R.id.txt_weather_value).map { screen.findViewById<CameraGpsTextView>(it) }
        val buttons = texts.map { it.findViewById<View>(R.id.btn_load) }
        // Waits until both lookups have come back empty.
        waitFor { buttons.all { it.visibility == View.VISIBLE } }

        // use closes the server when the block ends, even when the wait fails.
        WeatherServer().use { server ->
            ServerSettings.weatherBaseUrl = server.baseUrl
            // The connection and the address are set before the clicks, so the repeated lookups
            // succeed.
            HostDevice.connect()
            HostGeocoder.addressLine = "Fatih, İstanbul"
            buttons.forEach { it.performClick() }
            waitFor { texts.map { it.text.toString() } == listOf("Fatih, İstanbul", "9°") }
        }
    }

    /** The preview's Next: the result screen's intent. */
    private fun next(screen: CameraGpsPreviewActivity): Intent {
        // Stamping takes time, and the wait below covers it.
        screen.findViewById<View>(R.id.btn_next).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        // Takes the intent off the queue, so it is handed out only once.
        return shadowOf(screen).nextStartedActivity
    }

    /**
     * The record under KEY_LAST_KNOWN_DATA; !! fails the test when it is missing.
     */
    private fun Intent.record() = BundleCompat.getParcelable(extras!!, CameraGpsPreviewActivity.KEY_LAST_KNOWN_DATA, DBDataModel::class.java)!!

    @Test
    fun thePreviewShowsThePhotoUnderTheChosenCardAndRetryGoesBack() {
        val screen = preview()
        // The switcher shows the image rather than another child.
        assertEquals(R.id.img_preview, screen.findViewById<ViewAnimator>(R.id.switcher).currentView.id)
        val shown = (screen.findViewById<ImageView>(R.id.img_preview).drawable as BitmapDrawable).bitmap
        // The centre pixel is within 8 per channel of the blue that was written.
        assertTrue(near(shown.getPixel(shown.width / 2, shown.height / 2), blue, 8))
        assertEquals("Fatih, İstanbul", screen.findViewById<CameraGpsTextView>(R.id.txt_address).text.toString())
        assertEquals("clear sky", screen.findViewById<TextView>(R.id.txt_weather_desc).text.toString())

        // Retry only finishes the preview.
        screen.findViewById<View>(R.id.btn_retry).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun nextStampsTheCardOntoThePhotoAndOpensTheResult() {
        val screen = preview()
        // Taken before Next, after which the preview finishes.
        val card = screen.findViewById<View>(R.id.layout_info)
        val intent = next(screen)
        assertEquals(CameraGpsResultActivity::class.java.name, intent.component?.className)
        assertTrue(screen.isFinishing)

        // The record now names the stamped photo, saved in the gallery's folder.
        val stamped = File(Uri.parse(intent.record().uriStr).path!!)
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraGps"), stamped.parentFile)
        val bitmap = BitmapFactory.decodeFile(stamped.path)
        // Stamping keeps the photo's own 300 x 400 size.
        assertEquals(listOf(300, 400), listOf(bitmap.width, bitmap.height))
        // The card lies across the bottom, as wide as the photo: its text changed pixels there, and none above it.
        val top = bitmap.height - card.height * bitmap.width / card.width
        val band = (top until bitmap.height).flatMap { y -> (0 until bitmap.width).map { x -> bitmap.getPixel(x, y) } }
        // Some pixel in the band differs from blue by more than 60 in a channel.
        assertTrue(band.any { !near(it, blue, 60) })
        // Every row above the card stays within 12 of blue, except the 8 rows just over it, which
        // are left unchecked.
        assertTrue((0 until top - 8).all { y -> (0 until bitmap.width).all { x -> near(bitmap.getPixel(x, y), blue, 12) } })
    }

    @Test
    fun aPhotoThatCannotBeStampedClosesTheProgressAndStays() {
        val screen = preview()
        // Deleting the photo after the preview loaded makes the stamping on Next fail.
        File(File(app.filesDir, "CameraGps"), "photo.jpg").delete()
        screen.findViewById<View>(R.id.btn_next).performClick()
        // The failure shows this toast.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.camera_gps_record_could_not_added) }
        // The progress dialog is closed again.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // The preview stays open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theResultSharesThroughTheFileProviderSavesAndCloses() {
        val intent = next(preview())
        val stamped = File(Uri.parse(intent.record().uriStr).path!!)
        // Built from the intent that next() returned.
        val result = Robolectric.buildActivity(CameraGpsResultActivity::class.java, intent).setup().get()
        // Waits for the photo to load.
        waitFor { result.findViewById<ImageView>(R.id.img_preview).drawable != null }

        result.findViewById<View>(R.id.btn_share).performClick()
        // Share starts a chooser, which carries the send intent in its EXTRA_INTENT.
        val send = shadowOf(result).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // A content URI from the app's FileProvider, not a file URI.
        assertEquals(listOf("content", "com.example.launcher.provider"), listOf(uri.scheme, uri.authority))
        // Reading through the content resolver gives exactly the stamped file's bytes.
        assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.contentEquals(stamped.readBytes()))

        result.findViewById<View>(R.id.btn_save).performClick()
        // Save hands the stamped path to the media scanner, then closes the screen.
        assertEquals(setOf(stamped.path), ShadowMediaScannerConnection.getSavedPaths())
        assertTrue(result.isFinishing)
        // A second screen built from the same intent, to check Back.
        val other = Robolectric.buildActivity(CameraGpsResultActivity::class.java, intent).setup().get()
        other.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun theGalleryListsOpensAndDeletesTheStampedPhoto() {
        val stamped = File(Uri.parse(next(preview()).record().uriStr).path!!)
        // An app that views photos.
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.ViewActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })

        CameraGpsGalleryActivity.start(host, CaptureType.PHOTO, null)
        val gallery = Robolectric.buildActivity(CameraGpsGalleryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val recycler = gallery.findViewById<RecyclerView>(R.id.recycler)
        // Waits for the single row of the stamped photo.
        waitFor { recycler.childCount == 1 }
        recycler.getChildAt(0).performClick()
        val view = shadowOf(gallery).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The view intent also carries a FileProvider content URI.
        assertEquals(listOf("content", "com.example.launcher.provider"), listOf(view.data?.scheme, view.data?.authority))
        assertTrue(app.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() }.contentEquals(stamped.readBytes()))

        // A long click selects the item and shows the delete icon.
        recycler.getChildAt(0).performLongClick()
        val delete = gallery.findViewById<View>(R.id.img_delete)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        val switcher = gallery.findViewById<ViewAnimator>(R.id.switcher)
        // With its only photo gone, the switcher shows the empty layout.
        waitFor { switcher.currentView.id == R.id.layout_empty }
        assertTrue(!stamped.exists())
        assertEquals(View.GONE, delete.visibility)
    }

    @Test
    fun anEmptyVideoGallerySaysSoAndGoesBackToTheCamera() {
        // No video is saved here, so the video gallery opens empty.
        CameraGpsGalleryActivity.start(host, CaptureType.VIDEO, null)
        val gallery = Robolectric.buildActivity(CameraGpsGalleryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { gallery.findViewById<ViewAnimator>(R.id.switcher).currentView.id == R.id.layout_empty }
        assertEquals(app.getString(R.string.camera_gps_no_videos_title), gallery.findViewById<TextView>(R.id.txt_no_content_title).text.toString())
        // The empty layout's button text follows the capture type, video here.
        val take = gallery.findViewById<TextView>(R.id.btn_take_photo)
        assertEquals(app.getString(R.string.camera_gps_take_video), take.text.toString())

        take.performClick()
        // The button starts the camera screen and finishes the gallery.
        assertEquals(CameraGpsMainActivity::class.java.name, shadowOf(gallery).nextStartedActivity.component?.className)
        assertTrue(gallery.isFinishing)
    }
}
