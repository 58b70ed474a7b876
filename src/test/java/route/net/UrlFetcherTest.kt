/*
 * Checks UrlFetcher.fetch against a real HTTP server on loopback and against a port nothing
 * listens on.
 */
package route.net

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UrlFetcherTest {
    @Test
    fun fetchReturnsTheBodyOfAGetAndSendsTheUserAgent() {
        // Port 0 lets the system pick a free port, read back through server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("User-Agent")}"
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/route?z=1"
            assertEquals("GET /route?z=1 radar/1.0", UrlFetcher.fetch(url, "radar/1.0"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun fetchGivesNullWhenNoResponseCame() {
        // use closes the socket at once, leaving a free port that refuses connections, so fetch
        // must give null rather than throw.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertNull(UrlFetcher.fetch("http://127.0.0.1:$closedPort/", null))
    }
}
