/*
 * Supplies the given activity's default ViewModel factory through a no-argument function, for code
 * that expects a factory-producer lambda.
 */
package lib.module.cameragps.presentation

import androidx.lifecycle.ViewModelProvider

/**
 * Provides the activity's default ViewModelProvider.Factory
 */
class ViewModelFactoryProvider(private val activity: androidx.activity.ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
