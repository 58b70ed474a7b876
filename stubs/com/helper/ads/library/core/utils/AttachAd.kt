/*
 * Stand-in for the maker's ad library (com.helper.ads.library.core), which no registry serves. Ad services
 * are not rebuilt here: a banner shows nothing and leaves its container empty; an interstitial shows nothing
 * and runs its callback at once.
 */
package com.helper.ads.library.core.utils

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.helper.ads.library.core.item.BannerItem
import com.helper.ads.library.core.item.AdItem

/** What an `attachAd` block may ask for. */
class AdAttacher internal constructor() {
    /** Would load a banner into [container] when the remote flag [enableKey] allows it; shows nothing here. */
    fun banner(container: ViewGroup, enableKey: String?) {
        container.removeAllViews()
    }

    fun attachBanner(container: ViewGroup, enableKey: String?) = banner(container, enableKey)

    fun attach(container: ViewGroup, type: BannerItem.Type, enableKey: String?) = banner(container, enableKey)
}

fun attachAd(activity: Activity, block: AdAttacher.() -> Unit) {
    AdAttacher().block()
}

@JvmName("attachAdHere")
fun Activity.attachAd(block: AdAttacher.() -> Unit) = attachAd(this, block)

fun attachAd(fragment: Fragment, block: AdAttacher.() -> Unit) {
    AdAttacher().block()
}

/** Would load a banner into the container that [container] gives; shows nothing here. */
fun Fragment.loadBannerAd(container: () -> ViewGroup) {
    AdAttacher().banner(container(), null)
}

/** Would show an interstitial at [placement] when [enableKey] allows it; runs [onDone] at once here. */
fun Fragment.showInterstitial(enableKey: String?, placement: String, onDone: () -> Unit) = onDone()

fun showInterstitialAd(fragment: Fragment, enableKey: String?, placement: String, onDone: () -> Unit) = onDone()

object InterstitialUtils {
    fun showInterstitial(fragment: Fragment, enableKey: String?, placement: String, onDone: () -> Unit) = onDone()
}

object AdUtils {
    fun showInterstitialForActivity(activity: Activity, enableKey: String?, placement: String, onDone: () -> Unit) = onDone()

    fun showInterstitialForFragment(fragment: Fragment, enableKey: String?, placement: String, onDone: () -> Unit) = onDone()
}

/** The scope of the same library's attach blocks under its other name; a banner goes through [AdAttacher]. */
object AdAttachHelper {
    class Scope internal constructor() {
        fun attachBanner(container: ViewGroup, type: AdItem.Type, enableKey: String?, listener: Any?) =
            AdAttacher().banner(container, enableKey)
    }

    fun attachAd(activity: Activity, block: (Scope) -> Unit) = block(Scope())
}

/** Runs [block] when the app shows ads; it does here, and its banners show nothing. */
fun runIfAdsEnabled(context: Context, block: () -> Unit) = block()

/** The user's consent to ads. No consent form is rebuilt here: consent counts as gathered. */
object ConsentManager {
    fun isConsentGathered(context: Context): Boolean = true
}

/** Would show the consent form; tells [onDone] at once that consent is gathered. */
fun requestConsent(activity: Activity, onDone: (Boolean) -> Unit) = onDone(ConsentManager.isConsentGathered(activity))
