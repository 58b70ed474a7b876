/*
 * Wraps the generated binding's inflate call as a function from LayoutInflater to binding, so it
 * can be passed where a lambda is expected.
 */
package lib.module.cameragps.presentation

import android.view.LayoutInflater
import lib.module.cameragps.databinding.CameraGpsActivityMainBinding

/**
 * Inflates the activity binding layout
 */
class InflateBindingFunction : (LayoutInflater) -> CameraGpsActivityMainBinding {
    override fun invoke(layoutInflater: LayoutInflater): CameraGpsActivityMainBinding {
        return CameraGpsActivityMainBinding.inflate(layoutInflater)
    }
}
