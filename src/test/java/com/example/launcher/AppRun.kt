/*
 * Drives the whole app under Robolectric from its launcher and records every screen it reaches.
 * run() first sets up what the screens read: permissions, connectivity, a heading sensor, the
 * server base URLs in ServerSettings and HostGeocoder's address. It then clicks each launcher
 * button, builds the started screen and whatever that screen starts in turn, feeds it a heading
 * and a GPS fix, and waits with settle(). show() prints the visible texts gathered by texts() and
 * draws two frames 300 ms apart into a PNG. The GPS camera and the travel guide get extra steps,
 * through previewAndGallery() and the guide's first category.
 */
package com.example.launcher

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import enums.InformationType
import lib.module.cameragps.R
import lib.module.cameragps.domain.model.DBDataModel
import lib.module.cameragps.presentation.CameraGpsMainActivity
import lib.module.cameragps.presentation.gallery.CameraGpsGalleryActivity
import lib.module.cameragps.presentation.steps.CameraGpsPreviewActivity
import lib.module.cameragps.presentation.steps.CameraGpsResultActivity
import lib.module.wcofflinemaps.presentation.travelguide.WCOfflineMapsTravelGuideFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers
import settings.ServerSettings
import standin.IpLocationServer
import standin.PlaceSearchServer
import standin.RoutingServer
import standin.WeatherServer
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric, its host here (see README): launches the launcher, opens each screen from
 * its button, prints what each screen shows and saves a screenshot of each under target/screenshots/.
 * Left out of the test run; started by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostGeocoder::class])
class AppRun {
    /**
     * The Robolectric application used by every step; permissions, system services and started
     * activities are read from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created on construction, so the PNG writes in show() find the folder; mkdirs leaves an
     * existing folder as it is.
     */
    private val shots = File("target/screenshots").apply { mkdirs() }

    @Test
    fun run() {
        // What Android, the device and the network give the app: its providers, the granted location and camera
        // permissions (no camera device), a connection, an orientation sensor that reads a heading of 120 degrees,
        // a GPS fix in Istanbul, its address from the geocoder, and the stand-ins of the servers it asks.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "com.example.launcher.tedpermissionprovider")
        // Granted before any screen is built, so every screen sees them as already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        HostDevice.connect()
        // Kept as a list so all of them can be closed at the end; the indices read below must
        // match this order.
        val servers = listOf(RoutingServer(), WeatherServer(), IpLocationServer(41.0100, 28.9980), PlaceSearchServer())
        ServerSettings.routingBaseUrl = servers[0].baseUrl
        ServerSettings.weatherBaseUrl = servers[1].baseUrl
        ServerSettings.ipLocationUrl = servers[2].baseUrl
        ServerSettings.placeSearchBaseUrl = servers[3].baseUrl
        HostGeocoder.addressLine = "Divan Yolu Cd., Fatih, Istanbul"
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(sensorManager).addSensor(orientation)

        // setup() takes the launcher through create, start and resume, so its buttons are laid out
        // and can be clicked.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        show("launcher", launcher)
        for (button in launcher.window.decorView.touchables.filterIsInstance<Button>()) {
            button.performClick()
            // Reading nextStartedActivity also removes the intent, so one button's intent is not
            // mistaken for the next one's; a button that starts nothing leaves null, which fails
            // on the !! below.
            val intent = shadowOf(launcher).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(screen, intent).setup()
            // Screens the module starts on its way (the permission request) run before the user comes back.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup()
            }
            // Pausing and resuming makes the screen run its resume work again, now after the
            // permission screens.
            controller.pause().resume()
            // A sensor event reaches only the listeners registered at that moment, so it is sent
            // once the screen has resumed.
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(floatArrayOf(120f, 0f, 0f)).build())
            HostDevice.fix(41.0100, 28.9980)
            settle()
            show(button.text.toString(), controller.get())
            (controller.get() as? CameraGpsMainActivity)?.let(::previewAndGallery)
            // The travel guide lists what its first category (restaurants) finds near the fix.
            val guide = (controller.get() as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<WCOfflineMapsTravelGuideFragment>()?.singleOrNull()
            // performClick returns a Boolean, so the also block runs whenever the list has a first
            // child, whatever the click returned.
            guide?.binding?.includePoiLayout?.list?.getChildAt(0)?.performClick()?.also {
                settle()
                show(button.text.toString() + " restaurants", controller.get())
            }
        }
        servers.forEach { it.close() }
    }

    /** Answers from the servers come on their own threads. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    /**
     * The GPS camera's preview of a photo whose record lacks its address and weather (there is no camera device: the
     * photo is made here), Next to the result, and the gallery from the camera screen's button.
     */
    private fun previewAndGallery(camera: CameraGpsMainActivity) {
        val photo = File(camera.filesDir, "photo.jpg")
        // A 480 x 640 JPEG of one flat colour, written where the record below points.
        photo.outputStream().use { Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(70, 120, 170)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The null fields leave the record's address and weather empty, so the preview has to ask
        // for them at the record's point.
        val record = DBDataModel(0, Uri.fromFile(photo).toString(), null, 41.0100, 28.9980, null, null, System.currentTimeMillis(), InformationType.MAP_ADDRESS_WEATHER)
        // launch starts the preview from the camera screen, so the preview's intent is read back
        // from the camera's shadow.
        CameraGpsPreviewActivity.launch(camera, record, null)
        val preview = Robolectric.buildActivity(CameraGpsPreviewActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
        settle()
        show("GPS Camera preview without address and weather", preview)
        preview.findViewById<View>(R.id.btn_next).performClick()
        settle()
        // Next in the preview starts the result, so this intent comes from the preview's shadow
        // rather than the camera's.
        val result = Robolectric.buildActivity(CameraGpsResultActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        settle()
        show("GPS Camera result", result)
        camera.findViewById<View>(R.id.btn_gallery).performClick()
        val gallery = Robolectric.buildActivity(CameraGpsGalleryActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
        settle()
        show("GPS Camera gallery", gallery)
    }

    /**
     * Prints the name and the screen's class, then each visible text, and writes a screenshot
     * named after the name.
     */
    private fun show(name: String, activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName})")
        texts(root).forEach { println("   $it") }
        // Sized from the decor view; a view that was never laid out has a width or height of 0,
        // which Bitmap.createBitmap rejects.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Drawn as Android draws frames, each at its time: what starts animating at one frame (the compass needle's
        // 210 ms turn) has ended by a frame 300 ms later.
        val attachInfo = ReflectionHelpers.getField<Any>(root, "mAttachInfo")
        fun frame() {
            // Drawing takes its animation time from mDrawingTime, so the field is set to the
            // current uptime before each frame instead of keeping the time of attachment.
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis())
            root.draw(Canvas(bitmap))
        }
        frame()
        // Advances the looper's clock by 300 ms and runs what falls due, so the second frame draws
        // the settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        frame()
        // Lower-cases the name and turns each run of other characters into a single underscore, so
        // "GPS Camera result" becomes gps_camera_result.png.
        val file = File(shots, name.lowercase().replace(Regex("[^a-z0-9]+"), "_") + ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    /**
     * Collects visible texts depth-first, in child order; a view that is not VISIBLE hides its
     * whole subtree, and null or blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Checked before ViewGroup, so a Button, which is a TextView, contributes its label.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
