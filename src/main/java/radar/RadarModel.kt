package radar

/** A speed camera as the navigation screen shows it; speed limit in km/h. */
data class RadarModel(val latitude: Double?, val longitude: Double?, val speedLimit: Int?)
