/*
 * Binds the category panel layout: a LinearLayout root with the search field editText and the
 * RecyclerView list. Both inflate overloads end in bind, which looks the children up in order and
 * throws NullPointerException naming the first missing ID.
 */
package lib.module.wcofflinemaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.wcofflinemaps.R;

/**
 * The travel guide's category panel: a search field and the categories.
 */
public final class WcOfflineMapsLayoutPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView list;

  private WcOfflineMapsLayoutPoiBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.editText = editText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcOfflineMapsLayoutPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcOfflineMapsLayoutPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the panel root comes back; with attachToParent true it is
    // added by hand, which throws on a null parent.
    View root = inflater.inflate(R.layout.wc_offline_maps_layout_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcOfflineMapsLayoutPoiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // WcOfflineMapsLayoutPoiListBinding also binds R.id.list, so this must be called on the
      // panel's own root to find this panel's list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException.
      return new WcOfflineMapsLayoutPoiBinding((LinearLayout) rootView, editText, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
