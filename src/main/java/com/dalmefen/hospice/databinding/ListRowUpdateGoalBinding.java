/*
 * Wraps one inflated list_row_update_goal view tree as a ConstraintLayout root plus ten typed
 * child references, so callers reach the row's widgets through fields instead of repeated id
 * lookups. Callers either use inflate, which builds the tree from the layout and hands it to bind,
 * or call bind directly on a tree they already have. bind resolves every required id in a fixed
 * order and constructs the object only once all of them are found; otherwise it throws and names
 * the first id it could not find. An instance holds nothing beyond these final references.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowUpdateGoalBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Typed only as View, so any widget class declared under this id binds; callers need a cast to
   * use subclass methods.
   */
  @NonNull
  public final View dividerStatement;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references by id rather
   * than containing them as children.
   */
  @NonNull
  public final Group groupGoal;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final Spinner spinnerResolve;

  @NonNull
  public final TextView textViewGoalLabel;

  @NonNull
  public final TextView textViewGoalLength;

  @NonNull
  public final TextView textViewGoalLengthLabel;

  @NonNull
  public final TextView textViewInterventionLabel;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling this.
   */
  private ListRowUpdateGoalBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View dividerStatement, @NonNull Group groupGoal, @NonNull ImageView imgExpand,
      @NonNull Spinner spinnerResolve, @NonNull TextView textViewGoalLabel,
      @NonNull TextView textViewGoalLength, @NonNull TextView textViewGoalLengthLabel,
      @NonNull TextView textViewInterventionLabel, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dividerStatement = dividerStatement;
    this.groupGoal = groupGoal;
    this.imgExpand = imgExpand;
    this.spinnerResolve = spinnerResolve;
    this.textViewGoalLabel = textViewGoalLabel;
    this.textViewGoalLength = textViewGoalLength;
    this.textViewGoalLengthLabel = textViewGoalLengthLabel;
    this.textViewInterventionLabel = textViewInterventionLabel;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowUpdateGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called
   * directly; when it is false, parent may be null and only shapes the layout parameters.
   */
  @NonNull
  public static ListRowUpdateGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so the parent still supplies
    // layout parameters while the view is added exactly once, by the addView below.
    View root = inflater.inflate(R.layout.list_row_update_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the row is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * For example, if img_expand is absent, the barrier, divider and group lookups succeed, the
   * fourth fails, and the message ends with the img_expand resource name.
   */
  @NonNull
  public static ListRowUpdateGoalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider_statement;
      View dividerStatement = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatement == null) {
        break missingId;
      }

      id = R.id.group_goal;
      Group groupGoal = ViewBindings.findChildViewById(rootView, id);
      if (groupGoal == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.spinner_resolve;
      Spinner spinnerResolve = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResolve == null) {
        break missingId;
      }

      id = R.id.textView_goal_label;
      TextView textViewGoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalLabel == null) {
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

      id = R.id.textView_intervention_label;
      TextView textViewInterventionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewInterventionLabel == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and that check comes after the lookups.
      return new ListRowUpdateGoalBinding((ConstraintLayout) rootView, barrier, dividerStatement,
          groupGoal, imgExpand, spinnerResolve, textViewGoalLabel, textViewGoalLength,
          textViewGoalLengthLabel, textViewInterventionLabel, textViewName);
    }
    // id still holds the value assigned just before the failing lookup, because break skips every
    // later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
