package s4

import android.content.Context
import lib.module.mapmodule.data.PlacesStore
import lib.module.mapmodule.domain.PlacesModel
import lib.module.mapmodule.domain.SearchHistoryModel

// One store of the places searched for: saved by the search, loaded for the recent searches.

class SearchHistoryRepository {
    fun saveSearch(context: Context, search: SearchHistoryModel) {
        PlacesStore(context).add(PlacesStore.SEARCHED, PlacesModel(search.id, search.name, search.address, search.latitude, search.longitude))
    }
}

class RecentSearchesRepository {
    fun loadRecentSearches(context: Context): List<SearchHistoryModel> =
        PlacesStore(context).load(PlacesStore.SEARCHED).map { SearchHistoryModel(it.id, it.name, it.address, it.latitude, it.longitude) }
}
