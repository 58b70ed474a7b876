/*
 * Adapts PermissionHelper.settingsIntent into a (Context) -> Intent function. The helper it holds
 * builds the actual intent.
 */
package lib.module.navigationmodule.presentation

import android.content.Context
import android.content.Intent
import com.helper.ads.library.core.permission.PermissionHelper

internal class SettingsIntentFunction(private val receiver: PermissionHelper) : (Context) -> Intent {
    override fun invoke(context: Context): Intent = buildSettingsIntent(context)

    fun buildSettingsIntent(context: Context): Intent = receiver.settingsIntent(context)
}
