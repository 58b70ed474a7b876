/*
 * Bottom sheet that lets the user pick a display state from radio buttons whose tags hold the
 * numeric state values. The stored setting streams in from SettingsDataStore, checks the matching
 * button and sets both the saved and the chosen id; radio changes then update only the chosen id.
 * OK saves a changed choice before dismissing, or just dismisses when nothing changed.
 */
package lib.module.cameragps.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import datastore.SettingsDataStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.cameragps.R
import lib.module.cameragps.databinding.CameraGpsDialogCardDisplayBinding

class CameraGpsDisplayStateDialog : BottomSheetDialogFragment() {

    /**
     * Lazy so onCreateView and onViewCreated share one inflated layout per fragment instance.
     */
    internal val binding by lazy { CameraGpsDialogCardDisplayBinding.inflate(layoutInflater, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CameraGps_BottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
    }


    /**
     * Stored value as last read; compared with checkedId to decide whether OK must write.
     */
    internal var currentlyCheckedId: Int? = null
    internal var checkedId: Int? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest runs again on every settings change, resetting both ids to the stored
            // value and dropping any unsaved choice.
            SettingsDataStore.settingsFlow(requireContext()).collectLatest { settings ->
                currentlyCheckedId = settings.displayState
                checkedId = settings.displayState

                // Buttons are matched by tag text, so a stored state of 2 checks the button tagged
                // "2"; with no match the checks stay as they were.
                val currentButton = binding.root.findViewWithTag<RadioButton>(settings.displayState.toString())
                currentButton?.isChecked = true

            }
        }
        // Each button's tag text must parse as an Int, because the chosen id is read back from it.
        binding.rg.setOnCheckedChangeListener { _, buttonId ->
            checkedId = binding.root.findViewById<RadioButton>(buttonId).tag.toString().toInt()
        }
        binding.btnOk.setOnClickListener {
            // An unchanged choice skips the write.
            if (currentlyCheckedId == checkedId) {
                dismiss()
            } else {
                checkedId?.let { id ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // dismiss runs only after the save finishes, inside the view's lifecycle
                        // scope.
                        SettingsDataStore.saveDisplayState(requireContext(), id)
                        dismiss()
                    }
                }
            }
        }
        binding.btnClose.setOnClickListener {

            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): LinearLayout {

        // Returns the same lazily inflated layout that onViewCreated wires up.
        return binding.root
    }
}
