/*
 * Binds one recent search row, a LinearLayout root holding the text view txt. inflate always ends
 * in bind, which finds txt by ID and throws NullPointerException naming that ID if it is absent,
 * so the layout must keep it.
 */
package lib.module.wcofflinemaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.wcofflinemaps.R;

/**
 * One row of the recent searches.
 */
public final class WcOfflineMapsLayoutItemRecentSearchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txt;

  private WcOfflineMapsLayoutItemRecentSearchesBinding(@NonNull LinearLayout rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcOfflineMapsLayoutItemRecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcOfflineMapsLayoutItemRecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root; it is added to parent only on
    // request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.wc_offline_maps_layout_item_recent_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcOfflineMapsLayoutItemRecentSearchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.txt is one app-wide number, so the search is limited to this row's subtree.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new WcOfflineMapsLayoutItemRecentSearchesBinding((LinearLayout) rootView, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
