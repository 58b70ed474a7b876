/*
 * Captures the fragment and the entered text so that a recent-search filter can be started later
 * from a context; invoke and launch each start a new coroutine running
 * FilterRecentSearchesCoroutine.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.content.Context
import android.text.Editable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Launches a coroutine on the fragment's view lifecycle scope for the entered text

internal class FilterRecentSearchesLauncher(
    private val fragment: WCOfflineMapsOfflineMapsFragment,
    private val editable: Editable
) : (Context) -> Job {
    override fun invoke(ctx: Context): Job = launch(ctx)
    /**
     * The job runs in the view lifecycle scope, so it is cancelled when the fragment's view is
     * destroyed.
     */
    fun launch(ctx: Context): Job = fragment.viewLifecycleOwner.lifecycleScope.launch {
        // The editable is held by reference, not copied.
        FilterRecentSearchesCoroutine(fragment, ctx, editable)
    }
}
