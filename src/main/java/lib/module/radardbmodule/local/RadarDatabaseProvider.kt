/*
 * Builds the Room database of radars and seeds its RADAR table from a bundled CSV, only inside the
 * creation callback, so a database that already exists keeps its rows. open registers fill as that
 * callback; fill reads the first non-blank line as column names and inserts each later line as one
 * row.
 */
package lib.module.radardbmodule.local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Opens the radar store. When the file is first created, RADAR is filled from the radars shipped
 * with the app in assets/[ASSET]: a header of column names, then one radar a line.
 */
object RadarDatabaseProvider {
	const val ASSET = "radars.csv"

	/** The caller keeps the database and closes it when done; it is opened on its first query. */
	fun open(context: Context): RadarDatabase {
		val appContext = context.applicationContext
		return Room.databaseBuilder(appContext, RadarDatabase::class.java, RadarDatabase.NAME)
			.addCallback(object : RoomDatabase.Callback() {
				override fun onCreate(db: SupportSQLiteDatabase) = fill(appContext, db)
			})
			.build()
	}

	// Values go in as text; SQLite's column affinity stores them as REAL and INTEGER.
	private fun fill(context: Context, db: SupportSQLiteDatabase) {
		context.assets.open(ASSET).bufferedReader().useLines { lines ->
			val rows = lines.filter { it.isNotBlank() }.map { it.split(',').map(String::trim) }.iterator()
			val columns = rows.next()
			rows.forEach { values ->
				val row = ContentValues()
				// zip stops at the shorter list: with columns id,lat,lng and a line "7,1.5", only
				// id and lat are set, and any extra values on a line are dropped.
				columns.zip(values).forEach { (column, value) -> row.put(column, value) }
				db.insert("RADAR", SQLiteDatabase.CONFLICT_ABORT, row)
			}
		}
	}
}
