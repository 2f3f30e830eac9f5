/*
 * Binds the goal list row: inflate builds the layout, and bind finds its five TextViews by id,
 * failing with a NullPointerException that names the first absent one, before wrapping them with
 * the root.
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

public final class ListRowGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAssignee;

  @NonNull
  public final TextView textViewDocument;

  @NonNull
  public final TextView textViewGoalLength;

  @NonNull
  public final TextView textViewGoalLengthLabel;

  @NonNull
  public final TextView textViewName;

  private ListRowGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAssignee, @NonNull TextView textViewDocument,
      @NonNull TextView textViewGoalLength, @NonNull TextView textViewGoalLengthLabel,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.textViewAssignee = textViewAssignee;
    this.textViewDocument = textViewDocument;
    this.textViewGoalLength = textViewGoalLength;
    this.textViewGoalLengthLabel = textViewGoalLengthLabel;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned; the parent only shapes layout params,
    // and attaching is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_row_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowGoalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in order: assignee, document, goal length, its label, then name. A null result
    // breaks out with id at that view, so with both textViewDocument and textViewName absent, only
    // R.id.textViewDocument is reported.
    missingId: {
      id = R.id.textView_assignee;
      // A view found under the id but of another class fails the assignment cast with
      // ClassCastException, not through this null check.
      TextView textViewAssignee = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssignee == null) {
        break missingId;
      }

      id = R.id.textViewDocument;
      TextView textViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocument == null) {
        break missingId;
      }

      id = R.id.textView_goal_length;
      TextView textViewGoalLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalLength == null) {
        break missingId;
      }

      id = R.id.textView_goal_length_label;
      TextView textViewGoalLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalLengthLabel == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // This is reached only when all five views were found. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ListRowGoalBinding((ConstraintLayout) rootView, textViewAssignee, textViewDocument,
          textViewGoalLength, textViewGoalLengthLabel, textViewName);
    }
    // getResourceName converts the saved id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
