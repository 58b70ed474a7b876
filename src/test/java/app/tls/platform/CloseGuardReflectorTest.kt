/*
 * Checks that the reflector reaches Android's CloseGuard under Robolectric, whose shadow records
 * each leak report.
 */
package app.tls.platform

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowCloseGuard

@RunWith(RobolectricTestRunner::class)
class CloseGuardReflectorTest {
    @Test
    fun reportsAResourceLeftOpenWhereCloseGuardExists() {
        val reflector = CloseGuardReflector.create()
        val guard = reflector.open("release")
        // A baseline, since other guards may already have reported.
        val errors = ShadowCloseGuard.getErrors().size
        // The guard was never closed, so warnIfOpen reports it.
        assertTrue(reflector.warnIfOpen(guard))
        assertEquals(errors + 1, ShadowCloseGuard.getErrors().size)
    }
}
