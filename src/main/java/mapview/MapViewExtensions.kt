/*
 * Builds on setupTiles, adding the user agent and a starting zoom.
 */
package mapview

import maputils.setupTiles
import org.osmdroid.config.Configuration
import org.osmdroid.views.MapView

/** A map for an info card: OpenStreetMap tiles asked under the app's name, at a town's zoom. */
fun MapView.configure() {
    // osmdroid sends this as the User-Agent of its tile requests.
    Configuration.getInstance().userAgentValue = context.packageName
    setupTiles()
    controller.setZoom(12.0)
}
