/*
 * Binds the search-history screen's layout to typed fields. inflate loads the layout resource, can
 * attach it to a parent, and hands the root to bind. bind looks up the back button, the
 * recent-searches list, the history switcher and the empty-history text in a fixed order. It fails
 * at the first one that is absent and names its resource in the error. The binding only holds
 * these references and keeps no other state.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed access to the views of navigation_module_search_history_fragment, whose root must be a
 * LinearLayout.
 */
public final class NavigationModuleSearchHistoryFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RecyclerView recyclerRecentSearches;

    @NonNull
    public final ViewAnimator switcherHistory;

    @NonNull
    public final TextView txtNoHistory;

    /**
     * Private, so every instance comes from bind, which has already checked that each view exists.
     */
    private NavigationModuleSearchHistoryFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnBack, @NonNull RecyclerView recyclerRecentSearches,
            @NonNull ViewAnimator switcherHistory, @NonNull TextView txtNoHistory) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerRecentSearches = recyclerRecentSearches;
        this.switcherHistory = switcherHistory;
        this.txtNoHistory = txtNoHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationModuleSearchHistoryFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationModuleSearchHistoryFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(
                R.layout.navigation_module_search_history_fragment, parent, false);
        // Inflation always passes false and attaches here afterwards, so bind gets the layout's
        // own root rather than the parent that inflating with attach set to true would return.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationModuleSearchHistoryFragmentBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // The labelled block lets every failed lookup jump to one shared error path; getting to
        // the end of the block without a break means all four views were found.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.recycler_recent_searches;
            RecyclerView recyclerRecentSearches = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRecentSearches == null) {
                break missingId;
            }
            id = R.id.switcher_history;
            ViewAnimator switcherHistory = ViewBindings.findChildViewById(rootView, id);
            if (switcherHistory == null) {
                break missingId;
            }
            id = R.id.txt_no_history;
            TextView txtNoHistory = ViewBindings.findChildViewById(rootView, id);
            if (txtNoHistory == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new NavigationModuleSearchHistoryFragmentBinding((LinearLayout) rootView,
                    btnBack, recyclerRecentSearches, switcherHistory, txtNoHistory);
        }
        // getResourceName turns the last id tried into its resource name. If the back button
        // exists but the list does not, the message names the recycler's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
