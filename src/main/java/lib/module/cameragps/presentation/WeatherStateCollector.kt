package lib.module.cameragps.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends the caller until the operation on weatherState returns.
 */
class WeatherStateCollector(private val activity: CameraGpsMainActivity) {
    // Runs the terminal flow operation on the weather state and returns its result
    suspend fun collectWeatherState(scope: CoroutineScope) =
        activity.viewModel.weatherState.first()
}
