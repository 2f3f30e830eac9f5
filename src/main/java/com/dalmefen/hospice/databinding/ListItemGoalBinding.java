/*
 * Binds the date, length and name text views of one goal row to final typed fields. inflate
 * creates the row and forwards its root to bind. bind looks up the three children in the order
 * date, length, name. It either returns a fully populated binding or throws for the first id not
 * found.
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
 * A view binding class for the views in list_item_goal.xml
 */
public final class ListItemGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goalDate;

  @NonNull
  public final TextView goalLength;

  @NonNull
  public final TextView goalName;

  private ListItemGoalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goalDate,
      @NonNull TextView goalLength, @NonNull TextView goalName) {
    this.rootView = rootView;
    this.goalDate = goalDate;
    this.goalLength = goalLength;
    this.goalName = goalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the row root, not parent; when attachToParent is true the root is
    // added explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGoalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.goalDate;
      TextView goalDate = ViewBindings.findChildViewById(rootView, id);
      if (goalDate == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so if goalLength and goalName are both missing, the
      // error names goalLength, the earlier of the two.
      id = R.id.goalLength;
      TextView goalLength = ViewBindings.findChildViewById(rootView, id);
      if (goalLength == null) {
        break missingId;
      }

      id = R.id.goalName;
      TextView goalName = ViewBindings.findChildViewById(rootView, id);
      if (goalName == null) {
        break missingId;
      }

      return new ListItemGoalBinding((ConstraintLayout) rootView, goalDate, goalLength, goalName);
    }
    // Converts the stored int id into its resource name so the NullPointerException message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
