/*
 * Binds the camera_gps_activity_preview layout into one object that holds its root FrameLayout and
 * eleven required child views, so callers reach them as typed fields instead of repeated id
 * lookups. Either inflate overload creates the view tree and hands it to bind. bind resolves every
 * id in a fixed order and builds the instance only when all of them are found. It can also be
 * called directly on a tree inflated elsewhere. The finished instance holds final references, and
 * a missing view or a wrong root type fails at bind time rather than on later use of a field.
 */
package lib.module.cameragps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.cameragps.R;

/**
 * Typed access to the views of camera_gps_activity_preview, whose root must be a FrameLayout.
 */
public final class CameraGpsActivityPreviewBinding implements ViewBinding {

    /**
     * Kept private and returned through getRoot, whose return type narrows the View declared by
     * ViewBinding to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is final and non-null once bind succeeds, because bind never passes null
     * to the constructor.
     */
    @NonNull
    public final ViewAnimator switcher;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final FrameLayout layoutVideo;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ViewAnimator switcherSound;

    @NonNull
    public final ImageView imgSoundActive;

    @NonNull
    public final ImageView imgSoundPassive;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final Button btnNext;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found in the layout.
     */
    private CameraGpsActivityPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull ViewAnimator switcher, @NonNull ImageView imgPreview,
            @NonNull FrameLayout layoutVideo, @NonNull VideoView videoView,
            @NonNull ImageView imgPlay, @NonNull ViewAnimator switcherSound,
            @NonNull ImageView imgSoundActive, @NonNull ImageView imgSoundPassive,
            @NonNull ProgressBar progress, @NonNull Button btnRetry, @NonNull Button btnNext) {
        this.rootView = rootView;
        this.switcher = switcher;
        this.imgPreview = imgPreview;
        this.layoutVideo = layoutVideo;
        this.videoView = videoView;
        this.imgPlay = imgPlay;
        this.switcherSound = switcherSound;
        this.imgSoundActive = imgSoundActive;
        this.imgSoundPassive = imgSoundPassive;
        this.progress = progress;
        this.btnRetry = btnRetry;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraGpsActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the inflater returns the layout's own root
     * rather than the parent, which is what bind needs; parent only supplies layout params, and
     * the explicit addView does the attaching.
     */
    @NonNull
    public static CameraGpsActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.camera_gps_activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the ids in declaration order and reports only the first missing one; for example,
     * if img_preview is absent, id still equals R.id.img_preview when the break runs, so later ids
     * are never looked up and the exception names img_preview.
     */
    @NonNull
    public static CameraGpsActivityPreviewBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Every break leaves this labeled block and skips the return, so reaching the code after
        // it always means some lookup returned null.
        missingId: {
            id = R.id.switcher;
            ViewAnimator switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }
            id = R.id.img_preview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            id = R.id.layout_video;
            FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideo == null) {
                break missingId;
            }
            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            id = R.id.img_play;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }
            id = R.id.switcher_sound;
            ViewAnimator switcherSound = ViewBindings.findChildViewById(rootView, id);
            if (switcherSound == null) {
                break missingId;
            }
            id = R.id.img_sound_active;
            ImageView imgSoundActive = ViewBindings.findChildViewById(rootView, id);
            if (imgSoundActive == null) {
                break missingId;
            }
            id = R.id.img_sound_passive;
            ImageView imgSoundPassive = ViewBindings.findChildViewById(rootView, id);
            if (imgSoundPassive == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a FrameLayout.
            return new CameraGpsActivityPreviewBinding((FrameLayout) rootView, switcher,
                    imgPreview, layoutVideo, videoView, imgPlay, switcherSound, imgSoundActive,
                    imgSoundPassive, progress, btnRetry, btnNext);
        }
        // getResourceName turns the numeric id into its readable resource name for the message; a
        // NullPointerException is thrown instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
