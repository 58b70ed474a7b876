/*
 * Binds the car-park layout. inflate turns the layout into a view tree and passes its root to
 * bind, which requires btn_cancel and layout_ads beneath it. bind either builds the binding from
 * those two views and the LinearLayout root, or throws naming the first one absent.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.navigationmodule.R;

/**
 * Typed access to the views of navigation_module_car_park_fragment, whose root must be a
 * LinearLayout.
 */
public final class NavigationModuleCarParkFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    /**
     * Typed as LinearLayout, so the view with ID layout_ads must be one, or a subclass, for the
     * assignment in bind to hold.
     */
    @NonNull
    public final LinearLayout layoutAds;

    private NavigationModuleCarParkFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull LinearLayout layoutAds) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.layoutAds = layoutAds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationModuleCarParkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach; the returned root is not
        // in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationModuleCarParkFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.navigation_module_car_park_fragment, parent, false);
        // Adding here, instead of through inflate's own attach flag, keeps root as the inflated
        // view handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationModuleCarParkFragmentBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Checks run in field order, btn_cancel before layout_ads. If both are absent, only
        // btn_cancel is reported.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.layout_ads;
            LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new NavigationModuleCarParkFragmentBinding((LinearLayout) rootView, btnCancel,
                    layoutAds);
        }
        // Reached only through a break, so id always holds the ID of a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
