/*
 * Checks PolylineDecoder.decode against points whose encoding the comments describe, comparing
 * latitude, longitude and altitude exactly.
 */
package route.net

import org.junit.Assert.assertEquals
import org.junit.Test
import org.osmdroid.util.GeoPoint

class PolylineDecoderTest {
    /**
     * Triples keep altitude in the comparison, and a failure prints whole lists.
     */
    private fun points(decoded: List<GeoPoint>) = decoded.map { Triple(it.latitude, it.longitude, it.altitude) }

    @Test
    fun decodesA1e5Polyline() {
        // (38.5, -120.2), (40.7, -120.95), (43.252, -126.453): each value * 1e5, deltas, zig-zag, 5-bit chunks + 63
        assertEquals(
            listOf(Triple(38.5, -120.2, 0.0), Triple(40.7, -120.95, 0.0), Triple(43.252, -126.453, 0.0)),
            points(PolylineDecoder.decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@", 10, false))
        )
    }

    /**
     * Expected -1.0 for -150 cm shows truncation toward zero, not flooring to -2.0; 3650 cm gives
     * 36.0.
     */
    @Test
    fun decodesElevationInCentimetresTruncatedToMetres() {
        // (52.52, 13.405, 3400 cm), (52.5205, 13.41, 3650 cm), (52.5199, 13.4048, -150 cm)
        assertEquals(
            listOf(Triple(52.52, 13.405, 34.0), Triple(52.5205, 13.41, 36.0), Triple(52.5199, 13.4048, -1.0)),
            points(PolylineDecoder.decode("_yp_IgdypAosEcBg^sNvBn_@nlF", 10, true))
        )
    }
}
