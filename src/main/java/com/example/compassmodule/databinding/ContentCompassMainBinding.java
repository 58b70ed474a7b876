/*
 * Binds the content_compass_main layout, keeping its compass image, the layoutAds LinearLayout and
 * the compass text view as final fields beside the ConstraintLayout root. inflate inflates the
 * layout and hands the root to bind. bind looks up the three children by ID in a fixed order and
 * builds the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.example.compassmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.compassmodule.R;

public final class ContentCompassMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView compassImg;

    @NonNull
    public final LinearLayout layoutAds;

    @NonNull
    public final TextView textOfCompass;

    private ContentCompassMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView compassImg, @NonNull LinearLayout layoutAds,
            @NonNull TextView textOfCompass) {
        this.rootView = rootView;
        this.compassImg = compassImg;
        this.layoutAds = layoutAds;
        this.textOfCompass = textOfCompass;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCompassMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCompassMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflated root gets layout parameters from it. Attaching is
        // done by addView below, so the bound view is the layout's root, not parent.
        View root = inflater.inflate(R.layout.content_compass_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCompassMainBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Example: if compass_img and layout_ads are found but text_of_compass is not, id holds
        // R.id.text_of_compass at the break, so the message names that resource.
        missingId: {
            id = R.id.compass_img;
            ImageView compassImg = ViewBindings.findChildViewById(rootView, id);
            if (compassImg == null) {
                break missingId;
            }
            id = R.id.layout_ads;
            LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }
            id = R.id.text_of_compass;
            TextView textOfCompass = ViewBindings.findChildViewById(rootView, id);
            if (textOfCompass == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root fails
            // with a ClassCastException.
            return new ContentCompassMainBinding((ConstraintLayout) rootView, compassImg, layoutAds,
                    textOfCompass);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
