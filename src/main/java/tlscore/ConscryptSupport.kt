/*
 * Answers once whether Conscrypt can be used.
 */
package tlscore

import org.conscrypt.Conscrypt

object ConscryptSupport {
    /**
     * Checked once: Conscrypt's classes are on the class path and its native library loaded.
     */
    private val supported: Boolean = try {
        // initialize=false looks for the class without running its static set-up.
        Class.forName("org.conscrypt.Conscrypt", false, ConscryptSupport::class.java.classLoader)
        Conscrypt.isAvailable()
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: LinkageError) {
        false
    }

    fun isSupported(): Boolean = supported
}
