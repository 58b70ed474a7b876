/*
 * Abstract pass-through bases: each forwards the subclass's binding inflater to BaseFragment or
 * BaseMapDialogFragment and adds no members of its own.
 */
package lib.module.navigationmodule.presentation

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.module.librarybaseui.ui.BaseFragment

// Hilt would generate these bases; nothing here is injected, so they are written by hand, thin.

abstract class Hilt_NavigationModuleNavigationFragment<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseFragment<VB>(inflate)

/**
 * The dialog bases take BaseMapDialogFragment's binding lifetime and back handling unchanged.
 */
abstract class Hilt_NavigationModuleAddMoreMapDialogFragment<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseMapDialogFragment<VB>(inflate)

abstract class Hilt_NavigationModuleCarParkDialogFragment<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseMapDialogFragment<VB>(inflate)
