/*
 * Shows an osmdroid map that starts at a fixed point, requests location permission and, on the
 * first location fix, zooms in, drops a "your location" pin there and asks the shared view model
 * for that spot's address. onCreate sets up back handling and osmdroid configuration, setupViews
 * wires the map and its buttons, and onViewCreated starts the permission request, location updates
 * and address observation. mapController is assigned in setupViews and later used by
 * createCurrentLocationMarker. An address reaches the screen only after that pin exists, because
 * the observer ignores emissions while currentLocationMarker is null.
 */
package lib.module.wcofflinemaps.presentation.mylocation

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import attribution.openAttribution
import com.google.android.material.snackbar.Snackbar
import com.helper.ads.library.core.permission.AppPermission
import com.helper.ads.library.core.permission.Permission
import com.helper.ads.library.core.permission.PermissionHelper
import com.helper.ads.library.core.permission.PermissionResult
import com.helper.ads.library.core.permission.createPermissionHelper
import com.library.locationlistener.listener.LocationRequestType
import com.library.locationlistener.listener.LocationUpdateListener
import com.library.locationlistener.listener.setLocationUpdateListener
import com.module.librarybaseui.ui.BaseFragment
import com.module.librarybaseui.utils.runWithContext
import org.osmdroid.api.IMapController
import lib.module.wcofflinemaps.R
import lib.module.wcofflinemaps.databinding.WcOfflineMapsFragmentMyLocationBinding
import org.osmdroid.config.Configuration
import maputils.setupTiles
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

class WCOfflineMapsMyLocationFragment : BaseFragment<WcOfflineMapsFragmentMyLocationBinding>(WcOfflineMapsFragmentMyLocationBinding::inflate), LocationUpdateListener {

    /**
     * Assigned in setupViews; createCurrentLocationMarker throws if it runs before that.
     */
    lateinit var mapController: IMapController

    val permissionHelper: PermissionHelper = createPermissionHelper(this)
    /**
     * Scoped to the host activity, so the address state is shared with anything else using this
     * view model there.
     */
    private val viewModel: WCOfflineMapsViewModel by activityViewModels()
    private var currentLocation: GeoPoint? = null
    private var currentLocationMarker: Marker? = null

    /**
     * Starts at 4.5 for a wide view, follows the zoom buttons, and is set to 18.5 on the first fix
     * just before the map centers on the pin.
     */
    var zoomLevel = 4.5

    /**
     * Only the first fix zooms, centers, places the pin and requests the address; later fixes only
     * update currentLocation.
     */
    private var isFirst = true

    private val startPoint = GeoPoint(46.55951, 15.63970)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start, so back always finishes the host activity rather than popping
        // fragments.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle back press action
                activity?.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // Map configuration
        Configuration.getInstance().setUserAgentValue(context?.packageName)

        // Load the map configuration from the preferences
        activity?.let {
            // Settings come first from the activity's private preferences, then from the app's
            // default preferences, which are loaded last.
            Configuration.getInstance().load(it, it.getPreferences(Context.MODE_PRIVATE))
            Configuration.getInstance().load(it, PreferenceManager.getDefaultSharedPreferences(requireContext()))
        }
    }

    override fun setupViews(): WcOfflineMapsFragmentMyLocationBinding? {
        binding?.apply {

            circleLayout.setOnClickListener {
                showAttribution()
            }

            mapview.setupTiles()
            mapController = mapview.controller
            // Until a fix arrives, the map shows startPoint at zoom 4.5.
            mapController.setZoom(zoomLevel)
            mapController.setCenter(startPoint)

            btnZoomOut.setOnClickListener {
                mapview.controller.zoomOut()
                // Reads the zoom back from the map so zoomLevel stays in step with what is shown.
                zoomLevel = mapview.zoomLevelDouble
            }

            btnZoomIn.setOnClickListener {
                mapview.controller.zoomIn()
                zoomLevel = mapview.zoomLevelDouble
            }

            // Returning true consumes every touch, so the map cannot be panned or pinched; the
            // buttons are the only way to zoom.
            mapview.setOnTouchListener { _, _ -> // Consume touch events
                true
            }
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionHelper.invoke {
            val locationPermission = AppPermission.find(AppPermission.LocationPermission::class)
            if (locationPermission != null) {
                // A denial opens the dialog. permanentlyDenied becomes showRationale, so the
                // dialog's positive button opens the settings screen instead of asking again.
                requestPermission(
                    this@WCOfflineMapsMyLocationFragment,
                    locationPermission,
                    true,
                ) { permissionResult ->
                    if (permissionResult is PermissionResult.Denied) {
                        dialogLocationPermission(AppPermission.LocationPermission(), permissionResult.permanentlyDenied).show()
                    }
                }
            }
        }

        // The fragment is the listener, so fixes arrive in onLocationChanged; the trailing block
        // is empty.
        setLocationUpdateListener(
            this,
            LocationRequestType.STANDARD,
        ) {
        }

        // Each address shows in the bubble of the "Your location" pin.
        viewModel.displayAddressState.observe(viewLifecycleOwner) { address ->
            val marker = currentLocationMarker ?: return@observe
            // A null address leaves the bubble's current text as it is.
            marker.snippet = address ?: return@observe
            marker.showInfoWindow()
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view gets the fragment's resume and pause so it follows the same lifecycle.
        binding?.mapview?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapview?.onPause()
    }

    override fun onLocationChanged(location: Location) {
        // Every fix is stored, even when the map is not ready yet.
        currentLocation = GeoPoint(location.latitude,location.longitude)

        // With no view, this returns before isFirst is cleared, so the next fix tries the
        // first-fix setup again.
        binding?.mapview?.repository ?: return
        if (isFirst){
            viewModel.getAddressFromGeoPoint(location.latitude,location.longitude,5)
            isFirst = false
            zoomLevel = 18.5
            createCurrentLocationMarker()
        }
    }

    private fun createCurrentLocationMarker() {
        binding?.apply {
            val mapView = mapview ?: return
            val pinLocation = currentLocation ?: return

            // Remove existing current location marker if it exists
            currentLocationMarker?.let {
                mapView.overlays.remove(it)
            }

            // Create a new marker at the current location
            val newMarker = Marker(mapView).apply {
                setIcon(ResourcesCompat.getDrawable(resources, R.drawable.wc_offline_maps_ic_pin, null))
                setTitle(getString(R.string.wc_offline_maps_your_loc))
                setPosition(pinLocation)
                // Anchoring at horizontal center and bottom puts the pin's tip on the location.
                setAnchor(0.5f, 1.0f)
            }

            // Save the new marker
            currentLocationMarker = newMarker
            // On the first fix zoomLevel has just been set to 18.5, so the map jumps to street
            // level around the pin.
            mapController.setZoom(zoomLevel)
            mapController.setCenter(pinLocation)
            // Add the new marker to the map and refresh
            mapView.overlays.add(currentLocationMarker)
            mapView.invalidate()
        }
    }

    fun dialogLocationPermission(
        permission: Permission,
        showRationale: Boolean,
    ) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.wc_offline_maps_location_permission)
        .setCancelable(false)
        .setMessage(R.string.wc_offline_maps_location_snack_desc)
        .setPositiveButton(R.string.wc_offline_maps_give) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
            // If the permission was permanently denied, only the settings screen can grant it.
            // Otherwise the permission is requested again, and a further denial reopens this
            // dialog, repeating until it is granted or the user leaves.
            when {
                showRationale -> {
                    runWithContext(permission::settingsIntent)?.also { startActivity(it) }
                }

                else -> {
                    permissionHelper.invoke {
                        val locationPermission = AppPermission.find(AppPermission.LocationPermission::class)
                        if (locationPermission != null) {
                            requestPermission(
                                this@WCOfflineMapsMyLocationFragment,
                                locationPermission,
                                true,
                            ) { permissionResult ->
                                when (permissionResult) {
                                    is PermissionResult.Denied -> showLocationPermissionDialog(permission, permissionResult.permanentlyDenied)

                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
        .setNegativeButton(R.string.wc_offline_maps_continue) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
            // Declining closes the whole activity, not only this screen.
            activity?.finish()
        }

    fun showLocationPermissionDialog(
        permission: Permission,
        showRationale: Boolean,
    ) {
        dialogLocationPermission(permission, showRationale).show()
    }

    private fun showAttribution() {
        // The snackbar needs an attached fragment and a context, so it is skipped after
        // detachment.
        if (isAdded && context != null) {
            binding?.circleLayout?.let {
                val snackbar = Snackbar.make(it, "© OpenStreetMap", Snackbar.LENGTH_SHORT)
                snackbar.setAction("OPEN") {
                    // The OPEN action runs only while an activity is still attached.
                    activity?.let { activity -> openAttribution(activity) }
                }
                snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                snackbar.show()
            }
        }
    }
}
