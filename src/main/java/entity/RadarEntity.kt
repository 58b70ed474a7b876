package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One speed camera in table RADAR, laid out exactly as RadarDatabase_Impl creates and validates it.
 * X is the longitude and Y the latitude, in degrees; SPEED is the speed limit.
 */
@Entity(tableName = "RADAR")
data class RadarEntity(
	@PrimaryKey
	@ColumnInfo(name = "id")
	val id: Long?,
	@ColumnInfo(name = "X")
	val longitude: Double?,
	@ColumnInfo(name = "Y")
	val latitude: Double?,
	@ColumnInfo(name = "TYPE")
	val type: Int?,
	@ColumnInfo(name = "SPEED")
	val speed: Int?,
	@ColumnInfo(name = "DIRTYPE")
	val dirType: Int?,
	@ColumnInfo(name = "DIRECTION")
	val direction: Int?,
)
