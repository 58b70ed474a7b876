/*
 * Stand-in for the maker's base UI library (com.module.librarybaseui), which no registry serves: an activity
 * that shows its view binding.
 */
package com.module.librarybaseui.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding>(private val inflateFactory: (LayoutInflater) -> VB) : AppCompatActivity() {
    /** The content's binding, set in [onCreate]. */
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateFactory(layoutInflater)
        setContentView(binding.root)
    }
}
