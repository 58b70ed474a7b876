/*
 * Wires the add-address button according to whether a Result succeeded. On success the button
 * reads as my places, and a click leads back to the idle navigator state. On failure a click
 * switches the view model into add-address mode. Both click paths first check that the host
 * activity is available and is a NavigationConfigProvider, then run the state change only as the
 * completion of InterstitialUtils.showInterstitial. If either check fails, the click does nothing.
 */
package lib.module.navigationmodule.presentation

import android.app.Activity
import android.view.View
import com.helper.ads.library.core.utils.ActivityUtils
import com.helper.ads.library.core.utils.InterstitialUtils
import lib.module.navigationmodule.R
import lib.module.navigationmodule.databinding.NavigationModuleNavigationFragmentBinding
import navigationstate.NavigatorState
import navigationstate.SelectionType
import navigationutils.NavigationConfigProvider

/**
 * Holds the fragment so that each listener it installs can later read the fragment's view model
 * and binding.
 */
internal class AddAddressButtonBinder(private val fragment: NavigationModuleNavigationFragment) {
    /**
     * Only the success or failure of result matters, never its value. If the fragment has no
     * binding yet, nothing is wired.
     */
    fun bind(result: Result<Any?>) {
        fragment.binding?.let { binding ->
            if (result.isSuccess) {
                binding.btnAddAddress.contentDescription =
                    fragment.getString(R.string.navigation_module_my_places)
                binding.btnAddAddress.setOnClickListener {
                    onAddAddressClick(fragment, it)
                }
            } else {
                // In this branch the content description is left as it is until the interstitial
                // callback runs prepareAddAddress.
                binding.btnAddAddress.setOnClickListener {
                    onAddAddressClickGuest(fragment, binding, it)
                }
            }
        }
    }

    companion object {
        /**
         * Runs only when the activity is available and implements NavigationConfigProvider. The
         * interstitial key is null when navigationConfigKeys is null.
         */
        internal fun onAddAddressClick(
            fragment: NavigationModuleNavigationFragment,
            view: View?,
        ) {
            val tempActivity = fragment.activity
            if (ActivityUtils.isAvailable(tempActivity) && tempActivity is Activity) {
                if (tempActivity is NavigationConfigProvider) {
                    val key = tempActivity.navigationConfigKeys?.interstitialEnableKey
                    // The idle state is set inside the completion lambda, so it follows the
                    // interstitial step rather than happening at the moment of the click.
                    InterstitialUtils.showInterstitial(fragment, key, "NAVIGATION_ADD_ADDRESS_CLICK") {
                        setNavigationIdle(fragment)
                    }
                }
            }
        }

        /**
         * Sends the navigator back to Idle. This is the end of the success-path click.
         */
        internal fun setNavigationIdle(fragment: NavigationModuleNavigationFragment) = fragment.navigatorViewModel.setNavigatiorState(NavigatorState.Idle)

        /**
         * Performs the same activity checks as onAddAddressClick, but its completion prepares the
         * add-address mode and does not return to idle.
         */
        internal fun onAddAddressClickGuest(
            fragment: NavigationModuleNavigationFragment,
            binding: NavigationModuleNavigationFragmentBinding,
            view: View?,
        ) {
            val tempActivity = fragment.activity
            if (ActivityUtils.isAvailable(tempActivity) && tempActivity is Activity) {
                if (tempActivity is NavigationConfigProvider) {
                    val key = tempActivity.navigationConfigKeys?.interstitialEnableKey
                    InterstitialUtils.showInterstitial(fragment, key, "NAVIGATION_ADD_ADDRESS_CLICK") {
                        prepareAddAddress(binding, tempActivity, fragment)
                    }
                }
            }
        }

        /**
         * The selection is set to NORMAL before the state changes to AddAddress, so any observer
         * of the AddAddress state already sees the normal selection. If tempActivity is null, the
         * description becomes null.
         */
        internal fun prepareAddAddress(
            binding: NavigationModuleNavigationFragmentBinding,
            tempActivity: Activity?,
            fragment: NavigationModuleNavigationFragment,
        ) {
            binding.btnAddAddress.contentDescription =
                tempActivity?.getString(R.string.navigation_module_add_address)
            fragment.navigatorViewModel.setSelection(SelectionType.NORMAL)
            fragment.navigatorViewModel.setNavigatiorState(NavigatorState.AddAddress)
        }
    }
}
