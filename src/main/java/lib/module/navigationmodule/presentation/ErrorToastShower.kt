/*
 * Shows a short, fixed English error toast for a context. It can be passed as a (Context) -> Unit
 * function.
 */
package lib.module.navigationmodule.presentation

import android.content.Context
import android.widget.Toast

internal object ErrorToastShower : (Context) -> Unit {
    override fun invoke(context: Context) = showErrorToast(context = context)

    fun showErrorToast(context: Context) {
        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
    }
}
