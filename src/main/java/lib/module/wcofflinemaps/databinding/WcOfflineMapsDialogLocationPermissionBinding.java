/*
 * Gives typed access to the wc_offline_maps_dialog_location_permission layout, holding its
 * ConstraintLayout root, the btn_yes text view and the exit image. The two inflate overloads build
 * the view tree and delegate to bind, which stops with a NullPointerException naming the first ID
 * it cannot find.
 */
package lib.module.wcofflinemaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.wcofflinemaps.R;

public final class WcOfflineMapsDialogLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final AppCompatImageView exit;

  private WcOfflineMapsDialogLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnYes, @NonNull AppCompatImageView exit) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.exit = exit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcOfflineMapsDialogLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcOfflineMapsDialogLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters during inflation; the view is attached by the
    // explicit addView below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wc_offline_maps_dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcOfflineMapsDialogLocationPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run btn_yes first, then exit; if both are absent the error names btn_yes, since
      // the first failure ends the search.
      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      return new WcOfflineMapsDialogLocationPermissionBinding((ConstraintLayout) rootView, btnYes,
          exit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
