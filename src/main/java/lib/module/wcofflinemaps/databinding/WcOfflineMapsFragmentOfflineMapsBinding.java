/*
 * Binds the offline-maps fragment layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up 21 descendant views by id in
 * a fixed order and passes them to the private constructor. The result is either a fully populated
 * instance or a NullPointerException naming the first id that was not found, so every public field
 * of an existing instance is non-null. Fields are final, so they stay tied to the views found when
 * bind ran, and inflating again yields a separate instance.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import lib.module.wcofflinemaps.R;

import org.osmdroid.views.MapView;

public final class WcOfflineMapsFragmentOfflineMapsBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot. bind casts it to ConstraintLayout, so a
   * layout with a different root type fails at that cast with ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackSearchLayout;

  @NonNull
  public final AppCompatButton btnMapDownload;

  /**
   * Typed AppCompatEditText, the same type as edittextMapSearch, so despite its name it is an
   * editable text field, not a button class.
   */
  @NonNull
  public final AppCompatEditText btnMapSearch;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final FrameLayout circleLayout;

  @NonNull
  public final AppCompatEditText edittextMapSearch;

  @NonNull
  public final ImageButton imgMapLocation;

  @NonNull
  public final ImageView imgMapTopbar;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutBottomControls;

  @NonNull
  public final MaterialCardView layoutNavigationInfo;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView locationPermissionAlert;

  /**
   * The osmdroid map is held only as a reference; this class does not configure it or drive its
   * lifecycle.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final RecyclerView recyclerRecentSearches;

  @NonNull
  public final TextView textI;

  @NonNull
  public final TextView txtRecentSearches;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null. Several parameters share a type (three TextViews, three ImageButtons, two
   * RelativeLayouts, two AppCompatEditTexts), so swapping same-typed arguments in the call from
   * bind would still compile but point fields at the wrong views.
   */
  private WcOfflineMapsFragmentOfflineMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackSearchLayout, @NonNull AppCompatButton btnMapDownload,
      @NonNull AppCompatEditText btnMapSearch, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull FrameLayout circleLayout,
      @NonNull AppCompatEditText edittextMapSearch, @NonNull ImageButton imgMapLocation,
      @NonNull ImageView imgMapTopbar, @NonNull LinearLayout layoutAds,
      @NonNull ConstraintLayout layoutBottomControls,
      @NonNull MaterialCardView layoutNavigationInfo, @NonNull RelativeLayout layoutSearch,
      @NonNull RelativeLayout layoutToolbar, @NonNull AppCompatTextView locationPermissionAlert,
      @NonNull MapView mapview, @NonNull ProgressBar progressHorizontal,
      @NonNull RecyclerView recyclerRecentSearches, @NonNull TextView textI,
      @NonNull TextView txtRecentSearches, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBackSearchLayout = btnBackSearchLayout;
    this.btnMapDownload = btnMapDownload;
    this.btnMapSearch = btnMapSearch;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.circleLayout = circleLayout;
    this.edittextMapSearch = edittextMapSearch;
    this.imgMapLocation = imgMapLocation;
    this.imgMapTopbar = imgMapTopbar;
    this.layoutAds = layoutAds;
    this.layoutBottomControls = layoutBottomControls;
    this.layoutNavigationInfo = layoutNavigationInfo;
    this.layoutSearch = layoutSearch;
    this.layoutToolbar = layoutToolbar;
    this.locationPermissionAlert = locationPermissionAlert;
    this.mapview = mapview;
    this.progressHorizontal = progressHorizontal;
    this.recyclerRecentSearches = recyclerRecentSearches;
    this.textI = textI;
    this.txtRecentSearches = txtRecentSearches;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the stored root on every call with no new lookup, which satisfies ViewBinding for code
   * that only needs the top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * parameters from a container and the caller must add it somewhere.
   */
  @NonNull
  public static WcOfflineMapsFragmentOfflineMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcOfflineMapsFragmentOfflineMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the layout's root, and bind would then search from the wrong view; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.wc_offline_maps_fragment_offline_maps, parent, false);
    // Attaching needs a non-null parent. The root is added as that parent's last child before any
    // of its views are looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcOfflineMapsFragmentOfflineMapsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and success returns
    // from inside it, so code after the block runs only on failure. id is reassigned before each
    // lookup, so after a break it holds exactly the id that was not found.
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. For example, if btn_map_search is absent, the first two lookups succeed, id holds
      // R.id.btn_map_search at the break, and the message ends in id/btn_map_search.
      id = R.id.btn_back_search_layout;
      ImageView btnBackSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearchLayout == null) {
        break missingId;
      }

      id = R.id.btn_map_download;
      AppCompatButton btnMapDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnMapDownload == null) {
        break missingId;
      }

      id = R.id.btn_map_search;
      AppCompatEditText btnMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnMapSearch == null) {
        break missingId;
      }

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

      id = R.id.edittext_map_search;
      AppCompatEditText edittextMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextMapSearch == null) {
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

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_bottom_controls;
      ConstraintLayout layoutBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControls == null) {
        break missingId;
      }

      id = R.id.layout_navigation_info;
      MaterialCardView layoutNavigationInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigationInfo == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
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

      id = R.id.recycler_recent_searches;
      RecyclerView recyclerRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentSearches == null) {
        break missingId;
      }

      id = R.id.text_i;
      TextView textI = ViewBindings.findChildViewById(rootView, id);
      if (textI == null) {
        break missingId;
      }

      id = R.id.txt_recent_searches;
      TextView txtRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentSearches == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeeded, so no constructor argument is null; the cast
      // assumes the root view is a ConstraintLayout.
      return new WcOfflineMapsFragmentOfflineMapsBinding((ConstraintLayout) rootView,
          btnBackSearchLayout, btnMapDownload, btnMapSearch, btnZoomIn, btnZoomOut, circleLayout,
          edittextMapSearch, imgMapLocation, imgMapTopbar, layoutAds, layoutBottomControls,
          layoutNavigationInfo, layoutSearch, layoutToolbar, locationPermissionAlert, mapview,
          progressHorizontal, recyclerRecentSearches, textI, txtRecentSearches, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the view the layout lacks instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance and need
    // no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
