/*
 * Wraps the visit-list screen layout, whose root must be a CoordinatorLayout holding a
 * RecyclerView with id visitRecyclerView. Both inflate overloads build the view tree and end in
 * bind, or a caller can pass an existing view to bind directly. bind checks the required child and
 * then returns a binding that exposes the root and the list.
 */
package com.dalmefen.routing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.routing.R;

public final class ActivityVisitListBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the passed view to this
   * type, so any other root type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView visitRecyclerView;

  private ActivityVisitListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView visitRecyclerView) {
    this.rootView = rootView;
    this.visitRecyclerView = visitRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent; when attachToParent is set, the root is added to parent afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.visitRecyclerView;
      RecyclerView visitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (visitRecyclerView == null) {
        break missingId;
      }

      return new ActivityVisitListBinding((CoordinatorLayout) rootView, visitRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
