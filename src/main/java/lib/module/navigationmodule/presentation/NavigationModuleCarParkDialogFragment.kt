/*
 * Shows a non-cancelable dialog whose only exit is the cancel button, which navigates up and sets
 * the shared navigator state back to Search; a banner is attached into layoutAds using the
 * config's banner enable key.
 */
package lib.module.navigationmodule.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.attachAd
import dagger.hilt.android.AndroidEntryPoint
import lib.module.navigationmodule.databinding.NavigationModuleCarParkFragmentBinding
import navigationstate.NavigatorState

@AndroidEntryPoint
class NavigationModuleCarParkDialogFragment : Hilt_NavigationModuleCarParkDialogFragment<NavigationModuleCarParkFragmentBinding>(
    NavigationModuleCarParkFragmentBinding::inflate) {

    /**
     * The system back press reuses the cancel button's handler, so both paths reset the state the
     * same way.
     */
    override fun backPressAction() {
        binding.btnCancel.performClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setOnClickListener {
            findNavController().navigateUp()
            viewModel.navigatiorState = NavigatorState.Search
        }
        isCancelable = false
        attachAd(this) {
            attachBanner(binding.layoutAds, viewModel.configKeys?.bannerEnableKey)
        }
    }
}
