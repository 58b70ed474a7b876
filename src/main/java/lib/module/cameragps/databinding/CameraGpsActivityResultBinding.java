/*
 * Binds camera_gps_activity_result into a typed holder for its FrameLayout root and five required
 * children: an ImageView, a LinearLayout and three Buttons. Inflate creates the tree and passes it
 * to bind. bind looks up each id in order and constructs the holder only when every one is
 * present, throwing otherwise.
 */
package lib.module.cameragps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.cameragps.R;

/**
 * Typed access to the views of camera_gps_activity_result, whose root must be a FrameLayout.
 */
public final class CameraGpsActivityResultBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnShare;

    /**
     * Private; bind is the only caller, after each view has been found non-null.
     */
    private CameraGpsActivityResultBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgPreview, @NonNull LinearLayout layoutActions,
            @NonNull Button btnBack, @NonNull Button btnSave, @NonNull Button btnShare) {
        this.rootView = rootView;
        this.imgPreview = imgPreview;
        this.layoutActions = layoutActions;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraGpsActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() into the
        // hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
     * inflate is still called with attachToRoot false, so it returns the layout's own root for
     * bind, while parent only contributes layout params.
     */
    @NonNull
    public static CameraGpsActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camera_gps_activity_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraGpsActivityResultBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it names the first view that was
        // missing.
        int id;
        missingId: {
            id = R.id.img_preview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            id = R.id.layout_actions;
            LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutActions == null) {
                break missingId;
            }
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.btn_share;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a FrameLayout.
            return new CameraGpsActivityResultBinding((FrameLayout) rootView, imgPreview, layoutActions,
                    btnBack, btnSave, btnShare);
        }
        // For example, if btn_save is absent, id equals R.id.btn_save here and the message gives
        // its resource name; btn_share is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
