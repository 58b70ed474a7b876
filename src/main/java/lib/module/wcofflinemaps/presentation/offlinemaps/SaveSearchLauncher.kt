/*
 * Saves an address as a search history entry; the context is supplied only when the launcher is
 * invoked, and each invocation starts its own save.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.content.Context
import android.location.Address
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import searchhistory.SearchHistoryRepository
import lib.module.mapmodule.domain.SearchHistoryModel

internal class SaveSearchLauncher(
    private val fragment: WCOfflineMapsOfflineMapsFragment,
    private val address: Address
) : (Context) -> Job {
    /**
     * The save runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
     */
    override fun invoke(context: Context): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The id is always 0 here, and the title and line come straight from the address.
            val searchHistory = SearchHistoryModel(
                0,
                address.featureName,
                address.getAddressLine(0),
                address.latitude,
                address.longitude
            )
            // featureName and getAddressLine(0) come back null when the address lacks them and are
            // passed on as they are; a new repository is made for every save.
            SearchHistoryRepository().saveSearch(context, searchHistory)
        }
}
