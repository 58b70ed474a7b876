/*
 * Binds the navigation layout to 48 typed child views under a FrameLayout root, among them an
 * osmdroid MapView, a RadioGroup with three MaterialRadioButtons, a RecyclerView, a ViewAnimator
 * and many TextViews. Either inflate call builds the tree and passes its root to bind. bind looks
 * up each child by ID in a fixed order and, at the first one missing, throws with that ID's
 * resource name. On success, all references go through the private constructor into final fields,
 * so one binding always points at one complete view tree and changes nothing in it.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import lib.module.navigationmodule.R;
import org.osmdroid.views.MapView;

/**
 * Typed access to the views of navigation_module_navigation_fragment, whose root must be a
 * FrameLayout.
 */
public final class NavigationModuleNavigationFragmentBinding implements ViewBinding {

    /**
     * Typed FrameLayout because bind casts the root to it. getRoot returns it with that type, so
     * callers get a FrameLayout without casting.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * An ImageView here, while the add-more binding types its btn_add_address as a Button. The ID
     * name is the same R.id value in both, but each binding looks it up only under its own root.
     */
    @NonNull
    public final ImageView btnAddAddress;

    @NonNull
    public final ImageView btnAddMore;

    @NonNull
    public final ImageView btnBack;

    /**
     * btn_done, btn_finish_the_trip and btn_start are the only Button fields here. The other btn_
     * fields are ImageViews or, for btn_home, a LinearLayout.
     */
    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnFinishTheTrip;

    /**
     * Despite the btn prefix, this is a LinearLayout. Button-only methods are not available on it,
     * though click listeners work as on any View.
     */
    @NonNull
    public final LinearLayout btnHome;

    @NonNull
    public final ImageView btnInfo;

    @NonNull
    public final ImageView btnLocation;

    @NonNull
    public final Button btnStart;

    /**
     * The zoom controls are plain ImageViews. The binding does not link them to the map, so any
     * zoom behaviour comes from listeners that the holder of the binding sets.
     */
    @NonNull
    public final ImageView btnZoomIn;

    @NonNull
    public final ImageView btnZoomOut;

    /**
     * A text entry field. This binding sets no listeners or input types on it, so all behaviour
     * comes from the holder of the binding.
     */
    @NonNull
    public final EditText etTypeALocation;

    @NonNull
    public final ImageView icBtnBackOnSelection;

    @NonNull
    public final ImageView imgCarPark;

    @NonNull
    public final ImageView imgCarParkClose;

    @NonNull
    public final ImageView imgHome;

    @NonNull
    public final ImageView imgMyLocationExtra;

    /**
     * Found under this FrameLayout root. The car-park binding has its own layoutAds under a
     * different root, so the two fields are looked up independently.
     */
    @NonNull
    public final LinearLayout layoutAds;

    @NonNull
    public final LinearLayout layoutNextRadar;

    @NonNull
    public final LinearLayout layoutSpeedLimit;

    @NonNull
    public final LinearLayout layoutStart;

    /**
     * layout_start and layout_trip are separate containers, each found on its own. bind requires
     * only that they be present in the tree; a view set to GONE is still found.
     */
    @NonNull
    public final LinearLayout layoutTrip;

    @NonNull
    public final LinearLayout linAddLocationMoreAddress;

    /**
     * An osmdroid MapView, so the osmdroid classes must be available when the layout is inflated.
     * The binding only holds the reference and forwards no lifecycle calls or configuration to it.
     */
    @NonNull
    public final MapView map;

    /**
     * A plain ProgressBar reference. Whether it shows is up to callers, since bind changes no
     * visibility.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * The three MaterialRadioButton fields are checked in the order bicycle, car, foot, and the
     * RadioGroup after recyclerPoi. All four must exist for bind to succeed.
     */
    @NonNull
    public final MaterialRadioButton radioBicycle;

    @NonNull
    public final MaterialRadioButton radioCar;

    @NonNull
    public final MaterialRadioButton radioFoot;

    /**
     * The RecyclerView comes without an adapter or layout manager, and it shows no items until the
     * holder of the binding sets both.
     */
    @NonNull
    public final RecyclerView recyclerPoi;

    @NonNull
    public final RadioGroup rg;

    /**
     * A ViewAnimator shows one child at a time by index. This binding leaves that index at
     * whatever the layout sets.
     */
    @NonNull
    public final ViewAnimator switcherRouteInfo;

    @NonNull
    public final TextView txtClosestRadarValue;

    @NonNull
    public final TextView txtDistance;

    /**
     * txt_distance and txt_duration are separate IDs from the txt_my_trip_ fields, so setting one
     * group never changes the other.
     */
    @NonNull
    public final TextView txtDuration;

    @NonNull
    public final TextView txtEstimatedTimeValue;

    @NonNull
    public final TextView txtMyTripArrivalTime;

    @NonNull
    public final TextView txtMyTripAvarageSpeed;

    @NonNull
    public final TextView txtMyTripDistance;

    @NonNull
    public final TextView txtMyTripDuration;

    @NonNull
    public final TextView txtMyTripRemainingTime;

    @NonNull
    public final TextView txtRadarDuration;

    @NonNull
    public final TextView txtRadarDurationUnit;

    /**
     * Value and unit sit in separate TextViews, as with your-speed and radar-duration, so updating
     * one leaves the other's text as it was.
     */
    @NonNull
    public final TextView txtSpeedLimit;

    @NonNull
    public final TextView txtSpeedLimitUnit;

    @NonNull
    public final TextView txtWeather;

    @NonNull
    public final TextView txtWeatherTemp;

    @NonNull
    public final TextView txtYourSpeed;

    @NonNull
    public final TextView txtYourSpeedUnit;

    /**
     * Private and called only from bind, with arguments in the same alphabetical-by-ID order as
     * the fields. Adding a view means changing the field list, this parameter list, the
     * assignments and the call in bind together.
     */
    private NavigationModuleNavigationFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnAddAddress, @NonNull ImageView btnAddMore,
            @NonNull ImageView btnBack, @NonNull Button btnDone, @NonNull Button btnFinishTheTrip,
            @NonNull LinearLayout btnHome, @NonNull ImageView btnInfo,
            @NonNull ImageView btnLocation, @NonNull Button btnStart, @NonNull ImageView btnZoomIn,
            @NonNull ImageView btnZoomOut, @NonNull EditText etTypeALocation,
            @NonNull ImageView icBtnBackOnSelection, @NonNull ImageView imgCarPark,
            @NonNull ImageView imgCarParkClose, @NonNull ImageView imgHome,
            @NonNull ImageView imgMyLocationExtra, @NonNull LinearLayout layoutAds,
            @NonNull LinearLayout layoutNextRadar, @NonNull LinearLayout layoutSpeedLimit,
            @NonNull LinearLayout layoutStart, @NonNull LinearLayout layoutTrip,
            @NonNull LinearLayout linAddLocationMoreAddress, @NonNull MapView map,
            @NonNull ProgressBar progress, @NonNull MaterialRadioButton radioBicycle,
            @NonNull MaterialRadioButton radioCar, @NonNull MaterialRadioButton radioFoot,
            @NonNull RecyclerView recyclerPoi, @NonNull RadioGroup rg,
            @NonNull ViewAnimator switcherRouteInfo, @NonNull TextView txtClosestRadarValue,
            @NonNull TextView txtDistance, @NonNull TextView txtDuration,
            @NonNull TextView txtEstimatedTimeValue, @NonNull TextView txtMyTripArrivalTime,
            @NonNull TextView txtMyTripAvarageSpeed, @NonNull TextView txtMyTripDistance,
            @NonNull TextView txtMyTripDuration, @NonNull TextView txtMyTripRemainingTime,
            @NonNull TextView txtRadarDuration, @NonNull TextView txtRadarDurationUnit,
            @NonNull TextView txtSpeedLimit, @NonNull TextView txtSpeedLimitUnit,
            @NonNull TextView txtWeather, @NonNull TextView txtWeatherTemp,
            @NonNull TextView txtYourSpeed, @NonNull TextView txtYourSpeedUnit) {
        // Each parameter goes into its final field exactly once; none is checked again here, since
        // bind has done that.
        this.rootView = rootView;
        this.btnAddAddress = btnAddAddress;
        this.btnAddMore = btnAddMore;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.btnFinishTheTrip = btnFinishTheTrip;
        this.btnHome = btnHome;
        this.btnInfo = btnInfo;
        this.btnLocation = btnLocation;
        this.btnStart = btnStart;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.etTypeALocation = etTypeALocation;
        this.icBtnBackOnSelection = icBtnBackOnSelection;
        this.imgCarPark = imgCarPark;
        this.imgCarParkClose = imgCarParkClose;
        this.imgHome = imgHome;
        this.imgMyLocationExtra = imgMyLocationExtra;
        this.layoutAds = layoutAds;
        this.layoutNextRadar = layoutNextRadar;
        this.layoutSpeedLimit = layoutSpeedLimit;
        this.layoutStart = layoutStart;
        this.layoutTrip = layoutTrip;
        this.linAddLocationMoreAddress = linAddLocationMoreAddress;
        this.map = map;
        this.progress = progress;
        this.radioBicycle = radioBicycle;
        this.radioCar = radioCar;
        this.radioFoot = radioFoot;
        this.recyclerPoi = recyclerPoi;
        this.rg = rg;
        this.switcherRouteInfo = switcherRouteInfo;
        this.txtClosestRadarValue = txtClosestRadarValue;
        this.txtDistance = txtDistance;
        this.txtDuration = txtDuration;
        this.txtEstimatedTimeValue = txtEstimatedTimeValue;
        this.txtMyTripArrivalTime = txtMyTripArrivalTime;
        this.txtMyTripAvarageSpeed = txtMyTripAvarageSpeed;
        this.txtMyTripDistance = txtMyTripDistance;
        this.txtMyTripDuration = txtMyTripDuration;
        this.txtMyTripRemainingTime = txtMyTripRemainingTime;
        this.txtRadarDuration = txtRadarDuration;
        this.txtRadarDurationUnit = txtRadarDurationUnit;
        this.txtSpeedLimit = txtSpeedLimit;
        this.txtSpeedLimitUnit = txtSpeedLimitUnit;
        this.txtWeather = txtWeather;
        this.txtWeatherTemp = txtWeatherTemp;
        this.txtYourSpeed = txtYourSpeed;
        this.txtYourSpeedUnit = txtYourSpeedUnit;
    }

    /**
     * Returns the root passed to the constructor, which is the view inflate produced or the one
     * given to bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationModuleNavigationFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ params in the XML are ignored and the
        // returned tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationModuleNavigationFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.navigation_module_navigation_fragment, parent, false);
        // inflate with a parent and attach set to true would return the parent rather than the new
        // root. The add is done here so that bind still receives the layout's own FrameLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationModuleNavigationFragmentBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Forty-eight lookups follow, one per field, in the same order. The first null leaves id
        // at that view's ID and jumps past the return to the throw.
        missingId: {
            id = R.id.btn_add_address;
            // findChildViewById looks through the root's descendants, and its result is cast to
            // the declared type here. An ID found on a view of another class therefore throws
            // ClassCastException instead of reaching the missing-view path.
            ImageView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAddress == null) {
                break missingId;
            }
            id = R.id.btn_add_more;
            ImageView btnAddMore = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMore == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.btn_finish_the_trip;
            Button btnFinishTheTrip = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishTheTrip == null) {
                break missingId;
            }
            id = R.id.btn_home;
            // Looked up into a LinearLayout variable, so the view with ID btn_home in the layout
            // must be a LinearLayout or a subclass.
            LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }
            id = R.id.btn_info;
            ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }
            id = R.id.btn_location;
            ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }
            id = R.id.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }
            id = R.id.btn_zoom_in;
            ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomIn == null) {
                break missingId;
            }
            id = R.id.btn_zoom_out;
            ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomOut == null) {
                break missingId;
            }
            id = R.id.et_type_a_location;
            EditText etTypeALocation = ViewBindings.findChildViewById(rootView, id);
            if (etTypeALocation == null) {
                break missingId;
            }
            id = R.id.ic_btn_back_on_selection;
            ImageView icBtnBackOnSelection = ViewBindings.findChildViewById(rootView, id);
            if (icBtnBackOnSelection == null) {
                break missingId;
            }
            id = R.id.img_car_park;
            ImageView imgCarPark = ViewBindings.findChildViewById(rootView, id);
            if (imgCarPark == null) {
                break missingId;
            }
            id = R.id.img_car_park_close;
            ImageView imgCarParkClose = ViewBindings.findChildViewById(rootView, id);
            if (imgCarParkClose == null) {
                break missingId;
            }
            id = R.id.img_home;
            ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
            if (imgHome == null) {
                break missingId;
            }
            id = R.id.img_my_location_extra;
            ImageView imgMyLocationExtra = ViewBindings.findChildViewById(rootView, id);
            if (imgMyLocationExtra == null) {
                break missingId;
            }
            id = R.id.layout_ads;
            // Each layout_ ID here, and lin_add_location_more_address, is cast to LinearLayout, so
            // turning any of them into another container type in the XML breaks binding.
            LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }
            id = R.id.layout_next_radar;
            LinearLayout layoutNextRadar = ViewBindings.findChildViewById(rootView, id);
            if (layoutNextRadar == null) {
                break missingId;
            }
            id = R.id.layout_speed_limit;
            LinearLayout layoutSpeedLimit = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeedLimit == null) {
                break missingId;
            }
            id = R.id.layout_start;
            LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
            if (layoutStart == null) {
                break missingId;
            }
            id = R.id.layout_trip;
            LinearLayout layoutTrip = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrip == null) {
                break missingId;
            }
            id = R.id.lin_add_location_more_address;
            LinearLayout linAddLocationMoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (linAddLocationMoreAddress == null) {
                break missingId;
            }
            id = R.id.map;
            // The lookup creates nothing. The MapView was built during inflate, so any failure to
            // construct it would have surfaced before this line.
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.radio_bicycle;
            // A radio declared as a plain RadioButton in the layout would fail the cast here,
            // since the variable asks for MaterialRadioButton.
            MaterialRadioButton radioBicycle = ViewBindings.findChildViewById(rootView, id);
            if (radioBicycle == null) {
                break missingId;
            }
            id = R.id.radio_car;
            MaterialRadioButton radioCar = ViewBindings.findChildViewById(rootView, id);
            if (radioCar == null) {
                break missingId;
            }
            id = R.id.radio_foot;
            MaterialRadioButton radioFoot = ViewBindings.findChildViewById(rootView, id);
            if (radioFoot == null) {
                break missingId;
            }
            id = R.id.recycler_poi;
            RecyclerView recyclerPoi = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPoi == null) {
                break missingId;
            }
            id = R.id.rg;
            // Checked after recycler_poi and before switcher_route_info, so a layout missing both
            // rg and the switcher reports rg.
            RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
            if (rg == null) {
                break missingId;
            }
            id = R.id.switcher_route_info;
            // Any ViewAnimator subclass, such as ViewFlipper or ViewSwitcher, passes this lookup.
            ViewAnimator switcherRouteInfo = ViewBindings.findChildViewById(rootView, id);
            if (switcherRouteInfo == null) {
                break missingId;
            }
            id = R.id.txt_closest_radar_value;
            TextView txtClosestRadarValue = ViewBindings.findChildViewById(rootView, id);
            if (txtClosestRadarValue == null) {
                break missingId;
            }
            id = R.id.txt_distance;
            TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance == null) {
                break missingId;
            }
            id = R.id.txt_duration;
            TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }
            id = R.id.txt_estimated_time_value;
            TextView txtEstimatedTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtEstimatedTimeValue == null) {
                break missingId;
            }
            id = R.id.txt_my_trip_arrival_time;
            TextView txtMyTripArrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMyTripArrivalTime == null) {
                break missingId;
            }
            id = R.id.txt_my_trip_avarage_speed;
            TextView txtMyTripAvarageSpeed = ViewBindings.findChildViewById(rootView, id);
            if (txtMyTripAvarageSpeed == null) {
                break missingId;
            }
            id = R.id.txt_my_trip_distance;
            TextView txtMyTripDistance = ViewBindings.findChildViewById(rootView, id);
            if (txtMyTripDistance == null) {
                break missingId;
            }
            id = R.id.txt_my_trip_duration;
            TextView txtMyTripDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtMyTripDuration == null) {
                break missingId;
            }
            id = R.id.txt_my_trip_remaining_time;
            TextView txtMyTripRemainingTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMyTripRemainingTime == null) {
                break missingId;
            }
            id = R.id.txt_radar_duration;
            TextView txtRadarDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtRadarDuration == null) {
                break missingId;
            }
            id = R.id.txt_radar_duration_unit;
            TextView txtRadarDurationUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtRadarDurationUnit == null) {
                break missingId;
            }
            id = R.id.txt_speed_limit;
            TextView txtSpeedLimit = ViewBindings.findChildViewById(rootView, id);
            if (txtSpeedLimit == null) {
                break missingId;
            }
            id = R.id.txt_speed_limit_unit;
            TextView txtSpeedLimitUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtSpeedLimitUnit == null) {
                break missingId;
            }
            id = R.id.txt_weather;
            TextView txtWeather = ViewBindings.findChildViewById(rootView, id);
            if (txtWeather == null) {
                break missingId;
            }
            id = R.id.txt_weather_temp;
            TextView txtWeatherTemp = ViewBindings.findChildViewById(rootView, id);
            if (txtWeatherTemp == null) {
                break missingId;
            }
            id = R.id.txt_your_speed;
            TextView txtYourSpeed = ViewBindings.findChildViewById(rootView, id);
            if (txtYourSpeed == null) {
                break missingId;
            }
            // This is the last check; reaching the return means all 48 views were found.
            id = R.id.txt_your_speed_unit;
            TextView txtYourSpeedUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtYourSpeedUnit == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a FrameLayout.
            return new NavigationModuleNavigationFragmentBinding((FrameLayout) rootView,
                    btnAddAddress, btnAddMore, btnBack, btnDone, btnFinishTheTrip, btnHome, btnInfo,
                    btnLocation, btnStart, btnZoomIn, btnZoomOut, etTypeALocation,
                    icBtnBackOnSelection, imgCarPark, imgCarParkClose, imgHome, imgMyLocationExtra,
                    layoutAds, layoutNextRadar, layoutSpeedLimit, layoutStart, layoutTrip,
                    linAddLocationMoreAddress, map, progress, radioBicycle, radioCar, radioFoot,
                    recyclerPoi, rg, switcherRouteInfo, txtClosestRadarValue, txtDistance,
                    txtDuration, txtEstimatedTimeValue, txtMyTripArrivalTime, txtMyTripAvarageSpeed,
                    txtMyTripDistance, txtMyTripDuration, txtMyTripRemainingTime, txtRadarDuration,
                    txtRadarDurationUnit, txtSpeedLimit, txtSpeedLimitUnit, txtWeather,
                    txtWeatherTemp, txtYourSpeed, txtYourSpeedUnit);
        }
        // getResourceName throws Resources.NotFoundException if the ID is unknown to rootView's
        // resources, and that exception would replace the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // With 48 required views, a single ID renamed or removed from the layout stops the whole
        // screen from binding. The message names that view; for example, it ends in
        // :id/txt_weather if only that view is gone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
