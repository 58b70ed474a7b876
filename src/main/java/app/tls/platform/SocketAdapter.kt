/*
 * Declares what a TLS provider's adapter offers: whether it is available, which sockets it
 * handles, how it configures one, and the protocol it selected.
 */
package app.tls.platform

import javax.net.ssl.SSLSocket

/**
 * One TLS provider's way of configuring its sockets; isSupportedSocket tells which sockets it handles.
 */
interface SocketAdapter {
    fun isSupported(): Boolean

    fun isSupportedSocket(sslSocket: SSLSocket): Boolean

    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<*>)

    fun getSelectedProtocol(sslSocket: SSLSocket): String?
}
