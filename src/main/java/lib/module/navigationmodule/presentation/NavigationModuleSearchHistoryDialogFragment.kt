/*
 * Full-screen, non-cancelable dialog that lists recently searched addresses from the view model
 * and lets the user delete one or pick one as a destination. A collector started in onViewCreated
 * switches between the empty-history message and the list, then feeds the adapter. Tapping an item
 * resolves its coordinates through the view model, closes the dialog and publishes the resulting
 * navigator state. backPressAction and the hardware back key both trigger the back button's click
 * handler.
 */
package lib.module.navigationmodule.presentation

import navigationstate.NavigatorState
import navigationstate.SelectionType

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.helper.ads.library.core.utils.setDisplayedView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import lib.module.navigationmodule.databinding.NavigationModuleSearchHistoryFragmentBinding
import lib.module.navigationmodule.presentation.adapter.AddressLocationAdapter

@AndroidEntryPoint
class NavigationModuleSearchHistoryDialogFragment :
    BaseMapDialogFragment<NavigationModuleSearchHistoryFragmentBinding>(NavigationModuleSearchHistoryFragmentBinding::inflate) {

    override fun backPressAction() {
        binding.btnBack.performClick()
    }

    private val recentAddressesAdapter = AddressLocationAdapter(
        isDeleteActionEnabled = true,
        onDeleteClick = { viewModel.deleteAddress(it) },
        onItemClick = {
            viewLifecycleOwner.lifecycleScope.launch {
                // The callback gets the state that selectLocation produces; the dialog is popped
                // before that state is published.
                viewModel.selectLocation(it.latitude!!, it.longitude!!) { state ->
                    this@NavigationModuleSearchHistoryDialogFragment.findNavController().navigateUp()
                    viewModel.setNavigatiorState(state)
                }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onResume() {
        super.onResume()
        // Route the hardware back key to the back button
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                binding.btnBack.performClick()
                return@setOnKeyListener true
            } else {
                // Other keys, and the back key's ACTION_DOWN, return false so the dialog handles
                // them normally.
                return@setOnKeyListener false
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerRecentSearches.adapter = recentAddressesAdapter

        // Resets selection to SEARCH and the navigator to Idle, so closing without choosing leaves
        // no half-made selection.
        binding.btnBack.setOnClickListener {
            viewModel.setSelection(SelectionType.SEARCH)
            this@NavigationModuleSearchHistoryDialogFragment.findNavController().navigateUp()
            viewModel.setNavigatiorState(NavigatorState.Idle)
        }
        // Stops the dialog from dismissing itself, so back presses reach only the key listener.
        isCancelable = false
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recentAddresses.collectLatest { addressLocations ->
                if (addressLocations.isEmpty()) {
                    binding.switcherHistory.setDisplayedView(binding.txtNoHistory)
                } else {
                    binding.switcherHistory.setDisplayedView(binding.recyclerRecentSearches)
                }
                // An empty list is submitted too, which clears entries still shown from the
                // previous emission.
                recentAddressesAdapter.submitList(addressLocations)
            }
        }
    }
}
