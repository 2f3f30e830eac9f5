/*
 * Wraps the route-map screen: a CoordinatorLayout root that contains two included sub-layouts, the
 * bottom sheet and the loading bar. bind finds each include's root view by id and hands it to that
 * sub-layout's own binding. A missing child inside the bottom sheet therefore fails in its nested
 * bind before the loading bar is even looked up. The inflate overloads inflate the layout and then
 * delegate to bind.
 */
package com.dalmefen.routing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.routing.R;

public final class ActivityVisitsRouteMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the bottom-sheet include; the sheet's views are reached through this field
   * and not directly on this class.
   */
  @NonNull
  public final BottomsheetLayoutBinding bottomsheetDialogRoute;

  @NonNull
  public final LoadingBarLayoutBinding loadingBar;

  private ActivityVisitsRouteMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomsheetLayoutBinding bottomsheetDialogRoute,
      @NonNull LoadingBarLayoutBinding loadingBar) {
    this.rootView = rootView;
    this.bottomsheetDialogRoute = bottomsheetDialogRoute;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitsRouteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitsRouteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visits_route_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitsRouteMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomsheetDialogRoute;
      View bottomsheetDialogRoute = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDialogRoute == null) {
        break missingId;
      }
      // Any missing view inside the bottom sheet throws here from BottomsheetLayoutBinding.bind,
      // so in that case the loadingBar include is never checked.
      BottomsheetLayoutBinding binding_bottomsheetDialogRoute = BottomsheetLayoutBinding.bind(bottomsheetDialogRoute);

      id = R.id.loadingBar;
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      LoadingBarLayoutBinding binding_loadingBar = LoadingBarLayoutBinding.bind(loadingBar);

      return new ActivityVisitsRouteMapBinding((CoordinatorLayout) rootView,
          binding_bottomsheetDialogRoute, binding_loadingBar);
    }
    // getResourceName turns the int left in id into its package:type/entry name for the message;
    // if both includes are missing, it names bottomsheetDialogRoute, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
