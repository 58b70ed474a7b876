/*
 * Gives typed access to the wc_offline_maps_fragment_item layout: a RelativeLayout root with the
 * item_poi_image image and a title text view. inflate creates the tree and bind resolves both
 * children by ID, so callers read the views from fields instead of searching the tree themselves.
 */
package lib.module.wcofflinemaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.wcofflinemaps.R;

public final class WcOfflineMapsFragmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPoiImage;

  @NonNull
  public final TextView title;

  private WcOfflineMapsFragmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPoiImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemPoiImage = itemPoiImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcOfflineMapsFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcOfflineMapsFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wc_offline_maps_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcOfflineMapsFragmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that on break it holds the ID that failed;
    // item_poi_image is checked before title.
    missingId: {
      id = R.id.item_poi_image;
      ImageView itemPoiImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPoiImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found here; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new WcOfflineMapsFragmentItemBinding((RelativeLayout) rootView, itemPoiImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a missing title yields one
    // ending in id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
