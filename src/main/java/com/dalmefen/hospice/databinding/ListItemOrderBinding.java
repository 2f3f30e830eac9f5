/*
 * Gives typed access to the six views of one order row under a ConstraintLayout root: a plain
 * divider View and five text views for assignee, dot, start date, status and task name. inflate
 * creates the row and delegates to bind. bind checks the six ids in a fixed order and throws
 * naming the first one not found, so a returned binding has every field non-null. Fields are final
 * and set only by the private constructor.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding class for the views in list_item_order.xml
 */
public final class ListItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no TextView methods on it; bind still requires it and fails
   * if it is absent, like the text views.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textViewAssignedTo;

  @NonNull
  public final TextView textViewDot;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTaskName;

  private ListItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView textViewAssignedTo, @NonNull TextView textViewDot,
      @NonNull TextView textViewStartDate, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTaskName) {
    this.rootView = rootView;
    this.divider = divider;
    this.textViewAssignedTo = textViewAssignedTo;
    this.textViewDot = textViewDot;
    this.textViewStartDate = textViewStartDate;
    this.textViewStatus = textViewStatus;
    this.textViewTaskName = textViewTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the row root, which bind needs; when attachToParent
    // is true the root is added afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // id is reassigned before each of the six lookups; if textView_status and textView_task_name
      // are both missing, textView_status is reported because it comes first.
      id = R.id.textView_assigned_to;
      TextView textViewAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssignedTo == null) {
        break missingId;
      }

      id = R.id.textView_dot;
      TextView textViewDot = ViewBindings.findChildViewById(rootView, id);
      if (textViewDot == null) {
        break missingId;
      }

      id = R.id.textView_start_date;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.textView_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textView_task_name;
      TextView textViewTaskName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaskName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ListItemOrderBinding((ConstraintLayout) rootView, divider, textViewAssignedTo,
          textViewDot, textViewStartDate, textViewStatus, textViewTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
