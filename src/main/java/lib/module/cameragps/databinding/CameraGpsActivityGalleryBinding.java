/*
 * Binds the camera_gps_activity_gallery layout to typed fields. inflate builds the view tree from
 * the layout id and hands its root to bind, which looks up nine views by id and builds the binding
 * only when every one of them exists. The first missing view stops the lookups and ends in a
 * NullPointerException naming that id, so a caller gets either a binding with every field set or
 * no binding at all. The fields are final and set once by the private constructor, so they all
 * point into the one tree the binding was built on.
 */
package lib.module.cameragps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.cameragps.R;

/**
 * Typed access to the views of camera_gps_activity_gallery, whose root must be a LinearLayout.
 */
public final class CameraGpsActivityGalleryBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, as the LinearLayout that the cast in bind
     * produced.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ViewAnimator switcher;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final ImageView imgNoContent;

    @NonNull
    public final TextView txtNoContentTitle;

    @NonNull
    public final TextView txtNoContentDesc;

    @NonNull
    public final Button btnTakePhoto;

    private CameraGpsActivityGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnBack, @NonNull ImageView imgDelete,
            @NonNull ViewAnimator switcher, @NonNull RecyclerView recycler,
            @NonNull LinearLayout layoutEmpty, @NonNull ImageView imgNoContent,
            @NonNull TextView txtNoContentTitle, @NonNull TextView txtNoContentDesc,
            @NonNull Button btnTakePhoto) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.imgDelete = imgDelete;
        this.switcher = switcher;
        this.recycler = recycler;
        this.layoutEmpty = layoutEmpty;
        this.imgNoContent = imgNoContent;
        this.txtNoContentTitle = txtNoContentTitle;
        this.txtNoContentDesc = txtNoContentDesc;
        this.btnTakePhoto = btnTakePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated with no parent and the root gets
     * no layout params generated from one.
     */
    @NonNull
    public static CameraGpsActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false so it can build layout params for
     * the root, and the root is added by hand afterwards; bind then runs on the same root in both
     * cases.
     */
    @NonNull
    public static CameraGpsActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.camera_gps_activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated tree of this layout, not only one made by inflate; it searches
     * rootView's descendants for each id in turn and fails on the first it cannot find.
     */
    @NonNull
    public static CameraGpsActivityGalleryBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path below,
        // with id still holding the lookup that failed.
        missingId: {
            id = R.id.btn_back;
            // Each lookup is assigned to its declared type, so a view with the right id but
            // another class throws ClassCastException here instead of reaching the null check.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.img_delete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }
            id = R.id.switcher;
            ViewAnimator switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.img_no_content;
            ImageView imgNoContent = ViewBindings.findChildViewById(rootView, id);
            if (imgNoContent == null) {
                break missingId;
            }
            id = R.id.txt_no_content_title;
            TextView txtNoContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtNoContentTitle == null) {
                break missingId;
            }
            id = R.id.txt_no_content_desc;
            TextView txtNoContentDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtNoContentDesc == null) {
                break missingId;
            }
            id = R.id.btn_take_photo;
            Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePhoto == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new CameraGpsActivityGalleryBinding((LinearLayout) rootView, btnBack, imgDelete,
                    switcher, recycler, layoutEmpty, imgNoContent, txtNoContentTitle,
                    txtNoContentDesc, btnTakePhoto);
        }
        // getResourceName gives the full name, so a missing recycler reads as Missing required
        // view with ID: lib.module.cameragps:id/recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
