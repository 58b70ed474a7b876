/*
 * Hosts the navigation module's screen and dialogs and carries its start parameters: config keys,
 * an optional target point and a navigate-only flag. All three are read back from the intent
 * whenever asked. While the screen is started, it watches the view model's navigator state to open
 * the add-place dialog, and it turns a cancelled address pick back into the add state.
 * setActivityResult returns the same target to the caller.
 */
package lib.module.navigationmodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import navigationstate.NavigatorState
import navigationstate.SelectionType
import com.helper.ads.library.core.utils.ConfigKeys
import lib.module.navigationmodule.presentation.NavigatorViewModel
import navigationutils.NavigationConfigProvider
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint

/** Hosts the navigation screen and its dialogs through the module's navigation graph. */
class NavigationMainActivity : AppCompatActivity(), NavigationConfigProvider {

    /**
     * The keys are read from the intent on each access and are not cached.
     */
    override val navigationConfigKeys: ConfigKeys?
        get() = IntentCompat.getParcelableExtra(intent, ConfigKeys.configKey, ConfigKeys::class.java)

    private val viewModel: NavigatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // osmdroid asks its tile servers under the app's name.
        Configuration.getInstance().userAgentValue = packageName
        // The user agent is set before super.onCreate so that it is in place before any map view
        // in the layout or in restored fragments can load tiles.
        super.onCreate(savedInstanceState)
        // The view model survives rotation, but the keys are copied onto it again on every create,
        // from the same intent.
        viewModel.configKeys = navigationConfigKeys
        setContentView(R.layout.navigation_module_navigation_main_activity)
        lifecycleScope.launch {
            // Collection runs only while the screen is at least started, so no navigation is
            // attempted while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigatorState().collect { state ->
                    // Cancelling the pick of a place's address ends that pick and goes back to its dialog.
                    if (state == NavigatorState.SelectionCancelled && viewModel.selection == SelectionType.ADD_MORE) {
                        // Clearing selection means a repeated SelectionCancelled is ignored here.
                        viewModel.selection = null
                        viewModel.navigatiorState = NavigatorState.AddMore
                    }
                    // Adding a place opens its dialog, also when the map hands back the address picked for it.
                    if (state == NavigatorState.AddMore || state == NavigatorState.AddAddress) {
                        // The layout must contain the nav host; without it, !! throws.
                        val navController = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.findNavController()
                        // Navigating only from navigationFragment keeps a second dialog from
                        // stacking when the state arrives while one is already shown. From other
                        // destinations the action would be unknown, and navigate would throw.
                        if (navController.currentDestination?.id == R.id.navigationFragment) {
                            navController.navigate(R.id.action_navigationFragment_to_navigationModuleAddMoreDialogFragment)
                        }
                    }
                }
            }
        }
    }

    /** The target this screen was started for; null when the user picks one. */
    fun getGeoPoint(): GeoPoint? = IntentCompat.getParcelableExtra(intent, EXTRA_GEO_POINT, GeoPoint::class.java)

    /** Whether the screen only navigates to the given target and returns. */
    fun getJustUseForNavigation(): Boolean = intent.getBooleanExtra(EXTRA_JUST_NAVIGATION, false)

    /** Tells the starting screen that navigation ended, with the target it was started for. */
    fun setActivityResult() {
        // The cast picks the Parcelable overload of putExtra, and a null target is put as null.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GEO_POINT, getGeoPoint() as Parcelable?))
    }

    companion object {
        private const val EXTRA_GEO_POINT = "navigation_geo_point"
        private const val EXTRA_JUST_NAVIGATION = "navigation_just_use_for_navigation"

        fun start(activity: Activity, configKeys: ConfigKeys?, geoPoint: GeoPoint?, justUseForNavigation: Boolean) {
            // The target goes under the same key that getGeoPoint reads, cast to pick the
            // Parcelable overload; justUseForNavigation defaults to false when read back if
            // absent.
            val intent = Intent(activity, NavigationMainActivity::class.java)
                .putExtra(ConfigKeys.configKey, configKeys)
                .putExtra(EXTRA_GEO_POINT, geoPoint as Parcelable?)
                .putExtra(EXTRA_JUST_NAVIGATION, justUseForNavigation)
            activity.startActivity(intent)
        }
    }
}
