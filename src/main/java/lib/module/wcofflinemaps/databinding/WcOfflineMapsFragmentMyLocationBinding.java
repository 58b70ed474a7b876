/*
 * Gives typed access to the wc_offline_maps_fragment_my_location layout: a ConstraintLayout root
 * holding an osmdroid MapView, zoom-in and zoom-out image buttons, a FrameLayout circleLayout and
 * a text view textI. inflate builds the view tree and hands it to bind, which resolves the five
 * children by ID in a fixed order. A binding exists only with all five present, so its fields need
 * no null checks; a missing view stops construction with a NullPointerException.
 */
package lib.module.wcofflinemaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.wcofflinemaps.R;

import org.osmdroid.views.MapView;

public final class WcOfflineMapsFragmentMyLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final FrameLayout circleLayout;

  /**
   * The osmdroid map widget is held as it appears in the layout; nothing in this class configures
   * it.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final TextView textI;

  private WcOfflineMapsFragmentMyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnZoomIn, @NonNull ImageButton btnZoomOut,
      @NonNull FrameLayout circleLayout, @NonNull MapView mapview, @NonNull TextView textI) {
    this.rootView = rootView;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.circleLayout = circleLayout;
    this.mapview = mapview;
    this.textI = textI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcOfflineMapsFragmentMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcOfflineMapsFragmentMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually keeps the returned binding's root as
    // the inflated layout rather than the parent, which inflate would return if it attached the
    // view itself.
    View root = inflater.inflate(R.layout.wc_offline_maps_fragment_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcOfflineMapsFragmentMyLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups share one id variable; for example, if only mapview is absent, the first three
    // succeed, id is left at R.id.mapview and text_i is never searched.
    missingId: {
      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.circle_layout;
      FrameLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.text_i;
      TextView textI = ViewBindings.findChildViewById(rootView, id);
      if (textI == null) {
        break missingId;
      }

      // All five children were found; the root is cast to ConstraintLayout, throwing
      // ClassCastException if the layout's root is another type.
      return new WcOfflineMapsFragmentMyLocationBinding((ConstraintLayout) rootView, btnZoomIn,
          btnZoomOut, circleLayout, mapview, textI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
