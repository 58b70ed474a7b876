/*
 * Shows a map that cannot be panned, decimal and DMS coordinates, the date, the time and the
 * weather in one layout. On view creation it first fills the views from the view model's last
 * known data. It then collects the location and weather flows for live updates. setupViews
 * configures the map, blocks touch and makes the weather view's load action request weather.
 */
package lib.module.cameragps.presentation.informationfragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import enums.InformationType
import model.LoadType
import lib.module.cameragps.databinding.CameraGpsLayoutMapLatlonWeatherBinding
import mapview.configure
import org.osmdroid.util.GeoPoint
import utils.CoordinateFormatter

class CameraGpsMapLatlonWeatherFragment : CameraGpsBaseInformationFragment<CameraGpsLayoutMapLatlonWeatherBinding>(CameraGpsLayoutMapLatlonWeatherBinding::inflate) {
    override val type: InformationType
        get() = InformationType.MAP_LATLON_WEATHER

    /**
     * Writes the raw decimal values and their degrees-minutes-seconds form from
     * CoordinateFormatter.
     */
    fun makeLatLonText(lat: Double, lon: Double) {
        binding?.txtLatitudeValue?.text = "$lat"
        binding?.txtLongitudeValue?.text = "$lon"
        binding?.txtDmsLatitudeValue?.text = CoordinateFormatter.toDms(lat)
        binding?.txtDmsLongitudeValue?.text = CoordinateFormatter.toDms(lon)
    }

    /**
     * Centers on the point at a fixed zoom level of 12, and does nothing if the binding or
     * controller is null.
     */
    private fun makeMapView(geoPoint: GeoPoint) {
        binding?.map?.controller?.let { controller ->
            controller.setCenter(geoPoint)
            controller.setZoom(12.0)
        }
    }

    private fun makeWeather(value: String, description: String) {
        binding?.txtWeatherValue?.text = value
        binding?.txtWeatherDesc?.text = description
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cached data is shown only when both the weather value and the description exist;
        // otherwise the coordinates and map are skipped too.
        viewModel.lastKnownData?.let { lastKnownData ->
            lastKnownData.weatherData?.let { value ->
                lastKnownData.weatherDesc?.let { desc ->
                    makeWeather(value, desc)
                    makeLatLonText(lastKnownData.latitude, lastKnownData.longitude)
                    makeMapView(GeoPoint(lastKnownData.latitude, lastKnownData.longitude))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handler for an older emission when a new one arrives;
            // failed or null results leave the views unchanged.
            viewModel.locationState.collectLatest { result ->
                result?.getOrNull()?.let { geoPoint ->
                    makeMapView(geoPoint)
                    makeLatLonText(geoPoint.latitude, geoPoint.longitude)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.weatherState.collectLatest { result ->
                if (result == null) return@collectLatest
                // A failed result and a success holding null both mark the weather view as failed,
                // and the rest of the handler is skipped.
                if (!result.isSuccess || result.getOrNull() == null) {
                    binding?.txtWeatherValue?.showError()
                    return@collectLatest
                }

                val weatherModel = result.getOrNull()
                weatherModel?.main?.temperature?.let { tempFahrenheit ->
                    val celsius = ((tempFahrenheit - 32) * 5 / 9f).toInt()
                    binding?.txtWeatherValue?.text = "$celsius°"
                }

                // Only the first weather entry's description is shown; an empty list keeps the old
                // text.
                weatherModel?.weather?.firstOrNull()?.description?.let { description ->
                    binding?.txtWeatherDesc?.text = description
                }
            }
        }
    }

    override fun setupViews(): CameraGpsLayoutMapLatlonWeatherBinding? {
        binding?.let { bind ->
            bind.map.configure()

            // Returning true consumes every touch, so the user cannot pan or zoom the map.
            bind.map.setOnTouchListener { _, _ -> true } // disable map touch
            bind.txtDateValue.text = formatDate()
            bind.txtTimeValue.text = formatTime()
            // A tap puts the view into its loading state before the weather request starts.
            bind.txtWeatherValue.setOnLoadClickedListener {
                bind.txtWeatherValue.showLoading()
                load(LoadType.WEATHER)
            }
        }

        return binding
    }
}
