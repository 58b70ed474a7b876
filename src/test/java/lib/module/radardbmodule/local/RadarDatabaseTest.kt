/*
 * Opens the shipped radar database under Robolectric and checks that getNearestRadars orders
 * radars by distance and stops at the given count.
 */
package lib.module.radardbmodule.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RadarDatabaseTest {
    /**
     * A fresh database for each test instance, closed after each test.
     */
    private val database = RadarDatabaseProvider.open(RuntimeEnvironment.getApplication())

    @After
    fun close() = database.close()

    // Room refuses queries on the main thread, which is the test's thread under Robolectric.
    private fun <T> query(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun shippedRadarsComeNearestFirstFromTwoPoints() {
        val dao = database.radarDao()
        // Opening creates the schema, passes the Impl's validation and loads assets/radars.csv.
        val all = query { dao.getNearestRadars(60.17, 24.94, 100) }
        // A limit of 100 returns all six shipped rows.
        assertEquals(6, all.size)
        assertEquals(50, all.first().speed)
        // At latitude 60 radar 3 (0.015 deg east, 0.83 km) is nearer than radar 2 (0.008 deg north,
        // 0.89 km): longitude must be scaled by cos(latitude).
        assertEquals(listOf(1L, 3L, 2L), query { dao.getNearestRadars(60.17, 24.94, 3) }.map { it.id })
        // Near 41.0, 29.005 the limit of 2 keeps radars 4 and 5, nearest first.
        assertEquals(listOf(4L, 5L), query { dao.getNearestRadars(41.0, 29.005, 2) }.map { it.id })
    }
}
