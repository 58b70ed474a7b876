/*
 * Adapts Conscrypt-backed SSL sockets for TLS setup. Factory.create yields an instance only when
 * Conscrypt is supported. Each call checks that the given socket is a Conscrypt socket before
 * enabling session tickets, setting application protocol names built by TlsPlatform, or reading
 * the negotiated protocol.
 */
package app.tls.platform

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import tlscore.ConscryptSupport
import tlscore.TlsPlatform

class ConscryptPlatform : SocketAdapter {
    override fun isSupported(): Boolean = ConscryptSupport.isSupported()

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        if (isSupportedSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, TlsPlatform.applicationProtocolNames(protocols).toTypedArray())
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (isSupportedSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    companion object Factory {
        fun create(): SocketAdapter? = if (ConscryptSupport.isSupported()) {
            ConscryptPlatform()
        } else {
            null
        }
    }
}
