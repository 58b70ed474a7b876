/*
 * Binds camera_gps_layout_map_address_weather into a typed holder for its LinearLayout root, an
 * osmdroid MapView, a TextView for the date and two CameraGpsTextViews for address and weather. It
 * follows the same flow as the map-and-address binding with one extra txt_weather view. Inflate
 * creates the tree, and bind looks up the four ids in order and constructs the holder only if each
 * is found. Otherwise it throws with the first missing id's name.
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
 * Typed access to the views of camera_gps_layout_map_address_weather,
         whose root must be a LinearLayout.
 */
public final class CameraGpsLayoutMapAddressWeatherBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MapView map;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final CameraGpsTextView txtAddress;

    /**
     * Typed as CameraGpsTextView, so the layout must declare that class for txt_weather, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CameraGpsTextView txtWeather;

    /**
     * Private; reached only from bind after all four views were found non-null.
     */
    private CameraGpsLayoutMapAddressWeatherBinding(@NonNull LinearLayout rootView,
            @NonNull MapView map, @NonNull TextView txtDate, @NonNull CameraGpsTextView txtAddress,
            @NonNull CameraGpsTextView txtWeather) {
        this.rootView = rootView;
        this.map = map;
        this.txtDate = txtDate;
        this.txtAddress = txtAddress;
        this.txtWeather = txtWeather;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraGpsLayoutMapAddressWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached without a parent; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it returns this layout's root rather than parent; parent
     * only shapes the layout params, and addView attaches when asked.
     */
    @NonNull
    public static CameraGpsLayoutMapAddressWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.camera_gps_layout_map_address_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraGpsLayoutMapAddressWeatherBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Lookups stop at the first null; for example, txt_weather is looked up last, so if only
        // it is missing, map, txt_date and txt_address were already resolved and the message names
        // txt_weather.
        missingId: {
            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }
            id = R.id.txt_address;
            CameraGpsTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
                break missingId;
            }
            id = R.id.txt_weather;
            CameraGpsTextView txtWeather = ViewBindings.findChildViewById(rootView, id);
            if (txtWeather == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new CameraGpsLayoutMapAddressWeatherBinding((LinearLayout) rootView, map,
                    txtDate, txtAddress, txtWeather);
        }
        // Turns the id into a readable resource name so the thrown message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
