/*
 * Binds the progress bar and the cancel button of one layout to typed fields. inflate builds the
 * layout detached, adds it to parent only when asked, and passes the root to bind. bind looks up
 * both views by id and throws, naming the first one that is missing.
 */
package lib.module.cameragps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.cameragps.R;

/**
 * Typed access to the views of camera_gps_layout_progress, whose root must be a LinearLayout.
 */
public final class CameraGpsLayoutProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progress;

    /**
     * Nothing here sets a click listener on it, so whoever holds the binding wires the cancel
     * action.
     */
    @NonNull
    public final Button btnCancel;

    private CameraGpsLayoutProgressBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progress, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.progress = progress;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraGpsLayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraGpsLayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.camera_gps_layout_progress, parent, false);
        // parent is dereferenced only on this branch, so a null parent is fine while
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraGpsLayoutProgressBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // progress is checked before btn_cancel, so when both are missing the message names
        // progress. A missing view breaks out to the throw below; success returns from inside the
        // block.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new CameraGpsLayoutProgressBinding((LinearLayout) rootView, progress, btnCancel);
        }
        // The int id becomes its full resource name, so the error says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
