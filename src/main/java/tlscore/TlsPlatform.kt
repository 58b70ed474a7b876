/*
 * Turns protocols into ALPN names, keeping their order: [http/1.0, h2, http/1.1] gives [h2,
 * http/1.1].
 */
package tlscore

object TlsPlatform {
    /**
     * ALPN names of the protocols, as their toString gives them (OkHttp's Protocol gives "h2",
     * "http/1.1", ...). HTTP/1.0 has no ALPN name and is left out.
     */
    fun applicationProtocolNames(protocols: List<*>): List<String> =
        protocols.map { it.toString() }.filter { it != "http/1.0" }
}
