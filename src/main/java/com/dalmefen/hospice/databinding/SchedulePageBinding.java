/*
 * Gives typed access to a text view, a RecyclerView and a SwipeRefreshLayout inside a
 * ConstraintLayout-rooted layout. Both inflate overloads produce the root view and pass it to
 * bind. bind looks up the three children by id in field order, builds the holder if all are
 * present, and otherwise throws with the first missing id's name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class SchedulePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noTasksFoundText;

  @NonNull
  public final RecyclerView scheduleListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout scheduleSwipeToRefresh;

  private SchedulePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noTasksFoundText, @NonNull RecyclerView scheduleListRecyclerView,
      @NonNull SwipeRefreshLayout scheduleSwipeToRefresh) {
    this.rootView = rootView;
    this.noTasksFoundText = noTasksFoundText;
    this.scheduleListRecyclerView = scheduleListRecyclerView;
    this.scheduleSwipeToRefresh = scheduleSwipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the root, and a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.schedule_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.noTasksFoundText;
      TextView noTasksFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noTasksFoundText == null) {
        break missingId;
      }

      id = R.id.scheduleListRecyclerView;
      // The declared type decides the cast from the generic lookup. A view with this id that is
      // not a RecyclerView throws ClassCastException rather than the missing-view error.
      RecyclerView scheduleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.scheduleSwipeToRefresh;
      SwipeRefreshLayout scheduleSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwipeToRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SchedulePageBinding((ConstraintLayout) rootView, noTasksFoundText,
          scheduleListRecyclerView, scheduleSwipeToRefresh);
    }
    // id holds the id of the lookup that returned null, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
