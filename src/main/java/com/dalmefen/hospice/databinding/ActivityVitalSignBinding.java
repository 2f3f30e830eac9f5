/*
 * Binds the activity_vital_sign layout: a RelativeLayout root holding a nested loading view, a
 * TabLayout and a FrameLayout container, each exposed as a typed field. inflate creates the tree
 * without attaching it, adds it to the parent only when asked, then hands it to bind. bind looks
 * up each child in a fixed order and either returns a complete binding or throws, naming the first
 * absent ID.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Creates a binding object for the correlating layout xml
 */
@SuppressWarnings("ALL")
public final class ActivityVitalSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a raw view; when this class is bound, that class's own bind
   * runs on the included view.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout vitalSignFragmentContainer;

  private ActivityVitalSignBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout vitalSignFragmentContainer) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.tabLayout = tabLayout;
    this.vitalSignFragmentContainer = vitalSignFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVitalSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVitalSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so when attachToParent is true the parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_vital_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVitalSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View hLoader = ViewBindings.findChildViewById(rootView, R.id.hLoader);
      if (hLoader == null) {
        id = R.id.hLoader;
        break missingId;
      }
      // The hLoader view goes to LayoutHospiceLoadingBinding.bind before tabLayout is looked up,
      // so an exception from that call leaves this method before the remaining checks run.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      FrameLayout vitalSignFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.vitalSignFragmentContainer);
      if (vitalSignFragmentContainer == null) {
        id = R.id.vitalSignFragmentContainer;
        break missingId;
      }
      return new ActivityVitalSignBinding((RelativeLayout) rootView, binding_hLoader, tabLayout,
          vitalSignFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
