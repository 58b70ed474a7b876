/*
 * Binds the address item layout, a trash icon and two text views, to final fields. inflate
 * produces the root, and bind checks that img_trash, txt_address and txt_address_name all exist
 * beneath it before constructing. If any is absent, bind throws with that view's resource name, so
 * a returned binding always holds all three views.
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
 * Typed access to the views of navigation_module_layout_item_address, whose root must be a
 * LinearLayout.
 */
public final class NavigationModuleLayoutItemAddressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * R.id.img_trash is one ID shared by every layout that uses the name. Lookup is confined to
     * this row's root, so separate rows never see each other's icons.
     */
    @NonNull
    public final ImageView imgTrash;

    @NonNull
    public final TextView txtAddress;

    @NonNull
    public final TextView txtAddressName;

    /**
     * Receives views that bind has already found non-null; nothing here checks them again.
     */
    private NavigationModuleLayoutItemAddressBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgTrash, @NonNull TextView txtAddress,
            @NonNull TextView txtAddressName) {
        this.rootView = rootView;
        this.imgTrash = imgTrash;
        this.txtAddress = txtAddress;
        this.txtAddressName = txtAddressName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationModuleLayoutItemAddressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ params from the XML are dropped. The three-argument
        // form with the list as parent keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationModuleLayoutItemAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.navigation_module_layout_item_address, parent, false);
        // With attachToParent false, the row comes back unattached, as RecyclerView requires for
        // the item views it adds itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationModuleLayoutItemAddressBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Checks run as img_trash, txt_address, then txt_address_name. For example, a row missing
        // both text views reports txt_address, because that check fails first.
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
            id = R.id.txt_address_name;
            TextView txtAddressName = ViewBindings.findChildViewById(rootView, id);
            if (txtAddressName == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new NavigationModuleLayoutItemAddressBinding((LinearLayout) rootView, imgTrash,
                    txtAddress, txtAddressName);
        }
        // Resolves the numeric id back to its name for the message; this only works if the ID
        // exists in the resources rootView uses.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
