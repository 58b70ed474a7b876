/*
 * Shows a display-only map, the current date, an address and a weather line. setupViews wires the
 * address and weather views so a load click shows loading and asks for a fresh value.
 * onViewCreated first fills all three from the view model's cached data, then collects the
 * address, weather and location flows for the view's lifetime. Every UI write goes through the
 * nullable binding, so updates that arrive after the binding is gone change nothing.
 */
package lib.module.cameragps.presentation.informationfragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.cameragps.databinding.CameraGpsLayoutMapAddressWeatherBinding
import mapview.configure
import org.osmdroid.util.GeoPoint
import enums.InformationType
import model.LoadType

class CameraGpsMapAddressWeatherFragment : CameraGpsBaseInformationFragment<CameraGpsLayoutMapAddressWeatherBinding>(
    CameraGpsLayoutMapAddressWeatherBinding::inflate
) {

    override val type: InformationType
        get() = InformationType.MAP_ADDRESS_WEATHER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setupViews(): CameraGpsLayoutMapAddressWeatherBinding? {
        return this.binding?.apply {
            map.configure()
            // The map is display-only, so every touch is consumed
            map.setOnTouchListener { _, _ -> true }

            txtDate.text = formatFullDate()

            // A click shows the spinner first, then starts the load; the result comes back through
            // addressState, collected in onViewCreated.
            txtAddress.setOnLoadClickedListener {
                txtAddress.showLoading()
                load(LoadType.ADDRESS)
            }
            txtWeather.setOnLoadClickedListener {
                txtWeather.showLoading()
                load(LoadType.WEATHER)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cached data is applied only when the address, weather text and description are all
        // non-null; if any is missing, nothing is shown, not even the map position.
        viewModel.lastKnownData?.let { data ->
            if(data.address != null && data.weatherData != null && data.weatherDesc != null) {
                makeAddressText(data.address)
                makeWeather(data.weatherData, data.weatherDesc)
                makeMapView(GeoPoint(data.latitude, data.longitude))
            }
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. A null
        // value means no result yet and is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addressState.collectLatest { result ->
                result ?: return@collectLatest
                if(result.isSuccess) {
                    result.getOrNull()?.let { address ->
                        makeAddressText(address)
                    }
                } else {
                    // On failure the address view shows its error state, and its load click can
                    // retry.
                    binding?.apply {
                        txtAddress.showError()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.weatherState.collectLatest { result ->
                result ?: return@collectLatest
                if(result.isSuccess) {
                    result.getOrNull()?.let { weather ->
                        makeWeather(weather.asCelciusStr(), weather.asDesc())
                    }
                } else {
                    binding?.apply {
                        txtWeather.showError()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.locationState.collectLatest { location ->
                location ?: return@collectLatest
                // Only a successful result with a point moves the map; a failed location shows no
                // error.
                location.getOrNull()?.let { geoPoint ->
                    if(location.isSuccess) {
                        makeMapView(geoPoint)
                    }
                }
            }
        }
    }

    fun makeAddressText(address: String) {
        // An empty address leaves the view's current text unchanged.
        if(address.isNotEmpty()) {
            binding?.apply {
                txtAddress.text = address
            }
        }
    }

    fun makeMapView(point: GeoPoint) {
        binding?.apply {
            // Each new point recenters the map at a fixed zoom of 12, replacing any earlier zoom.
            map.controller?.let { controller ->
                controller.setCenter(point)
                controller.setZoom(12.0)
            }
        }
    }

    fun makeWeather(
        weatherData: String,
        weatherDesc: String
    ) {
        binding?.apply {
            // For example, weatherData "18" and weatherDesc "Rain" give the text "18 Rain".
            txtWeather.text = "$weatherData $weatherDesc"
        }
    }
}
