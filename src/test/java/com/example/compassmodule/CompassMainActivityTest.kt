/*
 * Drives the compass screen as a user would, under Robolectric. The screen is opened from the
 * launcher, asks for location through TedPermission, is fed orientation sensor events and is then
 * paused. The needle's turn is read back by sampling its rotate animation's matrix at chosen
 * times. The denial path is followed through TedPermission's dialog to the toast and the finished
 * activity.
 */
package com.example.compassmodule

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.animation.Transformation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.example.launcher.HostDevice
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.SensorEventBuilder
import kotlin.math.atan2
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class CompassMainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so TedPermission's provider exists before any screen asks for a
     * permission.
     */
    @Before
    fun startProviders() {
        // Android creates the manifest's providers when the process starts; Robolectric only on first use.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "com.example.launcher.tedpermissionprovider")
    }

    /** Taps the launcher's Compass button and starts the screen it asks for. */
    private fun openFromLauncher(): ActivityController<CompassMainActivity> {
        val intent = HostDevice.startFromLauncher(app.getString(R.string.basic_compass))
        assertEquals(CompassMainActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume, so it is showing.
        return Robolectric.buildActivity(CompassMainActivity::class.java, intent).setup()
    }

    /** The permission screen that TedPermission starts for the compass. */
    private fun permissionScreen(): TedPermissionActivity {
        // Takes the next activity the app started, here TedPermission's screen, off Robolectric's
        // queue.
        val intent = shadowOf(app).nextStartedActivity
        // Built and set up so that its permission request runs.
        return Robolectric.buildActivity(TedPermissionActivity::class.java, intent).setup().get()
    }

    /** The angle, in degrees, at which the needle's animation leaves it [time] ms after it started. */
    private fun needleAngle(activity: Activity, time: Long): Int {
        val animation = activity.findViewById<android.view.View>(R.id.compass_img).animation
        // The animation needs sizes before it can produce a matrix; 100 is used for both the
        // needle and its parent.
        animation.initialize(100, 100, 100, 100)
        // With a start time of 0, time is the number of milliseconds since the turn began.
        animation.startTime = 0
        val transformation = Transformation()
        animation.getTransformation(time, transformation)
        val values = FloatArray(9).also { transformation.matrix.getValues(it) }
        // A rotation by θ puts cos θ in MSCALE_X and sin θ in MSKEW_Y, so atan2 gives θ back: -90°
        // gives sin -1 and cos 0.
        return Math.toDegrees(atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]).toDouble()).roundToInt()
    }

    @Test
    fun launcherOpensCompassWithToolbarTitle() {
        val compass = openFromLauncher().get()
        assertEquals("Basic Compass", compass.supportActionBar?.title)
        assertEquals("Basic Compass", compass.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun grantedPermissionTurnsNeedleAndShowsHeading() {
        // Granted up front, so the permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        // Added before the screen opens, so the activity has an orientation sensor to listen to.
        shadowOf(sensorManager).addSensor(orientation)
        val controller = openFromLauncher()
        permissionScreen()
        // The grant only fetches the sensor manager; the listener is registered on the next resume.
        controller.pause().resume()
        val compass = controller.get()
        val text = compass.findViewById<TextView>(R.id.text_of_compass)

        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(orientation).setValues(floatArrayOf(90.3f, 0f, 0f)).build())
        // 90.3 is rounded to a whole 90 and shown as a Float, "90.0".
        assertEquals("Heading: 90.0 degrees", text.text.toString())
        // The needle turns against the heading; by 210 ms it has reached -90.
        assertEquals(-90, needleAngle(compass, 210))

        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(orientation).setValues(floatArrayOf(44.6f, 0f, 0f)).build())
        assertEquals("Heading: 45.0 degrees", text.text.toString())
        // The second turn starts where the first one stopped.
        assertEquals(-90, needleAngle(compass, 0))
        assertEquals(-45, needleAngle(compass, 210))

        controller.pause()
        // Pausing unregisters the sensor listener.
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty())
    }

    @Test
    fun deniedPermissionToastsAndCloses() {
        val compass = openFromLauncher().get()
        val permissions = permissionScreen()
        val request = shadowOf(permissions).lastRequestedPermission
        // Answers TedPermission's own request with a denial.
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // TedPermission first explains the denial with the given message, then reports it when closed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button closes the explanation.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs what the close posted to the main looper, which delivers the denial to the compass.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.compass_denied_str), ShadowToast.getTextOfLatestToast())
        assertTrue(compass.isFinishing)
    }
}
