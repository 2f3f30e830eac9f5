/*
 * Binds the activity_wound_work_sheet layout, exposing its ConstraintLayout root and one
 * FrameLayout child as fields. inflate builds the tree, optionally adds it to a parent and then
 * calls bind. bind either returns the binding or throws a NullPointerException naming the missing
 * child.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Creates a binding object for the correlating layout xml
 */
@SuppressWarnings("ALL")
public final class ActivityWoundWorkSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the ID fragment_container_view that bind searches for.
   */
  @NonNull
  public final FrameLayout fragmentContainerView;

  private ActivityWoundWorkSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWoundWorkSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWoundWorkSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wound_work_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWoundWorkSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only fragment_container_view is required; if it is absent, id records it and the labeled
      // break skips the constructor call.
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.fragment_container_view);
      if (fragmentContainerView == null) {
        id = R.id.fragment_container_view;
        break missingId;
      }
      return new ActivityWoundWorkSheetBinding((ConstraintLayout) rootView, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
