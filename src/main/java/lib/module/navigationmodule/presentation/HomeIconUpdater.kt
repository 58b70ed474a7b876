/*
 * Switches the home image and its accessibility text between the set-home and add-home forms,
 * depending only on whether a Result succeeded.
 */
package lib.module.navigationmodule.presentation

import lib.module.navigationmodule.R

internal class HomeIconUpdater(private val fragment: NavigationModuleNavigationFragment) {
    fun update(result: Result<Any?>) {
        // The description and the icon are always set together, so screen readers match what is
        // shown. Without a binding, nothing changes.
        fragment.binding?.let { binding ->
            val description: String
            val src =
                if (result.isSuccess) {
                    description =
                        fragment.getString(R.string.navigation_module_home)
                    R.drawable.navigation_module_ic_home
                } else {
                    description =
                        fragment.getString(R.string.navigation_module_add_home)
                    R.drawable.navigation_module_ic_add_home
                }
            binding.imgHome.contentDescription = description
            binding.imgHome.setImageResource(src)
        }
    }
}
