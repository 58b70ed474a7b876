/*
 * Binds the views of the address-adding layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by ID, stops at the first one absent
 * and reports its resource name. Otherwise bind passes the root and all seven children to the
 * private constructor. The fields are final and set once, so a binding holds references to one
 * inflated tree and nothing else.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.navigationmodule.R;

/**
 * Typed access to the views of navigation_module_add_more_fragment, whose root must be a
 * LinearLayout.
 */
public final class NavigationModuleAddMoreFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAddAddress;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etAddressName;

    @NonNull
    public final RecyclerView recyclerAddresses;

    @NonNull
    public final ViewAnimator switcher;

    @NonNull
    public final TextView txtNoAddress;

    /**
     * Private, so every instance comes through bind, which has already checked that none of these
     * views is missing.
     */
    private NavigationModuleAddMoreFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAddAddress, @NonNull ImageView btnBack, @NonNull EditText etAddress,
            @NonNull EditText etAddressName, @NonNull RecyclerView recyclerAddresses,
            @NonNull ViewAnimator switcher, @NonNull TextView txtNoAddress) {
        this.rootView = rootView;
        this.btnAddAddress = btnAddAddress;
        this.btnBack = btnBack;
        this.etAddress = etAddress;
        this.etAddressName = etAddressName;
        this.recyclerAddresses = recyclerAddresses;
        this.switcher = switcher;
        this.txtNoAddress = txtNoAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationModuleAddMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML get no parent to
        // apply to, and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationModuleAddMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.navigation_module_add_more_fragment, parent, false);
        // Inflating with attach false and adding the view here still lets parent supply layout
        // params during inflation. bind then always receives the layout's own root, whereas
        // inflate with attach true would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationModuleAddMoreFragmentBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Each lookup below assigns id first, and a null result breaks out of this block to the
        // throw, so the first absent view in this order is the one named.
        missingId: {
            id = R.id.btn_add_address;
            // findChildViewById searches the root's descendants, and its result is cast to the
            // variable's type. A view with this ID of another class fails with ClassCastException
            // rather than taking the missing-view path.
            Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAddress == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }
            id = R.id.et_address_name;
            EditText etAddressName = ViewBindings.findChildViewById(rootView, id);
            if (etAddressName == null) {
                break missingId;
            }
            id = R.id.recycler_addresses;
            RecyclerView recyclerAddresses = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAddresses == null) {
                break missingId;
            }
            id = R.id.switcher;
            ViewAnimator switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }
            id = R.id.txt_no_address;
            TextView txtNoAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtNoAddress == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new NavigationModuleAddMoreFragmentBinding((LinearLayout) rootView,
                    btnAddAddress, btnBack, etAddress, etAddressName, recyclerAddresses, switcher,
                    txtNoAddress);
        }
        // getResourceName gives the package:type/entry form, so a missing first view yields a name
        // ending in :id/btn_add_address.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout lacking any required view fails at binding time rather than
        // later, when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
