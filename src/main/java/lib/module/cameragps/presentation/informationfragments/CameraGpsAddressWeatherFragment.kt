/*
 * Shows date, time, address and weather in one CameraGps information panel. When the view is
 * created, it first fills the address and weather from the view model's last known data, but only
 * if all three cached values exist. It then collects the address and weather flows, showing each
 * result or that field's error state. Tapping a field's load control shows loading on that field
 * and asks for a reload of that data type.
 */
package lib.module.cameragps.presentation.informationfragments

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import enums.InformationType
import model.LoadType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.cameragps.databinding.CameraGpsLayoutAddressWeatherBinding

@Keep
class CameraGpsAddressWeatherFragment :
    CameraGpsBaseInformationFragment<CameraGpsLayoutAddressWeatherBinding>(CameraGpsLayoutAddressWeatherBinding::inflate) {

    override val type: InformationType
        get() = InformationType.ADDRESS_WEATHER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If any cached value is missing, nothing is shown here and the panel waits for the flows.
        viewModel.lastKnownData?.let { last ->
            val address = last.address
            val weather = last.weatherData
            val weatherDesc = last.weatherDesc
            if (address != null && weather != null && weatherDesc != null) {
                makeAddressText(address)
                makeWeather(weather, weatherDesc)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addressState.collectLatest { reAddress ->
                reAddress ?: return@collectLatest

                if (reAddress.isSuccess) {
                    val address = reAddress.getOrNull() ?: return@collectLatest
                    makeAddressText(address)
                } else {
                    binding?.txtAddress?.showError()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.weatherState.collectLatest { reWeather ->
                reWeather ?: return@collectLatest

                if (reWeather.isSuccess) {
                    val weatherModel = reWeather.getOrNull()
                    if (weatherModel != null) {
                        weatherModel.main?.temperature?.let {
                            // Fahrenheit to Celsius
                            val celsius = ((it.toDouble() - 32) * 5 / 9).toInt()
                            binding?.txtWeatherValue?.text = "$celsius°"
                        }

                        weatherModel.weather?.firstOrNull()?.description?.let {
                            binding?.txtWeatherDesc?.text = it
                        }
                        // Returning here skips the error display below.
                        return@collectLatest
                    }
                }
                // This is reached when the load failed or when it succeeded without a model.
                binding?.txtWeatherValue?.showError()
            }
        }
    }

    /**
     * If binding is null, no views are set up and null is returned.
     */
    override fun setupViews(): CameraGpsLayoutAddressWeatherBinding? {
        binding?.run {
            txtDateValue.text = formatDate()
            txtTimeValue.text = formatTime()

            txtAddress.setOnLoadClickedListener {
                this.txtAddress.showLoading()
                load(LoadType.ADDRESS)
            }

            txtWeatherValue.setOnLoadClickedListener {
                this.txtWeatherValue.showLoading()
                load(LoadType.WEATHER)
            }
        }
        return binding
    }

    private fun makeAddressText(address:String) {
        // An empty address leaves the text already shown in place.
        if (address.isNotEmpty()) {
            binding?.txtAddress?.text = address
        }
    }

    private fun makeWeather(value: String, desc:String) {
        // Cached values are shown as they are, without the Celsius conversion the flow path
        // applies.
        binding?.txtWeatherValue?.text = value
        binding?.txtWeatherDesc?.text = desc
    }
}
