/*
 * Wraps a PermissionController so that its settings intent can be built from a Context through a
 * plain function.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import android.content.Context
import android.content.Intent
import com.helper.ads.library.core.permission.PermissionController

internal class SettingsIntentFunction(private val receiver: PermissionController) :
    (Context) -> Intent {
    override fun invoke(context: Context): Intent = receiver.settingsIntent(context)
}
