/*
 * Loads the saved recent searches and submits them unfiltered to the fragment's recent searches
 * adapter, replacing the list it showed.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.content.Context
import searchhistory.RecentSearchesRepository

internal val LoadRecentSearchesCoroutine: suspend (WCOfflineMapsOfflineMapsFragment, Context) -> Unit = { fragment, context ->
    val recentSearches = RecentSearchesRepository().loadRecentSearches(context)
    fragment.recentSearchesAdapter.submitList(recentSearches)
}
