/*
 * Starts a viewer for a fixed web page; startActivity throws ActivityNotFoundException when no
 * installed app can show it.
 */
package attribution

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens OpenStreetMap's copyright and licence page, where the map data comes from. */
fun openAttribution(activity: Activity) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.openstreetmap.org/copyright")))
}
