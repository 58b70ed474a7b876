/*
 * Binds the result list layout: a LinearLayout root with the MaterialButton imgOnMap and the
 * RecyclerView list. inflate always delegates to bind, which finds img_on_map and then list by ID
 * and builds the binding only when both exist; otherwise it throws NullPointerException with the
 * first missing ID's resource name.
 */
package lib.module.wcofflinemaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.module.wcofflinemaps.R;

/**
 * The travel guide's result list and its view-on-map button.
 */
public final class WcOfflineMapsLayoutPoiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton imgOnMap;

  @NonNull
  public final RecyclerView list;

  private WcOfflineMapsLayoutPoiListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton imgOnMap, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.imgOnMap = imgOnMap;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcOfflineMapsLayoutPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcOfflineMapsLayoutPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it, not the parent, is returned; attachToParent true then
    // adds it by hand and fails on a null parent.
    View root = inflater.inflate(R.layout.wc_offline_maps_layout_poi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcOfflineMapsLayoutPoiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_on_map;
      // The view with img_on_map must be a MaterialButton, since the found view is cast to the
      // declared type.
      MaterialButton imgOnMap = ViewBindings.findChildViewById(rootView, id);
      if (imgOnMap == null) {
        break missingId;
      }

      // R.id.list is shared with the category panel binding, so bind needs this layout's own root.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new WcOfflineMapsLayoutPoiListBinding((LinearLayout) rootView, imgOnMap, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
