package com.example.launcher

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.example.compassmodule.CompassMainActivity
import lib.module.cameragps.presentation.CameraGpsMainActivity
import lib.module.navigationmodule.NavigationMainActivity

/** The app's start: one button for each module's own start. */
class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val buttons = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        buttons.addButton(getString(com.example.compassmodule.R.string.basic_compass)) {
            CompassMainActivity.start(this, null)
        }
        buttons.addButton(getString(lib.module.cameragps.R.string.camera_gps_module_name)) {
            CameraGpsMainActivity.start(this, null)
        }
        buttons.addButton(getString(lib.module.navigationmodule.R.string.navigation_module_fast_navigation)) {
            NavigationMainActivity.start(this, null, null, false)
        }
        setContentView(ScrollView(this).apply { addView(buttons) })
    }

    private fun LinearLayout.addButton(label: String, start: () -> Unit) {
        addView(Button(context).apply {
            text = label
            setOnClickListener { start() }
        })
    }
}
