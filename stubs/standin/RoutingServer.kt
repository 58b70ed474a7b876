/*
 * Stand-in for an OSRM-style routing server (route/v1/{profile}/{lon},{lat};...): the route runs in straight
 * legs between the waypoints, its distance by great circle and its duration by a speed for each profile;
 * the geometry is an encoded polyline (precision 1e5).
 */
package standin

import kotlin.math.roundToLong

class RoutingServer : StandInServer() {
    override fun answer(path: String, query: Map<String, String>): String? {
        val match = Regex("^/route/v1/([a-z]+)/([^/]+)$").find(path) ?: return null
        val speed = SPEEDS[match.groupValues[1]] ?: return null
        val points = match.groupValues[2].split(';').map { pair ->
            val (longitude, latitude) = pair.split(',').map(String::toDouble)
            latitude to longitude
        }
        if (points.size < 2) return """{"code":"InvalidQuery","message":"two waypoints at least"}"""
        val distance = points.zipWithNext(::greatCircle).sum()
        val geometry = encode(points).replace("\\", "\\\\")
        // The query is never read, so the full geometry always comes back; OSRM itself sends a
        // simplified one by default and none for overview=false.
        return """{"code":"Ok","routes":[{"distance":$distance,"duration":${distance / speed},"geometry":"$geometry"}]}"""
    }

    private fun encode(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var last = 0L to 0L
        for ((latitude, longitude) in points) {
            val now = (latitude * 1e5).roundToLong() to (longitude * 1e5).roundToLong()
            for (delta in listOf(now.first - last.first, now.second - last.second)) {
                var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
                while (value >= 0x20) {
                    out.append(((0x20 or (value and 0x1f).toInt()) + 63).toChar())
                    value = value shr 5
                }
                out.append((value + 63).toInt().toChar())
            }
            last = now
        }
        return out.toString()
    }

    private companion object {
        /** Metres per second: 50 km/h by car, 15 km/h by bike, 5 km/h on foot. */
        val SPEEDS = mapOf("driving" to 50 / 3.6, "cycling" to 15 / 3.6, "foot" to 5 / 3.6)
    }
}
