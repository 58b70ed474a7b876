/*
 * Attaches a banner ad to the given layout through the ad helper's scope. It passes the activity's
 * banner enable key, which is null when configKeys is null.
 */
package lib.module.cameragps.presentation

import android.widget.LinearLayout
import com.helper.ads.library.core.item.AdItem
import com.helper.ads.library.core.utils.AdAttachHelper

/**
 * Attaches banner ad to the layout and returns the result
 */
class BannerAdAttacher(
    private val layout: LinearLayout,
    private val activity: CameraGpsMainActivity
) : (AdAttachHelper.Scope) -> Unit {
    override fun invoke(attachAd: AdAttachHelper.Scope) {
        attachAd.attachBanner(
            layout,
            AdItem.Type.BANNER,
            activity.configKeys?.bannerEnableKey,
            null
        )
    }
}
