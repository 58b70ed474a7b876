package lib.module.cameragps.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends the caller until the operation on addressState returns.
 */
class AddressStateCollector(private val activity: CameraGpsMainActivity) {
    // Runs the terminal flow operation on the address state and returns its result
    suspend fun collectAddressState(scope: CoroutineScope) =
        activity.viewModel.addressState.first()
}
