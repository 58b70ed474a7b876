/*
 * Wraps dalvik.system.CloseGuard through reflection: Factory.create looks up its methods, open
 * gets a guard and marks it opened with the given closer label, and warnIfOpen asks that guard to
 * report if it was never closed. Callers keep the guard from open and pass it to warnIfOpen. A
 * null guard or any failing reflective call makes both return null or false instead of throwing.
 */
package app.tls.platform

import java.lang.reflect.Method

/**
 * Reflective access to dalvik.system.CloseGuard, used to report resources that were never closed.
 */
class CloseGuardReflector(
    val getMethod: Method?,
    val openMethod: Method?,
    val warnIfOpenMethod: Method?
) {

    fun open(closer: String): Any? {
        val get = getMethod ?: return null

        return try {
            val guard = get.invoke(null)
            // The guard is returned only after open succeeds; any failure yields null.
            openMethod!!.invoke(guard, closer)
            guard
        } catch (e: Exception) {
            null
        }
    }

    fun warnIfOpen(guard: Any?): Boolean {
        if (guard == null) return false
        return try {
            warnIfOpenMethod!!.invoke(guard)
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object Factory {
        // Without CloseGuard on this runtime all methods stay null and the reflector does nothing.
        fun create(): CloseGuardReflector {
            return try {
                val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
                val getMethod = closeGuardClass.getMethod("get")
                val openMethod = closeGuardClass.getMethod("open", String::class.java)
                val warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")

                CloseGuardReflector(
                    getMethod = getMethod,
                    openMethod = openMethod,
                    warnIfOpenMethod = warnIfOpenMethod
                )
            } catch (e: Exception) {
                CloseGuardReflector(null, null, null)
            }
        }
    }
}
