/*
 * Binds camera_gps_layout_gallery_item into a typed holder for its ConstraintLayout root and three
 * ImageViews: img, imgVideo and imgCheck. Only the three-argument inflate is offered, so callers
 * always pass a parent value and choose whether to attach. bind resolves the three ids in order
 * and throws, naming the first one missing.
 */
package lib.module.cameragps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.cameragps.R;

/**
 * Typed access to the views of camera_gps_layout_gallery_item, whose root must be a ConstraintLayout.
 */
public final class CameraGpsLayoutGalleryItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgVideo;

    @NonNull
    public final ImageView imgCheck;

    private CameraGpsLayoutGalleryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
            @NonNull ImageView imgVideo, @NonNull ImageView imgCheck) {
        this.rootView = rootView;
        this.img = img;
        this.imgVideo = imgVideo;
        this.imgCheck = imgCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a non-null parent, the root receives layout params generated by that parent while
     * staying detached; attachToParent true needs a non-null parent because addView is called on
     * it.
     */
    @NonNull
    public static CameraGpsLayoutGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camera_gps_layout_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraGpsLayoutGalleryItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it is the first one that was not found.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            id = R.id.img_video;
            ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgVideo == null) {
                break missingId;
            }
            id = R.id.img_check;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new CameraGpsLayoutGalleryItemBinding((ConstraintLayout) rootView, img, imgVideo, imgCheck);
        }
        // For example, a missing img_video leaves id at R.id.img_video, img_check is skipped and
        // the message names img_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
