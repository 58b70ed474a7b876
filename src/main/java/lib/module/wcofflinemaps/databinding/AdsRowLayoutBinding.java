/*
 * Wraps the ads_row_layout layout in a typed holder: inflate turns the resource into a view tree
 * and passes it to bind, which builds the object around the root LinearLayout.
 */
package lib.module.wcofflinemaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.module.wcofflinemaps.R;

public final class AdsRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nativeSmallListLayout;

  private AdsRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nativeSmallListLayout) {
    this.rootView = rootView;
    this.nativeSmallListLayout = nativeSmallListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ads_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsRowLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is used as nativeSmallListLayout, so both fields refer to the same view; a
    // root that is not a LinearLayout fails this cast with ClassCastException.
    LinearLayout nativeSmallListLayout = (LinearLayout) rootView;

    return new AdsRowLayoutBinding((LinearLayout) rootView, nativeSmallListLayout);
  }
}
