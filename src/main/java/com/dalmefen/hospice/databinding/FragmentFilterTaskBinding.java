/*
 * Binds the task filter layout to typed references under a ConstraintLayout root. inflate builds
 * the tree from its layout resource, and bind looks up nineteen views by id in a fixed order. The
 * views include a Toolbar, two date TextViews beside a date range RelativeLayout, three
 * RelativeLayouts with matching check ImageViews and TextViews, and an apply Button. bind returns
 * a binding only when every lookup succeeds. The first missing id ends it with a
 * NullPointerException naming that id, so a held instance has every field non-null.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Instances come only from bind via the private constructor; final fields keep each reference tied
 * to the tree that was first bound.
 */
public final class FragmentFilterTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout like the root, but a separate descendant found by its own id, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout activitiesLayout;

  @NonNull
  public final TextView activitiesView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final RelativeLayout dateRangeSelectionView;

  /**
   * Found under id filter_end_Date, and filterStartDate under filter_start_Date; the mixed case in
   * the ids becomes plain camel case in the field names.
   */
  @NonNull
  public final TextView filterEndDate;

  @NonNull
  public final TextView filterStartDate;

  @NonNull
  public final RelativeLayout infection;

  @NonNull
  public final ImageView infectionActivitiesCheck;

  @NonNull
  public final TextView infectionView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout nonPatient;

  @NonNull
  public final ImageView nonPatientActivitiesCheck;

  @NonNull
  public final TextView nonPatientView;

  /**
   * A different TextView from filterStartDate, looked up under its own id start_date.
   */
  @NonNull
  public final TextView startDate;

  @NonNull
  public final RelativeLayout task;

  @NonNull
  public final TextView taskView;

  @NonNull
  public final ImageView tasksActivitiesCheck;

  @NonNull
  public final TextView textView3;

  /**
   * The AndroidX appcompat Toolbar, not android.widget.Toolbar; a framework Toolbar under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every argument has already passed the null checks in bind; it only stores the
   * references.
   */
  private FragmentFilterTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activitiesLayout, @NonNull TextView activitiesView,
      @NonNull Button applyButton, @NonNull RelativeLayout dateRangeSelectionView,
      @NonNull TextView filterEndDate, @NonNull TextView filterStartDate,
      @NonNull RelativeLayout infection, @NonNull ImageView infectionActivitiesCheck,
      @NonNull TextView infectionView, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout nonPatient, @NonNull ImageView nonPatientActivitiesCheck,
      @NonNull TextView nonPatientView, @NonNull TextView startDate, @NonNull RelativeLayout task,
      @NonNull TextView taskView, @NonNull ImageView tasksActivitiesCheck,
      @NonNull TextView textView3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activitiesLayout = activitiesLayout;
    this.activitiesView = activitiesView;
    this.applyButton = applyButton;
    this.dateRangeSelectionView = dateRangeSelectionView;
    this.filterEndDate = filterEndDate;
    this.filterStartDate = filterStartDate;
    this.infection = infection;
    this.infectionActivitiesCheck = infectionActivitiesCheck;
    this.infectionView = infectionView;
    this.linearLayout = linearLayout;
    this.nonPatient = nonPatient;
    this.nonPatientActivitiesCheck = nonPatientActivitiesCheck;
    this.nonPatientView = nonPatientView;
    this.startDate = startDate;
    this.task = task;
    this.taskView = taskView;
    this.tasksActivitiesCheck = tasksActivitiesCheck;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, narrowed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters are not computed from
   * any parent.
   */
  @NonNull
  public static FragmentFilterTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit parent, while false
    // keeps the returned view the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_filter_task, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFilterTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed check breaks past the return to the throw, and id is left holding the lookup that
    // found nothing.
    missingId: {
      id = R.id.activities_layout;
      // The generic lookup result is cast to ConstraintLayout on assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking out.
      ConstraintLayout activitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitiesLayout == null) {
        break missingId;
      }

      id = R.id.activities_view;
      TextView activitiesView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesView == null) {
        break missingId;
      }

      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.date_range_selection_view;
      RelativeLayout dateRangeSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeSelectionView == null) {
        break missingId;
      }

      // If this lookup misses, the ids after it are never tried, so only filter_end_Date is
      // reported even if later views are also absent.
      id = R.id.filter_end_Date;
      TextView filterEndDate = ViewBindings.findChildViewById(rootView, id);
      if (filterEndDate == null) {
        break missingId;
      }

      id = R.id.filter_start_Date;
      TextView filterStartDate = ViewBindings.findChildViewById(rootView, id);
      if (filterStartDate == null) {
        break missingId;
      }

      id = R.id.infection;
      RelativeLayout infection = ViewBindings.findChildViewById(rootView, id);
      if (infection == null) {
        break missingId;
      }

      id = R.id.infection_activities_check;
      ImageView infectionActivitiesCheck = ViewBindings.findChildViewById(rootView, id);
      if (infectionActivitiesCheck == null) {
        break missingId;
      }

      id = R.id.infection_view;
      TextView infectionView = ViewBindings.findChildViewById(rootView, id);
      if (infectionView == null) {
        break missingId;
      }

      // The id and field share the name linearLayout; as with the others, only a null result
      // breaks out.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.non_patient;
      RelativeLayout nonPatient = ViewBindings.findChildViewById(rootView, id);
      if (nonPatient == null) {
        break missingId;
      }

      id = R.id.non_patient_activities_check;
      ImageView nonPatientActivitiesCheck = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientActivitiesCheck == null) {
        break missingId;
      }

      id = R.id.nonPatientView;
      TextView nonPatientView = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientView == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.task;
      RelativeLayout task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.taskView;
      TextView taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.tasks_activities_check;
      ImageView tasksActivitiesCheck = ViewBindings.findChildViewById(rootView, id);
      if (tasksActivitiesCheck == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass; the root cast to ConstraintLayout is the last
      // point that can fail.
      return new FragmentFilterTaskBinding((ConstraintLayout) rootView, activitiesLayout,
          activitiesView, applyButton, dateRangeSelectionView, filterEndDate, filterStartDate,
          infection, infectionActivitiesCheck, infectionView, linearLayout, nonPatient,
          nonPatientActivitiesCheck, nonPatientView, startDate, task, taskView, tasksActivitiesCheck,
          textView3, toolbar);
    }
    // If every view is present except toolbar, id is R.id.toolbar here and the message ends in
    // :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same exception type; the id in the message is what tells the
    // cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
