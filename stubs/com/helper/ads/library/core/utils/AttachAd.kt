/*
 * Stand-in for the maker's ad library (com.helper.ads.library.core), which no registry serves. Ad services
 * are not rebuilt here: a banner shows nothing and leaves its container empty.
 */
package com.helper.ads.library.core.utils

import android.app.Activity
import android.view.ViewGroup

/** What an `attachAd` block may ask for. */
class AdAttacher internal constructor(val activity: Activity) {
    /** Would load a banner into [container] when the remote flag [enableKey] allows it; shows nothing here. */
    fun banner(container: ViewGroup, enableKey: String?) {
        container.removeAllViews()
    }
}

fun attachAd(activity: Activity, block: AdAttacher.() -> Unit) {
    AdAttacher(activity).block()
}
