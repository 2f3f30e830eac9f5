/*
 * Wraps the dashboard layout's view tree in typed references, so callers reach its views without
 * looking them up by ID. Callers get an instance from either inflate overload or from bind on an
 * existing tree. Both paths end in bind, which resolves every required child and passes them to
 * the private constructor. Two of the fields are bindings for included sub-layouts, so their inner
 * views are reached through those objects. If any required child is absent, bind throws rather
 * than returning a partial binding.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHospiceBottomNavigationBarBinding bottomNavigationLayout;

  @NonNull
  public final Button btnRouteVisits;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceBottomNavigationBarBinding bottomNavigationLayout,
      @NonNull Button btnRouteVisits, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LayoutHospiceLoadingBinding hLoader) {
    this.rootView = rootView;
    this.bottomNavigationLayout = bottomNavigationLayout;
    this.btnRouteVisits = btnRouteVisits;
    this.fragmentContainer = fragmentContainer;
    this.hLoader = hLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the inflated tree, which callers hand to setContentView or add to a
    // container themselves.
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent only supplies
    // layout params here, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. On the first null result, the break jumps past the
    // return to the throw below, which then reports exactly that ID.
    missingId: {
      View bottomNavigationLayout;
      id = R.id.bottomNavigationLayout;
      bottomNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLayout == null) {
        break missingId;
      }
      // The included sub-layout's root is wrapped in its own binding, so its inner views are
      // resolved by that nested bind call rather than here.
      LayoutHospiceBottomNavigationBarBinding binding_bottomNavigationLayout = LayoutHospiceBottomNavigationBarBinding.bind(bottomNavigationLayout);

      id = R.id.btnRouteVisits;
      Button btnRouteVisits = ViewBindings.findChildViewById(rootView, id);
      if (btnRouteVisits == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityDashboardBinding((ConstraintLayout) rootView,
          binding_bottomNavigationLayout, btnRouteVisits, fragmentContainer, binding_hLoader);
    }
    // Example message: "Missing required view with ID: com.dalmefen.hospice:id/btnRouteVisits".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
