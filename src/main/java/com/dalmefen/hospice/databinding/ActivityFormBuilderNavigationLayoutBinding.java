/*
 * Exposes the form builder navigation layout's single fragment host along with its
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which returns a binding
 * only when the fragment container is present and otherwise throws naming its ID.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityFormBuilderNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityFormBuilderNavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBuilderNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload supplies a null parent and no attach, so the caller must place the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBuilderNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_form_builder_navigation_layout, parent, false);
    if (attachToParent) {
      // This call is reached only when attachToParent is true, and a null parent then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBuilderNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, a break here always leaves id as R.id.fragmentContainer for the
      // message below.
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityFormBuilderNavigationLayoutBinding((ConstraintLayout) rootView,
          fragmentContainer);
    }
    // The numeric ID is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
