package mathutil

/** The compass heading, in whole degrees, of an orientation sensor's azimuth (values[0]). */
fun headingDegrees(azimuth: Float): Float = Math.round(azimuth).toFloat()
