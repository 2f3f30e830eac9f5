/*
 * Gives typed access to the ratings gauge layout, which has no required child views, so the
 * binding holds only its LinearLayout root. inflate always inflates unattached, adds the root to
 * the parent when asked, and calls bind, which wraps the root.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.hospice.R;

public final class LayoutRatingsGaugeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutRatingsGaugeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingsGaugeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingsGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ratings_gauge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingsGaugeBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check bind can make is that the root itself was
    // passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root to be a LinearLayout, and getRoot returns that same
    // object.
    return new LayoutRatingsGaugeBinding((LinearLayout) rootView);
  }
}
