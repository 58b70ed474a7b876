/*
 * Relays TedPermission results for the compass screen: a grant runs the supplied action, if
 * present, and a denial shows a short toast and closes the activity.
 */
package com.example.compassmodule

import android.widget.Toast
import com.gun0912.tedpermission.PermissionListener

class PermissionCallback(private val runnable: Runnable?, private val activity: CompassMainActivity) :
    PermissionListener {
    override fun onPermissionGranted() {
        runnable?.run()
    }

    override fun onPermissionDenied(deniedPermissions: List<String>) {
        Toast.makeText(activity.applicationContext, R.string.compass_denied_str, Toast.LENGTH_SHORT)
            .show()
        activity.finish()
    }
}
