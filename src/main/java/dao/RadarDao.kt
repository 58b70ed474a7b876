/*
 * getNearestRadars derives the longitude scale from the query point's latitude. It passes that
 * scale, with the point, to getRadarsByDistance, which RadarDao_Impl implements.
 */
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
		getRadarsByDistance(latitude, longitude, lonScale(latitude), count)

	/** The distance ordered by is in squared degrees of latitude. */
	@Query("SELECT *, (X - :longitude) * (X - :longitude) * :lonScale + (Y - :latitude) * (Y - :latitude) AS distance FROM RADAR WHERE distance IS NOT NULL ORDER BY distance LIMIT :count")
	protected abstract fun getRadarsByDistance(
		latitude: Double,
		longitude: Double,
		lonScale: Double,
		count: Int,
	): List<RadarEntity>

	/**
	 * The distance is squared, so the scale is cos² of the latitude: at 60° cos is 0.5, and a 1°
	 * longitude difference counts 0.25, as much as 0.5° of latitude.
	 */
	private fun lonScale(latitude: Double): Double = cos(Math.toRadians(latitude)).let { it * it }
}
