/*
 * Binds the location item layout, with its img_trash, txt_address and txt_location_name views,
 * under a LinearLayout root. inflate builds that tree and passes the root to bind. bind looks up
 * the three IDs in turn and either constructs the binding or throws with the resource name of the
 * first one it could not find.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.navigationmodule.R;

/**
 * Typed access to the views of navigation_module_layout_item_location, whose root must be a
 * LinearLayout.
 */
public final class NavigationModuleLayoutItemLocationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTrash;

    /**
     * Looked up with R.id.txt_address, the same ID the address item binding uses. This layout
     * differs from that one only in its third view, txt_location_name.
     */
    @NonNull
    public final TextView txtAddress;

    @NonNull
    public final TextView txtLocationName;

    /**
     * Private; the only caller is bind, after all three lookups have returned non-null views.
     */
    private NavigationModuleLayoutItemLocationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgTrash, @NonNull TextView txtAddress,
            @NonNull TextView txtLocationName) {
        this.rootView = rootView;
        this.imgTrash = imgTrash;
        this.txtAddress = txtAddress;
        this.txtLocationName = txtLocationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationModuleLayoutItemLocationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_ attributes have
        // nothing to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationModuleLayoutItemLocationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(
                R.layout.navigation_module_layout_item_location, parent, false);
        // The attach is done by hand so that bind gets the inflated root, not the parent that an
        // attaching inflate would return.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationModuleLayoutItemLocationBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Suppose only txt_location_name is absent: the first two checks pass, id ends as
        // R.id.txt_location_name, and that name appears in the exception.
        missingId: {
            id = R.id.img_trash;
            ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
            if (imgTrash == null) {
                break missingId;
            }
            id = R.id.txt_address;
            TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
                break missingId;
            }
            id = R.id.txt_location_name;
            TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
            if (txtLocationName == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new NavigationModuleLayoutItemLocationBinding((LinearLayout) rootView, imgTrash,
                    txtAddress, txtLocationName);
        }
        // getResourceName turns the failing int ID into its package:id/entry name for the message
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
