/*
 * A function object that turns a LayoutInflater into the fragment's view binding. It can be passed
 * wherever a (LayoutInflater) -> binding function is expected, and it inflates without a parent.
 */
package lib.module.navigationmodule.presentation

import android.view.LayoutInflater
import lib.module.navigationmodule.databinding.NavigationModuleNavigationFragmentBinding

internal object BindingInflater :
    (LayoutInflater) -> NavigationModuleNavigationFragmentBinding {
    override operator fun invoke(inflater: LayoutInflater): NavigationModuleNavigationFragmentBinding =
        inflateBinding(inflater = inflater)

    fun inflateBinding(
        inflater: LayoutInflater,
    ): NavigationModuleNavigationFragmentBinding = NavigationModuleNavigationFragmentBinding.inflate(inflater)
}
