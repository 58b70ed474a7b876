/*
 * Fills a coordinates-and-weather panel with the date, time, decimal and DMS latitude and
 * longitude, and weather, first from the view model's last known data and then from its weather
 * and location flows. Both flows are collected in the view lifecycle scope, so collection stops
 * with the view. Every view write goes through the nullable binding and is skipped when no view
 * exists.
 */
package lib.module.cameragps.presentation.informationfragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.cameragps.databinding.CameraGpsLayoutLatlonWeatherBinding
import enums.InformationType
import model.LoadType
import utils.CoordinateFormatter

class CameraGpsLatlonWeatherFragment : CameraGpsBaseInformationFragment<CameraGpsLayoutLatlonWeatherBinding>(CameraGpsLayoutLatlonWeatherBinding::inflate) {

    fun makeLatLonText(latitude: Double, longitude: Double) {
        binding?.apply {
            txtLatitudeValue.text = latitude.toString()
            txtLongitudeValue.text = longitude.toString()
            txtDmsLatitudeValue.text = CoordinateFormatter.toDms(latitude)
            txtDmsLongitudeValue.text = CoordinateFormatter.toDms(longitude)
        }
    }

    private fun makeWeather(data: String, description: String) {
        binding?.apply {
            txtWeatherValue.text = data
            txtWeatherDesc.text = description
        }
    }

    override val type: InformationType
        get() = InformationType.LATLON_WEATHER

    override fun setupViews() = binding?.apply {
        txtDateValue.text = formatDate()
        txtTimeValue.text = formatTime()
        // A load click shows the field's loading state before asking for a weather load, and the
        // result arrives later through weatherState.
        txtWeatherValue.setOnLoadClickedListener {
            txtWeatherValue.showLoading()
            load(LoadType.WEATHER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either cached weather field is null, the cached coordinates are not shown either,
        // because the early return also skips makeLatLonText.
        viewModel.lastKnownData?.let { data ->
            val weatherData = data.weatherData ?: return@let
            val weatherDesc = data.weatherDesc ?: return@let
            makeWeather(weatherData, weatherDesc)
            makeLatLonText(data.latitude, data.longitude)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.weatherState.collectLatest { result ->
                if (result == null) return@collectLatest
                // Null results are ignored, and a failed result shows the weather field's error
                // state.
                if (result.isSuccess) {
                    val weather = result.getOrNull() ?: return@collectLatest
                    // The service reports Fahrenheit; shown in Celsius
                    weather.main?.temperature?.let {
                        // Fahrenheit to Celsius, truncated toward zero: 77 gives 45 × 5 / 9 = 25,
                        // shown as "25°", and 33 gives 0.55, shown as "0°".
                        val temperature = ((it.toDouble() - 32.0) * 5.0 / 9.0).toInt()
                        binding?.txtWeatherValue?.text = "$temperature°"
                    }
                    // Only the first weather entry's description is used.
                    weather.weather.firstOrNull()?.description?.let {
                        binding?.txtWeatherDesc?.text = it
                    }
                } else binding?.txtWeatherValue?.showError()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.locationState.collectLatest {
                // Null or failed location results leave the shown coordinates unchanged.
                if (it != null && it.isSuccess) {
                    val point = it.getOrNull() ?: return@collectLatest
                    makeLatLonText(point.latitude, point.longitude)
                }
            }
        }
    }
}
