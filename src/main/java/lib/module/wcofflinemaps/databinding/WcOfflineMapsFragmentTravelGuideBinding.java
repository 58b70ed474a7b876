/*
 * Binds the travel-guide fragment layout to typed view references. inflate builds the view tree
 * from the layout resource, and bind resolves 21 ids in a fixed order; two of them are included
 * sub-layouts that are wrapped in their own binding classes rather than kept as plain views. The
 * private constructor receives only values that passed those checks, so every public field of an
 * existing instance is non-null and fixed. If an id cannot be found, binding ends with a
 * NullPointerException that names it, not with a partial instance.
 */
package lib.module.wcofflinemaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.module.wcofflinemaps.R;

import org.osmdroid.views.MapView;

public final class WcOfflineMapsFragmentTravelGuideBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts it to ConstraintLayout, so a
   * different root type fails at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final FrameLayout circleLayout;

  /**
   * Found by a separate id, circle_layout_2, so it is a different view from circleLayout even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout circleLayout2;

  @NonNull
  public final ImageView cursor;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageButton imgMapLocation;

  @NonNull
  public final ImageView imgMapTopbar;

  @NonNull
  public final MaterialButton imgOnList;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through this object's own fields. bind creates it from the view whose id is
   * include_poi_layout.
   */
  @NonNull
  public final WcOfflineMapsLayoutPoiBinding includePoiLayout;

  @NonNull
  public final WcOfflineMapsLayoutPoiListBinding includePoiListLayout;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutZoom;

  @NonNull
  public final AppCompatTextView locationPermissionAlert;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final RelativeLayout rlInclude;

  @NonNull
  public final TextView textI;

  /**
   * Typed ImageView, unlike textI, which is a TextView; casting it to a TextView would fail.
   */
  @NonNull
  public final ImageView textI2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind. Same-typed parameters sit next to each other here
   * (two ImageButtons, two FrameLayouts, three ImageViews in a row), so argument order must match
   * the call in bind exactly.
   */
  private WcOfflineMapsFragmentTravelGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnZoomIn, @NonNull ImageButton btnZoomOut,
      @NonNull FrameLayout circleLayout, @NonNull FrameLayout circleLayout2,
      @NonNull ImageView cursor, @NonNull ImageView imgClose,
      @NonNull ImageButton imgMapLocation, @NonNull ImageView imgMapTopbar,
      @NonNull MaterialButton imgOnList, @NonNull WcOfflineMapsLayoutPoiBinding includePoiLayout,
      @NonNull WcOfflineMapsLayoutPoiListBinding includePoiListLayout,
      @NonNull LinearLayout layoutControl, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout layoutZoom, @NonNull AppCompatTextView locationPermissionAlert,
      @NonNull MapView mapview, @NonNull ProgressBar progressHorizontal,
      @NonNull RelativeLayout rlInclude, @NonNull TextView textI, @NonNull ImageView textI2,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.circleLayout = circleLayout;
    this.circleLayout2 = circleLayout2;
    this.cursor = cursor;
    this.imgClose = imgClose;
    this.imgMapLocation = imgMapLocation;
    this.imgMapTopbar = imgMapTopbar;
    this.imgOnList = imgOnList;
    this.includePoiLayout = includePoiLayout;
    this.includePoiListLayout = includePoiListLayout;
    this.layoutControl = layoutControl;
    this.layoutToolbar = layoutToolbar;
    this.layoutZoom = layoutZoom;
    this.locationPermissionAlert = locationPermissionAlert;
    this.mapview = mapview;
    this.progressHorizontal = progressHorizontal;
    this.rlInclude = rlInclude;
    this.textI = textI;
    this.textI2 = textI2;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the stored root without a new lookup, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attach; the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static WcOfflineMapsFragmentTravelGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcOfflineMapsFragmentTravelGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not the parent. The
    // optional attach is done explicitly below, before bind runs.
    View root = inflater.inflate(R.layout.wc_offline_maps_fragment_travel_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcOfflineMapsFragmentTravelGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it. id is updated
    // before every lookup, so after a break it holds the id that failed.
    missingId: {
      // Order matters for the message. For example, if img_close is missing, the first five
      // lookups pass, id holds R.id.img_close at the break, and the exception text ends in
      // id/img_close.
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

      id = R.id.circle_layout_2;
      FrameLayout circleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout2 == null) {
        break missingId;
      }

      id = R.id.cursor;
      ImageView cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_map_location;
      ImageButton imgMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMapLocation == null) {
        break missingId;
      }

      id = R.id.img_map_topbar;
      ImageView imgMapTopbar = ViewBindings.findChildViewById(rootView, id);
      if (imgMapTopbar == null) {
        break missingId;
      }

      id = R.id.img_on_list;
      MaterialButton imgOnList = ViewBindings.findChildViewById(rootView, id);
      if (imgOnList == null) {
        break missingId;
      }

      id = R.id.include_poi_layout;
      // The include's root is fetched as a plain View, because only the nested binding class needs
      // its concrete type.
      View includePoiLayout = ViewBindings.findChildViewById(rootView, id);
      if (includePoiLayout == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence, before layout_control is looked
      // up; during that call id still holds R.id.include_poi_layout.
      WcOfflineMapsLayoutPoiBinding binding_includePoiLayout = WcOfflineMapsLayoutPoiBinding.bind(includePoiLayout);

      id = R.id.include_poi_list_layout;
      View includePoiListLayout = ViewBindings.findChildViewById(rootView, id);
      if (includePoiListLayout == null) {
        break missingId;
      }
      // Same pattern as the first include. The POI list binding is built before the remaining ids
      // of this layout are checked.
      WcOfflineMapsLayoutPoiListBinding binding_includePoiListLayout = WcOfflineMapsLayoutPoiListBinding.bind(includePoiListLayout);

      id = R.id.layout_control;
      LinearLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_zoom;
      LinearLayout layoutZoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoom == null) {
        break missingId;
      }

      id = R.id.location_permission_alert;
      AppCompatTextView locationPermissionAlert = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionAlert == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.rl_include;
      RelativeLayout rlInclude = ViewBindings.findChildViewById(rootView, id);
      if (rlInclude == null) {
        break missingId;
      }

      id = R.id.text_i;
      TextView textI = ViewBindings.findChildViewById(rootView, id);
      if (textI == null) {
        break missingId;
      }

      id = R.id.text_i_2;
      // Looked up as an ImageView despite the field's name; the layout must declare this id on an
      // image view, or the assignment fails with ClassCastException.
      ImageView textI2 = ViewBindings.findChildViewById(rootView, id);
      if (textI2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, with the two nested bindings passed in place of
      // their include views.
      return new WcOfflineMapsFragmentTravelGuideBinding((ConstraintLayout) rootView, btnZoomIn,
          btnZoomOut, circleLayout, circleLayout2, cursor, imgClose, imgMapLocation, imgMapTopbar,
          imgOnList, binding_includePoiLayout, binding_includePoiListLayout, layoutControl,
          layoutToolbar, layoutZoom, locationPermissionAlert, mapview, progressHorizontal,
          rlInclude, textI, textI2, txtTitle);
    }
    // Converts the failed numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
