/*
 * Stand-in for the maker's base UI library (com.module.librarybaseui), which no registry serves: an activity
 * that shows its view binding.
 */
package com.module.librarybaseui.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    /** The screen's binding, inflated on first use; its root is the content view. */
    val binding: VB by lazy { inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
