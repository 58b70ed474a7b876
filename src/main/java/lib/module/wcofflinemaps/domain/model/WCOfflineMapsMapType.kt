/*
 * Names the three screens the offline-maps activity can show; fromName turns a stored enum name
 * back into one, or null if nothing matches exactly.
 */
package lib.module.wcofflinemaps.domain.model

import androidx.annotation.Keep

@Keep
enum class WCOfflineMapsMapType {

	OFFLINE_MAPS,
	MY_LOCATION,
	TRAVEL_GUIDE;

	companion object {

		const val EXTRA_KEY = "map_type"

		fun fromName(name : String) : WCOfflineMapsMapType? {
			return entries.firstOrNull { it.name == name }
		}
	}
}
