/*
 * Binds the offline indicator layout: a ConstraintLayout root with an offlineBanner LinearLayout
 * and its offlineBannerText. The root is exposed twice, through getRoot() and through
 * offlineIndicatorLayout, and both are the same object. bind checks the banner, then its text, and
 * throws naming the first one missing. LayoutPatientDetailBinding calls it for its optional
 * offline view.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutOfflineIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout offlineBanner;

  @NonNull
  public final TextView offlineBannerText;

  /**
   * Same object as rootView, reachable here without calling getRoot().
   */
  @NonNull
  public final ConstraintLayout offlineIndicatorLayout;

  private LayoutOfflineIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout offlineBanner, @NonNull TextView offlineBannerText,
      @NonNull ConstraintLayout offlineIndicatorLayout) {
    this.rootView = rootView;
    this.offlineBanner = offlineBanner;
    this.offlineBannerText = offlineBannerText;
    this.offlineIndicatorLayout = offlineIndicatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root, but the inflater does not attach it.
    // addView attaches it when asked, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_offline_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The banner is checked before its text. Whichever lookup fails first leaves its id in id for
    // the message below.
    missingId: {
      id = R.id.offlineBanner;
      LinearLayout offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.offlineBannerText;
      TextView offlineBannerText = ViewBindings.findChildViewById(rootView, id);
      if (offlineBannerText == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a root of the wrong type yields
      // ClassCastException only once the children have been found.
      ConstraintLayout offlineIndicatorLayout = (ConstraintLayout) rootView;

      return new LayoutOfflineIndicatorBinding((ConstraintLayout) rootView, offlineBanner,
          offlineBannerText, offlineIndicatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
