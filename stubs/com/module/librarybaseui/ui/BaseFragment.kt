/*
 * Stand-in for the maker's base UI library (com.module.librarybaseui), which no registry serves: a fragment
 * that inflates its view binding, lets subclasses set up their views and launch work with the view.
 */
package com.module.librarybaseui.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding>(private val inflateFactory: (LayoutInflater) -> VB) : Fragment() {
    /** The view's binding while the view exists, else null. */
    var binding: VB? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateFactory(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** Sets up listeners and adapters once the view exists. */
    open fun setupViews(): VB? = binding

    /** Runs [block] for as long as the view lives. */
    fun launchOnCreate(block: suspend CoroutineScope.() -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch(block = block)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
