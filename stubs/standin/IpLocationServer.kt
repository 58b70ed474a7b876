/*
 * Stand-in for the IP-location server: it answers where the machine that asks is, which the run or test
 * that starts it says ([latitude], [longitude]).
 */
package standin

class IpLocationServer(private val latitude: Double, private val longitude: Double) : StandInServer() {
    override fun answer(path: String, query: Map<String, String>): String =
        """{"status":"success","lat":$latitude,"lon":$longitude}"""
}
