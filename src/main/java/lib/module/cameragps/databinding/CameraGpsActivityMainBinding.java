/*
 * Binds the camera_gps_activity_main layout to typed fields covering a CameraX PreviewView, three
 * ViewAnimators, a ShimmerFrameLayout, and a set of buttons, texts, containers and a ProgressBar.
 * inflate builds the view tree from the layout id and passes its root to bind, which fetches the
 * nineteen views one by one and constructs the binding only once every lookup has succeeded. A
 * missing id stops the chain and throws a NullPointerException naming that id, so callers never
 * receive a partly filled binding. All fields are final and come from the single root given to
 * bind.
 */
package lib.module.cameragps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import lib.module.cameragps.R;

/**
 * Typed access to the views of camera_gps_activity_main, whose root must be a FrameLayout.
 */
public final class CameraGpsActivityMainBinding implements ViewBinding {

    /**
     * Private and returned by getRoot; it is typed as FrameLayout because bind casts the root to
     * that class.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * PreviewView comes from the CameraX view library, so the layout must declare this id on that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PreviewView viewFinder;

    @NonNull
    public final ImageView imgSettings;

    /**
     * switcherShimmer, switcherInfo and switcher are found by distinct ids, each searched from the
     * root rather than from one another, so how they nest in the layout does not change the
     * binding.
     */
    @NonNull
    public final ViewAnimator switcherShimmer;

    /**
     * ShimmerFrameLayout is a class from the Facebook Shimmer library, so that library must be on
     * the classpath for this binding to load.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final ViewAnimator switcherInfo;

    @NonNull
    public final LinearLayout cardAllowLocation;

    @NonNull
    public final Button btnEnable;

    @NonNull
    public final FrameLayout layoutInfo;

    @NonNull
    public final ViewAnimator switcher;

    @NonNull
    public final ConstraintLayout layoutTabs;

    @NonNull
    public final TextView txtPhoto;

    @NonNull
    public final TextView txtVideo;

    @NonNull
    public final LinearLayout layoutDuration;

    @NonNull
    public final TextView txtDuration;

    @NonNull
    public final ImageView btnGallery;

    @NonNull
    public final ImageView btnTakePhotoOrVideo;

    @NonNull
    public final ImageView btnSwitch;

    @NonNull
    public final LinearLayout cameraGpsAdContainer;

    @NonNull
    public final ProgressBar progress;

    private CameraGpsActivityMainBinding(@NonNull FrameLayout rootView,
            @NonNull PreviewView viewFinder, @NonNull ImageView imgSettings,
            @NonNull ViewAnimator switcherShimmer,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ViewAnimator switcherInfo,
            @NonNull LinearLayout cardAllowLocation, @NonNull Button btnEnable,
            @NonNull FrameLayout layoutInfo, @NonNull ViewAnimator switcher,
            @NonNull ConstraintLayout layoutTabs, @NonNull TextView txtPhoto,
            @NonNull TextView txtVideo, @NonNull LinearLayout layoutDuration,
            @NonNull TextView txtDuration, @NonNull ImageView btnGallery,
            @NonNull ImageView btnTakePhotoOrVideo, @NonNull ImageView btnSwitch,
            @NonNull LinearLayout cameraGpsAdContainer, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.viewFinder = viewFinder;
        this.imgSettings = imgSettings;
        this.switcherShimmer = switcherShimmer;
        this.shimmerViewContainer = shimmerViewContainer;
        this.switcherInfo = switcherInfo;
        this.cardAllowLocation = cardAllowLocation;
        this.btnEnable = btnEnable;
        this.layoutInfo = layoutInfo;
        this.switcher = switcher;
        this.layoutTabs = layoutTabs;
        this.txtPhoto = txtPhoto;
        this.txtVideo = txtVideo;
        this.layoutDuration = layoutDuration;
        this.txtDuration = txtDuration;
        this.btnGallery = btnGallery;
        this.btnTakePhotoOrVideo = btnTakePhotoOrVideo;
        this.btnSwitch = btnSwitch;
        this.cameraGpsAdContainer = cameraGpsAdContainer;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout params from the XML are not
     * resolved against a parent.
     */
    @NonNull
    public static CameraGpsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but attach set to false lets the inflater make layout params for
     * the root, and addView attaches it afterwards; bind sees the same root either way.
     */
    @NonNull
    public static CameraGpsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.camera_gps_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root from inflate or from any other inflation of this layout; the lookups run in
     * the order below and stop at the first id not found under rootView.
     */
    @NonNull
    public static CameraGpsActivityMainBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // The labeled block lets every failed check jump straight to the error path after it,
        // skipping the return.
        missingId: {
            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }
            id = R.id.img_settings;
            ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgSettings == null) {
                break missingId;
            }
            id = R.id.switcher_shimmer;
            ViewAnimator switcherShimmer = ViewBindings.findChildViewById(rootView, id);
            if (switcherShimmer == null) {
                break missingId;
            }
            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }
            id = R.id.switcher_info;
            ViewAnimator switcherInfo = ViewBindings.findChildViewById(rootView, id);
            if (switcherInfo == null) {
                break missingId;
            }
            id = R.id.card_allow_location;
            LinearLayout cardAllowLocation = ViewBindings.findChildViewById(rootView, id);
            if (cardAllowLocation == null) {
                break missingId;
            }
            id = R.id.btn_enable;
            Button btnEnable = ViewBindings.findChildViewById(rootView, id);
            if (btnEnable == null) {
                break missingId;
            }
            id = R.id.layout_info;
            FrameLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }
            // The gallery binding uses this id too, which is harmless because each lookup searches
            // only this layout's tree; within this tree, though, a duplicate id resolves to
            // whichever match the search meets first.
            id = R.id.switcher;
            ViewAnimator switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }
            id = R.id.layout_tabs;
            ConstraintLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabs == null) {
                break missingId;
            }
            id = R.id.txt_photo;
            TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoto == null) {
                break missingId;
            }
            id = R.id.txt_video;
            TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
            if (txtVideo == null) {
                break missingId;
            }
            id = R.id.layout_duration;
            LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuration == null) {
                break missingId;
            }
            id = R.id.txt_duration;
            TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }
            id = R.id.btn_gallery;
            ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }
            id = R.id.btn_take_photo_or_video;
            ImageView btnTakePhotoOrVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePhotoOrVideo == null) {
                break missingId;
            }
            id = R.id.btn_switch;
            ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }
            id = R.id.camera_gps_ad_container;
            LinearLayout cameraGpsAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraGpsAdContainer == null) {
                break missingId;
            }
            // Last lookup; reaching the return means all nineteen views were found.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a FrameLayout.
            return new CameraGpsActivityMainBinding((FrameLayout) rootView, viewFinder,
                    imgSettings, switcherShimmer, shimmerViewContainer, switcherInfo,
                    cardAllowLocation, btnEnable, layoutInfo, switcher, layoutTabs, txtPhoto,
                    txtVideo, layoutDuration, txtDuration, btnGallery, btnTakePhotoOrVideo,
                    btnSwitch, cameraGpsAdContainer, progress);
        }
        // A failure on R.id.btn_gallery reads as Missing required view with ID:
        // lib.module.cameragps:id/btn_gallery; getResourceName throws Resources.NotFoundException
        // instead if the id is not in the resource table.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
