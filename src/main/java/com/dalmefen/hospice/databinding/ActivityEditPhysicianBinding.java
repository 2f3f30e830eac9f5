/*
 * Gives typed access to the edit-physician screen's fragment host and toolbar alongside the root
 * ConstraintLayout. Both inflate overloads inflate the layout without letting the inflater attach
 * it, optionally add it to the parent, then call bind. bind looks up the fragment container first
 * and then the toolbar, and stops at the first one missing.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityEditPhysicianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolBar;

  private ActivityEditPhysicianBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhysicianBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhysicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_physician, parent, false);
    if (attachToParent) {
      // This call is reached only when attachToParent is true, and it throws if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhysicianBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching. A break therefore leaves id equal to the view that
    // was not found, and the message after the block names it.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Both views have been found when this line runs; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityEditPhysicianBinding((ConstraintLayout) rootView, fragmentContainer,
          toolBar);
    }
    // Converts the failing numeric ID into its resource name, so the NullPointerException
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
