package route.net;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public abstract class PolylineDecoder {

    /**
     * Decodes an encoded polyline into a list of points.
     *
     * @param encPoly encoded polyline
     * @param precision precision of encoding
     * @param withElevation whether each point also carries an encoded elevation
     * @return array of GeoPoints
     */
    public static ArrayList<GeoPoint> decode(final String encPoly, int precision, boolean withElevation) {
        // An empty string yields an empty list. A string that ends inside a value makes charAt
        // throw StringIndexOutOfBoundsException.
        int len = encPoly.length();
        // len / 3 is only an initial capacity, and the list grows as needed.
        ArrayList<GeoPoint> geopoints = new ArrayList<>(len / 3);
        int index = 0;
        int lat = 0, lng = 0, ele = 0;
        while (index < len) {
            int result = 0;
            int shift = 0;
            int b;
            do {
                // Each character holds 5 bits plus 63, lowest chunk first. Bit 0x20 set means more
                // chunks follow.
                b = encPoly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit carries the sign: 'A' decodes to +1, '@' to -1, '?' to 0.
            int dlat = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            // Values are deltas, so lat, lng and ele are running sums from the first point.
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encPoly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            if (withElevation) {
                // elevation is encoded as a third value after latitude and longitude
                shift = 0;
                result = 0;
                do {
                    b = encPoly.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                int dEle = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
                ele += dEle;
            }
            // Scales to the int units GeoPoint takes; for example lat 3850000 with precision 10
            // gives 38500000.
            // Integer division truncates toward zero: 12345 becomes 123 and -150 becomes -1.
            GeoPoint point = new GeoPoint(lat * precision, lng * precision, ele / 100);
            geopoints.add(point);
        }

        return geopoints;
    }
}
