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

/**
 * A view binding for ActivityTaskDetailEdit
 * A public static method inflate(android.view.LayoutInflater) to inflate and bind the objects for the layout file
 * A public static method inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) to include inflation into a ViewGroup and bind to the objects
 * A public static method bind(android.view.View) to bind to objects contained within an already-inflated view tree
 */
public final class ActivityTaskDetailEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the fragment container is bound. Views inside the fragment are not part of this binding.
   */
  @NonNull
  public final FragmentContainerView taskDetailFragmentContainer;

  private ActivityTaskDetailEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView taskDetailFragmentContainer) {
    this.rootView = rootView;
    this.taskDetailFragmentContainer = taskDetailFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivityTaskDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. It must be non-null when attachToParent is true, or
   * addView throws.
   */
  @NonNull
  public static ActivityTaskDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_detail_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailEditBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup. The labeled block lets the shared error path after it report the
    // id.
    missingId: {
      id = R.id.taskDetailFragmentContainer;
      FragmentContainerView taskDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailFragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTaskDetailEditBinding((ConstraintLayout) rootView,
          taskDetailFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
