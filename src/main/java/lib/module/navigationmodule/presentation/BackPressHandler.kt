/*
 * Decides what the back button does on the navigation screen by checking the view model states in
 * a fixed order. A started navigation opens the stop dialog even while a route is showing. A shown
 * route or point selection triggers a click on the on-screen back button. Anything else opens the
 * exit dialog.
 */
package lib.module.navigationmodule.presentation

internal class BackPressHandler(private val fragment: NavigationModuleNavigationFragment) {
    suspend fun handle() {
        if (fragment.navigatorViewModel.isNavigationStarted()) {
            fragment.stopNavigationDialog.show()
        } else if (fragment.navigatorViewModel.isRouteShowing()) {
            clickBack()
        } else if (fragment.navigatorViewModel.isSelectPoint()) {
            clickBack()
        } else {
            fragment.exitDialog.show()
        }
    }

    private fun clickBack() {
        // Reuses the back button's own click listener. If there is no binding, nothing happens.
        fragment.binding?.btnBack?.performClick()
    }
}
