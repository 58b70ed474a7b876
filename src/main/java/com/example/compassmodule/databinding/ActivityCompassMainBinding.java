/*
 * Binds the activity_compass_main layout. Both inflate overloads inflate it and pass the root to
 * bind, which looks up the nested content layout and the toolbar by ID and keeps them in final
 * fields. If a required view is absent, bind throws a NullPointerException that names the missing
 * resource instead of returning a partial binding.
 */
package com.example.compassmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.compassmodule.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCompassMainBinding implements ViewBinding {

    /**
     * Returned by getRoot. Because bind casts the root to CoordinatorLayout, the layout's root
     * view must be one.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ContentCompassMainBinding contentLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityCompassMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ContentCompassMainBinding contentLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView separately makes inflate hand back the layout's
        // own root rather than parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_compass_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassMainBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // A null lookup leaves the labeled block by break, so only a run that finds every view
        // reaches the return inside it.
        missingId: {
            id = R.id.content_layout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            ContentCompassMainBinding binding__contentLayout;
            // Binding the child here means a view missing inside the content layout throws from
            // ContentCompassMainBinding.bind before the toolbar is checked.
            binding__contentLayout = ContentCompassMainBinding.bind(contentLayout);
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityCompassMainBinding((CoordinatorLayout) rootView, binding__contentLayout,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
