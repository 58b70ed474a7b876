package s4

import android.content.Context
import lib.module.mapmodule.domain.SearchHistoryModel

// The offline-maps search keeps no history yet: nothing is stored and no recent searches come back.

class SearchHistoryRepository {
    fun saveSearch(context: Context, search: SearchHistoryModel) {}
}

class RecentSearchesRepository {
    fun loadRecentSearches(context: Context): List<SearchHistoryModel> = emptyList()
}
