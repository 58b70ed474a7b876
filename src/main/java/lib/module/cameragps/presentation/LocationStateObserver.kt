package lib.module.cameragps.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends the caller until the operation on locationState returns.
 */
class LocationStateObserver(private val activity: CameraGpsMainActivity) {
    // Runs the terminal flow operation on the location state and returns its result
    suspend fun observeLocationState(scope: CoroutineScope) =
        activity.viewModel.locationState.first()
}
