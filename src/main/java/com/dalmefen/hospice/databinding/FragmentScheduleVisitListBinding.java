/*
 * Binds the fragment_schedule_visit_list layout: a RecyclerView inside a SwipeRefreshLayout area,
 * a text view and an included loading layout. inflate creates the layout and passes its root to
 * bind. bind finds each required child, wraps the hLoader include in LayoutHospiceLoadingBinding
 * and calls the private constructor, throwing a NullPointerException that names the first missing
 * view. All fields are final and set once.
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

public final class FragmentScheduleVisitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a raw view. bind builds it from the view with ID hLoader, and its
   * children are reached through it.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noTasksFoundText;

  @NonNull
  public final RecyclerView scheduleListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout scheduleSwipeToRefresh;

  private FragmentScheduleVisitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView noTasksFoundText,
      @NonNull RecyclerView scheduleListRecyclerView,
      @NonNull SwipeRefreshLayout scheduleSwipeToRefresh) {
    this.rootView = rootView;
    this.hLoader = hLoader;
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
  public static FragmentScheduleVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and parent only supplies
    // layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_schedule_visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleVisitListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // hLoader is checked first, so when it is missing the message names it even if later views
      // are missing too.
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Wrapping comes only after the null check, so LayoutHospiceLoadingBinding.bind always
      // receives a non-null view.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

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

      id = R.id.scheduleSwipeToRefresh;
      SwipeRefreshLayout scheduleSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwipeToRefresh == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentScheduleVisitListBinding((ConstraintLayout) rootView, binding_hLoader,
          noTasksFoundText, scheduleListRecyclerView, scheduleSwipeToRefresh);
    }
    // getResourceName gives the full package:type/entry form of the failing ID. For example, a
    // missing scheduleSwipeToRefresh produces a message ending in id/scheduleSwipeToRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
