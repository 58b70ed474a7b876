/*
 * Shows a non-cancelable full-screen dialog for saving named addresses and picking from saved
 * ones, keeping all state in the shared viewModel. Tapping the address field stores the typed
 * name, navigates up and switches the state to address selection, so the name can be restored when
 * the dialog returns. Adding requires both fields. The saved list is collected from
 * viewModel.userAddress to switch between an empty message and the list.
 */
package lib.module.navigationmodule.presentation

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.isActivityAlive
import com.helper.ads.library.core.utils.showChild
import com.helper.ads.library.core.utils.showInterstitialAd
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lib.module.navigationmodule.R
import lib.module.navigationmodule.databinding.NavigationModuleAddMoreFragmentBinding
import lib.module.navigationmodule.presentation.adapter.AddressInfoAdapter
import navigationstate.NavigatorState
import navigationstate.SelectionType
import navigationutils.NavigationConfigProvider

@AndroidEntryPoint
class NavigationModuleAddMoreMapDialogFragment : Hilt_NavigationModuleAddMoreMapDialogFragment<NavigationModuleAddMoreFragmentBinding>(
    NavigationModuleAddMoreFragmentBinding::inflate){

    /**
     * The first callback handles a tapped saved address and the second a delete request; each
     * receives the item as it.
     */
    private val adapter: AddressInfoAdapter = AddressInfoAdapter(
        {
            val activity = activity
            // If the activity is gone or does not provide navigation config keys, the tap is
            // ignored.
            if (isActivityAlive(activity) && activity is NavigationConfigProvider) {
                val configKeys = activity.navigationConfigKeys
                // Shows the interstitial (if enabled) before moving to the selected place
                showInterstitialAd(this, configKeys?.interstitialEnableKey, "NAVIGATION_ADD_MORE_CLICK") {
                    // Selection is marked MY_PLACES before the location is chosen; the item's
                    // latitude and longitude must be non-null or the !! throws.
                    viewModel.selection = SelectionType.MY_PLACES
                    viewModel.selectLocation(it.latitude!!, it.longitude!!, {
                        // Inside this callback, it is the state handed back by selectLocation, not
                        // the tapped item; the dialog closes before that state is published.
                        findNavController().navigateUp()
                        viewModel.navigatiorState = it
                    })
                }
            }
        },
        {
            // Deletion happens only through the Proceed button; Cancel just dismisses.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.navigation_module_are_you_sure)
                .setMessage(R.string.navigation_module_delete_description)
                .setNegativeButton(R.string.navigation_module_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.navigation_module_proceed) { dialog, _ ->
                    viewModel.deleteAddress(it)
                    dialog.dismiss()
                }.show()
        }
    )

    override fun backPressAction() {
        binding.btnBack.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed name is kept in the view model before leaving, because this dialog closes
        // while the address is chosen and refills the name from it on return.
        binding.etAddress.setOnClickListener {
            viewModel.addMoreAddressName = binding.etAddressName.text.toString().trim()
            findNavController().navigateUp()
            viewModel.selection = SelectionType.ADD_MORE
            viewModel.navigatiorState = NavigatorState.SelectAddress
        }
        binding.etAddressName.setText(viewModel.addMoreAddressName)
        // The address field is filled only when an address has already been picked.
        viewModel.addMoreAddress?.address?.let {
            binding.etAddress.setText(it)
        }
        binding.btnBack.setOnClickListener {
            viewModel.selection = SelectionType.SEARCH
            findNavController().navigateUp()
            viewModel.navigatiorState = NavigatorState.Search
        }
        binding.recyclerAddresses.adapter = adapter
        binding.btnAddAddress.setOnClickListener {
            // The name is checked before the address, so with both empty only the name message
            // shows; the fields are cleared only after insertAddress is called.
            if (binding.etAddressName.text.toString().trim().isEmpty()) {
                Toast.makeText(requireContext(), R.string.navigation_module_please_fill_name, Toast.LENGTH_SHORT).show()
            } else if (binding.etAddress.text.toString().trim().isEmpty()) {
                Toast.makeText(requireContext(), R.string.navigation_module_please_fill_address, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.insertAddress()
                binding.etAddress.setText("")
                binding.etAddressName.setText("")
            }
        }
        // Back and outside taps cannot dismiss the dialog; backPressAction routes back through
        // btnBack so the state is reset to Search.
        isCancelable = false
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userAddress.collect { addressList ->
                if (addressList.isEmpty()) {
                    showChild(binding.switcher, binding.txtNoAddress)
                } else {
                    // The list view is switched in only once the adapter has committed the new
                    // list.
                    adapter.submitList(addressList) {
                        showChild(binding.switcher, binding.recyclerAddresses)
                    }
                }
            }
        }
    }
}
