/*
 * Binds the map, date, time, coordinate and weather views of one layout to typed fields. inflate
 * always builds the layout detached, adds it to parent itself only when asked, and then hands the
 * root to bind. bind looks up each required view by id in a fixed order, stops at the first one
 * that is absent, and throws with that id's resource name. The binding keeps only the views it
 * found, so it lives as long as its root view.
 */
package lib.module.cameragps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.cameragps.R;
import lib.module.cameragps.presentation.view.CameraGpsTextView;
import org.osmdroid.views.MapView;

/**
 * Typed access to the views of camera_gps_layout_map_latlon_weather,
         whose root must be a LinearLayout.
 */
public final class CameraGpsLayoutMapLatlonWeatherBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Nothing in the binding starts or pauses the map; whoever holds the binding must drive it.
     */
    @NonNull
    public final MapView map;

    @NonNull
    public final TextView txtDateValue;

    @NonNull
    public final TextView txtTimeValue;

    @NonNull
    public final TextView txtLatitudeValue;

    @NonNull
    public final TextView txtLongitudeValue;

    @NonNull
    public final TextView txtDmsLatitudeValue;

    @NonNull
    public final TextView txtDmsLongitudeValue;

    /**
     * It is a CameraGpsTextView rather than a plain TextView, so the weather value can show a
     * spinner, the text or a load button while the other values show text at once.
     */
    @NonNull
    public final CameraGpsTextView txtWeatherValue;

    @NonNull
    public final TextView txtWeatherDesc;

    private CameraGpsLayoutMapLatlonWeatherBinding(@NonNull LinearLayout rootView,
            @NonNull MapView map, @NonNull TextView txtDateValue, @NonNull TextView txtTimeValue,
            @NonNull TextView txtLatitudeValue, @NonNull TextView txtLongitudeValue,
            @NonNull TextView txtDmsLatitudeValue, @NonNull TextView txtDmsLongitudeValue,
            @NonNull CameraGpsTextView txtWeatherValue, @NonNull TextView txtWeatherDesc) {
        this.rootView = rootView;
        this.map = map;
        this.txtDateValue = txtDateValue;
        this.txtTimeValue = txtTimeValue;
        this.txtLatitudeValue = txtLatitudeValue;
        this.txtLongitudeValue = txtLongitudeValue;
        this.txtDmsLatitudeValue = txtDmsLatitudeValue;
        this.txtDmsLongitudeValue = txtDmsLongitudeValue;
        this.txtWeatherValue = txtWeatherValue;
        this.txtWeatherDesc = txtWeatherDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraGpsLayoutMapLatlonWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so the root's own layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraGpsLayoutMapLatlonWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.camera_gps_layout_map_latlon_weather, parent, false);
        // Inflating unattached and adding by hand makes inflate return the layout's own root, not
        // parent, so bind always gets the view it expects. parent is dereferenced only on this
        // branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraGpsLayoutMapLatlonWeatherBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, and success
        // returns from inside it, so the code after the block runs only when a view is missing.
        // For example, if txt_time_value is absent, id is left at R.id.txt_time_value and the
        // message names that resource.
        missingId: {
            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.txt_date_value;
            TextView txtDateValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDateValue == null) {
                break missingId;
            }
            id = R.id.txt_time_value;
            TextView txtTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeValue == null) {
                break missingId;
            }
            id = R.id.txt_latitude_value;
            TextView txtLatitudeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtLatitudeValue == null) {
                break missingId;
            }
            id = R.id.txt_longitude_value;
            TextView txtLongitudeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtLongitudeValue == null) {
                break missingId;
            }
            id = R.id.txt_dms_latitude_value;
            TextView txtDmsLatitudeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDmsLatitudeValue == null) {
                break missingId;
            }
            id = R.id.txt_dms_longitude_value;
            TextView txtDmsLongitudeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDmsLongitudeValue == null) {
                break missingId;
            }
            id = R.id.txt_weather_value;
            CameraGpsTextView txtWeatherValue = ViewBindings.findChildViewById(rootView, id);
            if (txtWeatherValue == null) {
                break missingId;
            }
            id = R.id.txt_weather_desc;
            TextView txtWeatherDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtWeatherDesc == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new CameraGpsLayoutMapLatlonWeatherBinding((LinearLayout) rootView, map,
                    txtDateValue, txtTimeValue, txtLatitudeValue, txtLongitudeValue,
                    txtDmsLatitudeValue, txtDmsLongitudeValue, txtWeatherValue, txtWeatherDesc);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of bind and inflate are not forced to handle it;
        // it means the layout and this class disagree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
