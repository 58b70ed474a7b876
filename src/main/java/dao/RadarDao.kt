package dao

import androidx.room.Dao
import androidx.room.Query
import entity.RadarEntity
import kotlin.math.cos

/**
 * Radars by distance from a point. Distances are measured on a flat local map: a longitude
 * difference is scaled by cos(latitude), so the order holds at every latitude over a trip's range.
 * Rows without coordinates are never returned. Queries must not run on the main thread.
 */
@Dao
abstract class RadarDao {
	/** The [count] radars nearest to the point, nearest first. */
	fun getNearestRadars(latitude: Double, longitude: Double, count: Int): List<RadarEntity> =
		getRadarsByDistance(latitude, longitude, lonScale(latitude), Double.MAX_VALUE, count)

	/** The radars within [radiusKm] of the point, nearest first. */
	fun getRadarsNear(latitude: Double, longitude: Double, radiusKm: Double): List<RadarEntity> {
		val radiusDegrees = radiusKm / KM_PER_DEGREE
		return getRadarsByDistance(latitude, longitude, lonScale(latitude), radiusDegrees * radiusDegrees, Int.MAX_VALUE)
	}

	/** [maxDistance] and the distance ordered by are squared degrees of latitude. */
	@Query("SELECT *, (X - :longitude) * (X - :longitude) * :lonScale + (Y - :latitude) * (Y - :latitude) AS distance FROM RADAR WHERE distance <= :maxDistance ORDER BY distance LIMIT :count")
	protected abstract fun getRadarsByDistance(
		latitude: Double,
		longitude: Double,
		lonScale: Double,
		maxDistance: Double,
		count: Int,
	): List<RadarEntity>

	private fun lonScale(latitude: Double): Double = cos(Math.toRadians(latitude)).let { it * it }

	private companion object {
		const val KM_PER_DEGREE = 111.195
	}
}
