/*
 * Matches only views that are MaterialRadioButton or a subclass of it. A plain RadioButton returns
 * false.
 */
package lib.module.navigationmodule.presentation

import android.view.View
import com.google.android.material.radiobutton.MaterialRadioButton

internal object RadioButtonPredicate : (View) -> Boolean {
    override fun invoke(v: View): Boolean = isRadioButton(view = v)

    fun isRadioButton(view: View): Boolean = view is MaterialRadioButton
}
