/*
 * Base for the module's dialogs. The subclass supplies a binding inflater, and onCreateView keeps
 * the binding until onDestroyView clears it. The dialog's back press goes to backPressAction,
 * which dismisses unless overridden. The view model is scoped to the host activity, so every
 * dialog sees the same navigator state.
 */
package lib.module.navigationmodule.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding

/** The navigation module's dialogs: a view binding, the screen's view model, and back handled by each dialog. */
abstract class BaseMapDialogFragment<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : DialogFragment() {
    private var _binding: VB? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, while _binding is null.
     */
    val binding: VB get() = _binding!!

    val viewModel: NavigatorViewModel by activityViewModels()

    /** What back does inside the dialog. */
    open fun backPressAction() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ComponentDialog(requireContext(), theme).apply { onBackPressedDispatcher.addCallback(this) { backPressAction() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
