/*
 * Binds camera_gps_dialog_card_display into a typed holder for its LinearLayout root, the
 * ImageView btnClose, the RadioGroup rg and the Button btnOk. Inflating builds the tree and hands
 * it to bind. bind checks the three ids in order and throws with the first missing id's name
 * rather than returning a partial binding.
 */
package lib.module.cameragps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.cameragps.R;

/**
 * Typed access to the views of camera_gps_dialog_card_display, whose root must be a LinearLayout.
 */
public final class CameraGpsDialogCardDisplayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as an ImageView despite its name; if the layout gives btn_close another view type,
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final Button btnOk;

    /**
     * Stores references only; the views stay owned by the tree under rootView.
     */
    private CameraGpsDialogCardDisplayBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose, @NonNull RadioGroup rg, @NonNull Button btnOk) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rg = rg;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraGpsDialogCardDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent only provides layout params because inflate is told not to attach; the root is added
     * explicitly afterwards, so the value passed to bind is the layout's root and never the
     * parent.
     */
    @NonNull
    public static CameraGpsDialogCardDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.camera_gps_dialog_card_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraGpsDialogCardDisplayBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Each break jumps past the return to the error path, with id holding btn_close, rg or
        // btn_ok, whichever was missing first.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.rg;
            RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
            if (rg == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new CameraGpsDialogCardDisplayBinding((LinearLayout) rootView, btnClose, rg,
                    btnOk);
        }
        // Turns the numeric id into its resource name so the NullPointerException message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
