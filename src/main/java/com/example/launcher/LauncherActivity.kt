/*
 * Builds the launcher screen in code with no layout resource: a vertical LinearLayout of buttons
 * inside a ScrollView. Each button's label comes from the string resources of the module it
 * starts. A click calls that module's start function with this activity as the context.
 */
package com.example.launcher

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.example.compassmodule.CompassMainActivity
import lib.module.cameragps.presentation.CameraGpsMainActivity
import lib.module.navigationmodule.NavigationMainActivity
import lib.module.wcofflinemaps.domain.model.WCOfflineMapsMapType
import lib.module.wcofflinemaps.presentation.WCOfflineMapsMainActivity

/** The app's start: one button for each module's own start. */
class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val buttons = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Each module has its own R class, so every label is looked up through that module's fully
        // qualified R.
        buttons.addButton(getString(com.example.compassmodule.R.string.basic_compass)) {
            CompassMainActivity.start(this, null)
        }
        buttons.addButton(getString(lib.module.cameragps.R.string.camera_gps_module_name)) {
            CameraGpsMainActivity.start(this, null)
        }
        buttons.addButton(getString(lib.module.navigationmodule.R.string.navigation_module_fast_navigation)) {
            NavigationMainActivity.start(this, null, null, false)
        }
        // mapOf keeps insertion order, so the three maps buttons appear in this order, below the
        // other buttons.
        val mapsLabels = mapOf(
            WCOfflineMapsMapType.OFFLINE_MAPS to lib.module.wcofflinemaps.R.string.wc_offline_maps_app_main_offline_maps,
            WCOfflineMapsMapType.MY_LOCATION to lib.module.wcofflinemaps.R.string.wc_offline_maps_app_main_location_finder,
            WCOfflineMapsMapType.TRAVEL_GUIDE to lib.module.wcofflinemaps.R.string.wc_offline_maps_travel_guide,
        )
        mapsLabels.forEach { (mapType, label) ->
            buttons.addButton(getString(label)) { WCOfflineMapsMainActivity.start(this, null, mapType) }
        }
        // The ScrollView lets the column scroll once the buttons are taller than the screen.
        setContentView(ScrollView(this).apply { addView(buttons) })
    }

    /**
     * Adds one button to this layout; context is the layout's context, which is this activity.
     */
    private fun LinearLayout.addButton(label: String, start: () -> Unit) {
        addView(Button(context).apply {
            text = label
            setOnClickListener { start() }
        })
    }
}
