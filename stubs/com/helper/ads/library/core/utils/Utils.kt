/*
 * Stand-in for the maker's ad library (com.helper.ads.library.core), which no registry serves: the small
 * context, activity, network and view helpers the modules call, written from their callers.
 */
package com.helper.ads.library.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.widget.ViewAnimator
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.hasLocationPermission(): Boolean = LocationUtils.hasLocationPermission(this)

/** An activity that is there and neither finishing nor destroyed. */
fun Activity?.isValid(): Boolean = this != null && !isFinishing && !isDestroyed

fun isActivityAlive(activity: Activity?): Boolean = activity.isValid()

fun isAValidActivity(activity: Activity?): Boolean = activity.isValid()

object FragmentUtils {
    fun isActivityAlive(activity: Activity?): Boolean = activity.isValid()

    fun isFragmentAlive(fragment: Fragment): Boolean = fragment.isAdded && fragment.activity.isValid()
}

object ContextUtils {
    /** No Google Play services here. */
    fun isPlayServicesAvailable(context: Context): Boolean = false
}

object SdkUtils {
    fun runIfTiramisuOrAbove(block: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) block()
    }

    fun runIfBelowTiramisu(block: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) block()
    }
}

object ActivityUtils {
    fun isAvailable(activity: Activity?): Boolean = activity.isValid()
}

object LocationUtils {
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
}

object NetworkUtils {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/** Tells the user that there is no connection; [onClose] runs when the dialog is closed. */
fun Fragment.showNoInternetDialog(onClose: () -> Unit) {
    AlertDialog.Builder(requireContext())
        .setMessage("No internet connection")
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { onClose() }
        .show()
}

/** Shows [child] when it is one of this animator's children. */
fun ViewAnimator?.showView(child: View?) {
    if (this == null || child == null) return
    val index = indexOfChild(child)
    if (index >= 0 && index != displayedChild) displayedChild = index
}

fun ViewAnimator.setDisplayedView(child: View) = showView(child)

fun showChild(animator: ViewAnimator, child: View) = animator.showView(child)
