/*
 * Each call builds a new PlacesStore from the given context.
 */
package searchhistory

import android.content.Context
import lib.module.mapmodule.data.PlacesStore
import lib.module.mapmodule.domain.SearchHistoryModel

// One store of the places searched for: saved by the search, loaded for the recent searches.

class SearchHistoryRepository {
    fun saveSearch(context: Context, search: SearchHistoryModel) {
        PlacesStore(context).add(PlacesStore.SEARCHED, search)
    }
}

class RecentSearchesRepository {
    /**
     * Reads the same SEARCHED list that saveSearch writes, so a saved search shows up here.
     */
    fun loadRecentSearches(context: Context): List<SearchHistoryModel> =
        PlacesStore(context).load(PlacesStore.SEARCHED)
}
