package usecases

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import lib.module.mapmodule.domain.PlacesModel

// Places are not saved yet: no place is found saved, and saving or removing one fails.

class SearchAddressUseCase {
    fun execute(context: Context, name: String): Flow<PlacesModel?> = flowOf(null)
}

class SavePlaceUseCase {
    fun execute(context: Context, place: PlacesModel): Boolean = false
}

class RemovePlaceUseCase {
    fun execute(context: Context, id: Int): Boolean = false
}
