/*
 * Shows a non-interactive map and an address for the current capture. It fills them first from the
 * view model's cached last known data, then from two observed state flows. setupViews configures
 * the map, blocks touch input, sets the date text and wires a load click that shows loading and
 * requests an address load. Address results update the text or show an error. Location results
 * recenter the map only while no cached data exists.
 */
package lib.module.cameragps.presentation.informationfragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import mapview.configure
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.cameragps.databinding.CameraGpsLayoutMapAddressBinding
import org.osmdroid.util.GeoPoint
import enums.InformationType
import model.LoadType

class CameraGpsMapAddressFragment : CameraGpsBaseInformationFragment<CameraGpsLayoutMapAddressBinding>(
    CameraGpsLayoutMapAddressBinding::inflate
) {

    override val type: InformationType
        get() = InformationType.MAP_ADDRESS

    override fun setupViews(): CameraGpsLayoutMapAddressBinding? {
        return binding?.apply {
            map.configure()

            // Disable map interactions
            map.setOnTouchListener { _, _ -> true }

            txtDate.text = formatFullDate()
            txtAddress.setOnLoadClickedListener {
                txtAddress.showLoading()
                // showLoading runs before load, so the loading state stays visible until
                // addressState emits a success or failure.
                load(LoadType.ADDRESS)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show cached data immediately
        viewModel.lastKnownData?.let { lastKnownData ->
            lastKnownData.address?.let {
                makeAddressText(it)
                makeMapView(
                    GeoPoint(
                        lastKnownData.latitude,
                        lastKnownData.longitude
                    )
                )
            }
        }

        // Observe address state updates
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives; a null
            // result is ignored.
            viewModel.addressState.collectLatest { result ->
                result?.onSuccess { address ->
                    address?.let {
                        makeAddressText(it)
                    }
                }?.onFailure {
                    binding?.run {
                        txtAddress.showError()
                    }
                }
            }
        }

        // Observe map location state
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.locationState.collectLatest { result ->
                result?.getOrNull()?.let { location ->
                    // Only update map if we don't have cached data
                    if (viewModel.lastKnownData == null) {
                        // lastKnownData is read again on every emission, so once cached data
                        // exists, live locations stop moving the map.
                        makeMapView(location)
                    }
                }
            }
        }
    }

    private fun makeAddressText(address: String) {
        // An empty address keeps whatever text or state the view already shows.
        if (address.isNotEmpty()) {
            binding?.run {
                txtAddress.text = address
            }
        }
    }

    private fun makeMapView(geoPoint: GeoPoint) {
        binding?.run {
            map.controller?.apply {
                setCenter(geoPoint)
                // Zoom 12.0 is applied on every recenter, replacing any earlier zoom level.
                setZoom(12.0)
            }
        }
    }
}
