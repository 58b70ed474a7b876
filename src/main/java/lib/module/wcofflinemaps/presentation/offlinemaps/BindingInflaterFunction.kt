/*
 * Inflates the offline maps fragment's view binding as a singleton function object, usable
 * wherever a LayoutInflater-to-binding lambda is expected.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.view.LayoutInflater
import lib.module.wcofflinemaps.databinding.WcOfflineMapsFragmentOfflineMapsBinding

internal object BindingInflaterFunction : (LayoutInflater) -> WcOfflineMapsFragmentOfflineMapsBinding {
    override fun invoke(inflater: LayoutInflater): WcOfflineMapsFragmentOfflineMapsBinding =
        WcOfflineMapsFragmentOfflineMapsBinding.inflate(inflater)
}
