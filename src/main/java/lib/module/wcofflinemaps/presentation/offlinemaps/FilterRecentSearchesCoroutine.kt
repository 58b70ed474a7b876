/*
 * Reloads the saved recent searches and shows only those whose name contains the typed query,
 * ignoring case, in the fragment's list.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.content.Context
import android.text.Editable
import searchhistory.RecentSearchesRepository

internal val FilterRecentSearchesCoroutine: suspend (WCOfflineMapsOfflineMapsFragment, Context, Editable?) -> Unit = { fragment, context, query ->
    val recentSearches = RecentSearchesRepository().loadRecentSearches(context)
    val filteredSearches = if (query != null && query.length != 0) {
        recentSearches.filter { it.name?.contains(query.toString(), ignoreCase = true) == true }
    } else {
        recentSearches
    }
    fragment.recentSearchesAdapter.submitList(filteredSearches)
}
