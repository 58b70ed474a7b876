/*
 * Shows a compass screen that rotates an image to follow the heading from the orientation sensor.
 * start passes ConfigKeys in the intent, and onCreate reads them back to decide on the banner ad.
 * The sensor manager is fetched only after location permission is granted. onResume registers the
 * listener and onPause unregisters it, so readings arrive only while the screen is in front. Each
 * reading updates the heading text and animates the image from the last stored angle.
 */
package com.example.compassmodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import com.example.compassmodule.databinding.ActivityCompassMainBinding
import com.gun0912.tedpermission.normal.TedPermission
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import mathutil.headingDegrees

class CompassMainActivity : AppCompatActivity(), SensorEventListener {

    private lateinit var binding: ActivityCompassMainBinding
    /**
     * Angle at which the last animation ended, stored negated so the image turns opposite to the
     * heading; the next animation starts from here.
     */
    private var degreeStart = 0f
    private var sensorManager: SensorManager? = null
    private var configKeys: ConfigKeys? = null

    private fun checkPermission(runnable: Runnable) {
        TedPermission.create()
            .setPermissionListener(PermissionCallback(runnable, this))
            .setDeniedMessage(R.string.compass_denied_str)
            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .check()
    }

    companion object {
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            val intent = Intent(activity, CompassMainActivity::class.java)
            intent.putExtra(ConfigKeys.configKey, configKeys)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configKeys = intent?.extras?.let {
            BundleCompat.getParcelable(it, ConfigKeys.configKey, ConfigKeys::class.java)
        }
        binding = ActivityCompassMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        attachAd(this) {
            banner(
                binding.contentLayout.layoutAds,
                configKeys?.bannerEnableKey
            )
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.basic_compass)
        // The sensor manager is only obtained once the location permission is granted.
        checkPermission {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // sensorManager is null until permission is granted, so no listener is registered before
        // then; SENSOR_DELAY_GAME asks for frequent updates.
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val degree = headingDegrees(event!!.values[0])

        binding.contentLayout.textOfCompass.text =
            getString(R.string.heading)+" "+degree.toString()+" "+getString(R.string.degrees)

        // Rotates about the view centre (0.5 of its width and height) from the previous angle to
        // the new one; for example, a heading of 90 turns the image from degreeStart to -90.
        val animation: Animation = RotateAnimation(degreeStart, -degree, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)

        // Keeps the image at the end angle after the animation finishes instead of snapping back.
        animation.fillAfter = true

        animation.duration = 210

        binding.contentLayout.compassImg.startAnimation(animation)

        degreeStart = -degree

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
