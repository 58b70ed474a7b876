/*
 * Three use cases over PlacesStore's SAVED list, each building a new store from the context.
 * SearchAddressUseCase reloads on each PlacesStore.changes emission. Names match exactly, and
 * among duplicates the first one wins.
 */
package usecases

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import lib.module.mapmodule.data.PlacesStore
import lib.module.mapmodule.domain.PlacesModel

// The saved places, kept by PlacesStore.

class SearchAddressUseCase {
    /** The saved place called [name], or null; again after each change to the store. */
    fun execute(context: Context, name: String): Flow<PlacesModel?> =
        PlacesStore.changes.map { PlacesStore(context).load(PlacesStore.SAVED).firstOrNull { it.name == name } }
}

class SavePlaceUseCase {
    fun execute(context: Context, place: PlacesModel): Boolean = PlacesStore(context).add(PlacesStore.SAVED, place)
}

class RemovePlaceUseCase {
    /**
     * Removes by id, not by name.
     */
    fun execute(context: Context, id: Int): Boolean = PlacesStore(context).remove(PlacesStore.SAVED, id)
}
