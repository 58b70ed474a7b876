package routemeans

import navigationstate.MeanType
import org.osmdroid.util.GeoPoint

/** One way of travelling a route: its texts as the panel shows them, and the route line's points. */
data class MeanModel(
    val meanType: MeanType,
    val duration: String,
    val distance: String,
    val estimatedTime: String,
    val points: List<GeoPoint>,
    val durationSeconds: Double,
)
