/*
 * Binds camera_gps_layout_address_weather into a typed holder for its LinearLayout root and five
 * text views. Date, time and weather description are plain TextViews, and address and weather
 * value use the module's CameraGpsTextView. The inflate overloads create the tree and pass it to
 * bind. bind resolves the ids in a fixed order and builds the holder only if all five are found. A
 * missing id raises NullPointerException naming it, and a root of another type raises
 * ClassCastException, so errors surface at bind time rather than on later field access.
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

/**
 * Typed access to the views of camera_gps_layout_address_weather,
         whose root must be a LinearLayout.
 */
public final class CameraGpsLayoutAddressWeatherBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtDateValue;

    @NonNull
    public final TextView txtTimeValue;

    /**
     * Typed as CameraGpsTextView, so the layout must declare that class for txt_address; a plain
     * TextView there makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CameraGpsTextView txtAddress;

    @NonNull
    public final CameraGpsTextView txtWeatherValue;

    @NonNull
    public final TextView txtWeatherDesc;

    /**
     * Stores references only; the views stay owned by the inflated tree rooted at rootView.
     */
    private CameraGpsLayoutAddressWeatherBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtDateValue, @NonNull TextView txtTimeValue,
            @NonNull CameraGpsTextView txtAddress, @NonNull CameraGpsTextView txtWeatherValue,
            @NonNull TextView txtWeatherDesc) {
        this.rootView = rootView;
        this.txtDateValue = txtDateValue;
        this.txtTimeValue = txtTimeValue;
        this.txtAddress = txtAddress;
        this.txtWeatherValue = txtWeatherValue;
        this.txtWeatherDesc = txtWeatherDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraGpsLayoutAddressWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root has no container layout params until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, because attachToRoot is false, so the inflater returns this
     * layout's root; parent only shapes its layout params, and addView does the attaching when
     * asked.
     */
    @NonNull
    public static CameraGpsLayoutAddressWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.camera_gps_layout_address_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraGpsLayoutAddressWeatherBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Lookups run in declaration order and the first null breaks out; for example, a missing
        // txt_address leaves id at R.id.txt_address, and txt_weather_value and txt_weather_desc
        // are never looked up.
        missingId: {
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
            id = R.id.txt_address;
            CameraGpsTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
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
            return new CameraGpsLayoutAddressWeatherBinding((LinearLayout) rootView, txtDateValue,
                    txtTimeValue, txtAddress, txtWeatherValue, txtWeatherDesc);
        }
        // Converts the numeric id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
