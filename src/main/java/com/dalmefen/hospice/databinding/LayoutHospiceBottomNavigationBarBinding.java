/*
 * Gives typed access to the bottom navigation bar layout: a ConstraintLayout root containing one
 * BottomNavigationView. inflate builds the tree and passes it to bind. bind looks up that single
 * child and throws a NullPointerException naming its id when it is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class LayoutHospiceBottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  private LayoutHospiceBottomNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHospiceBottomNavigationBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHospiceBottomNavigationBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up layout params from parent. The
    // explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hospice_bottom_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHospiceBottomNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so the exception after the block can name the view that was not
    // found.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LayoutHospiceBottomNavigationBarBinding((ConstraintLayout) rootView,
          bottomNavigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
