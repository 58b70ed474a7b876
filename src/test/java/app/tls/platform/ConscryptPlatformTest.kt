/*
 * Tests the Conscrypt platform adapter on two kinds of TLS socket, and the CloseGuard reflector on
 * a class path without Android's dalvik classes. The first test expects ALPN names to be set only
 * on Conscrypt sockets. The second expects the reflector to turn into no-ops.
 */
package app.tls.platform

import java.net.URLClassLoader
import java.security.Security
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConscryptPlatformTest {
    @Test
    fun configureTlsSetsAlpnNamesOnConscryptSocketsAndLeavesOthersAlone() {
        val adapter = ConscryptPlatform.create()!!
        val protocols = listOf(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1)
        // Null key managers, trust managers and random source take the provider's defaults.
        val conscrypt = SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(null, null, null) }
        val conscryptSocket = conscrypt.socketFactory.createSocket() as SSLSocket
        adapter.configureTls(conscryptSocket, null, protocols)
        // HTTP/1.0 is dropped and the rest keep their order.
        assertArrayEquals(arrayOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(conscryptSocket))

        // Robolectric's sandbox puts Conscrypt first among the JVM's providers, where the JDK's own TLS
        // cannot start.
        val first = Security.getProvider("Conscrypt")?.also { Security.removeProvider(it.name) }
        // finally puts the provider back in first place even when the JDK socket cannot be made,
        // so later tests see the sandbox's provider order.
        val jdkSocket = try {
            val jdk = SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }
            jdk.socketFactory.createSocket() as SSLSocket
        } finally {
            first?.let { Security.insertProviderAt(it, 1) }
        }
        adapter.configureTls(jdkSocket, null, protocols)
        // The JDK socket is left with no ALPN protocols, and no protocol is selected on it.
        assertEquals(0, jdkSocket.sslParameters.applicationProtocols.size)
        assertNull(adapter.getSelectedProtocol(jdkSocket))
    }

    @Test
    fun closeGuardReflectorDoesNothingWhereCloseGuardIsMissing() {
        // android-all is on this class path: the reflector is loaded afresh where no dalvik.* class can be found.
        val classes = CloseGuardReflector::class.java.protectionDomain.codeSource.location
        val withoutDalvik = object : URLClassLoader(arrayOf(classes), javaClass.classLoader) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> = when {
                name.startsWith("dalvik.") -> throw ClassNotFoundException(name)
                // Child-first for the reflector's package: its classes are loaded by this loader
                // from the place CloseGuardReflector's own class came from, so their dalvik
                // lookups fail here.
                name.startsWith("app.tls.platform.") -> findLoadedClass(name) ?: findClass(name)
                else -> super.loadClass(name, resolve)
            }
        }
        // Reflection is used throughout, because this copy of the class is not the compiled-in
        // CloseGuardReflector type and cannot be cast to it.
        val factory = withoutDalvik.loadClass(CloseGuardReflector::class.java.name).getField("Factory").get(null)
        val reflector = factory.javaClass.getMethod("create").invoke(factory)
        val guard = reflector.javaClass.getMethod("open", String::class.java).invoke(reflector, "close")
        assertNull(guard)
        assertEquals(false, reflector.javaClass.getMethod("warnIfOpen", Any::class.java).invoke(reflector, guard))
    }
}
