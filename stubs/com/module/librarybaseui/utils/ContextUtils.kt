/*
 * Stand-in for the maker's base UI library (com.module.librarybaseui), which no registry serves.
 */
package com.module.librarybaseui.utils

import android.content.Context
import androidx.fragment.app.Fragment

/** Runs [block] with the fragment's context while it is attached; null when it is not. */
fun <R> Fragment.withSafeContext(block: (Context) -> R): R? = context?.let(block)

fun <R> Fragment.runWithContext(block: (Context) -> R): R? = withSafeContext(block)

object UiUtils {
    fun <R> runWithContext(fragment: Fragment, block: (Context) -> R): R? = fragment.withSafeContext(block)
}
