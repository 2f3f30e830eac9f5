/*
 * Binds the two views of the fragment_schedule_list layout: a RecyclerView and a TextView. inflate
 * creates the layout and passes its root to bind, which looks up both by ID and throws a
 * NullPointerException naming the first one not found.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentScheduleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noTasksFoundText;

  @NonNull
  public final RecyclerView scheduleListRecyclerView;

  private FragmentScheduleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noTasksFoundText, @NonNull RecyclerView scheduleListRecyclerView) {
    this.rootView = rootView;
    this.noTasksFoundText = noTasksFoundText;
    this.scheduleListRecyclerView = scheduleListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Only a break can pass the end of this block, so the throw after it runs solely for a missing
    // view.
    missingId: {
      id = R.id.noTasksFoundText;
      TextView noTasksFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noTasksFoundText == null) {
        break missingId;
      }

      id = R.id.scheduleListRecyclerView;
      RecyclerView scheduleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentScheduleListBinding((ConstraintLayout) rootView, noTasksFoundText,
          scheduleListRecyclerView);
    }
    // If noTasksFoundText is absent, the first break fires and the message names noTasksFoundText
    // even when scheduleListRecyclerView is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
