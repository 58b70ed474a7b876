/*
 * Defines the Room database holding RadarEntity rows; Room generates the implementation, and other
 * code reaches the table only through the internal DAO.
 */
package lib.module.radardbmodule.local

import androidx.room.Database
import androidx.room.RoomDatabase
import entity.RadarEntity
import dao.RadarDao

@Database(
	entities = [
		RadarEntity::class,
	],
	version = RadarDatabase.VERSION,
	exportSchema = true,
)
abstract class RadarDatabase : RoomDatabase() {
	internal abstract fun radarDao(): RadarDao

	companion object {
		const val NAME = "RadarDatabase"

		const val VERSION = 1
	}
}
