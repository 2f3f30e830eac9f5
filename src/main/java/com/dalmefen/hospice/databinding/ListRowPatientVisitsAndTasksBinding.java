/*
 * Binds the views of the list_row_patient_visits_and_tasks layout to final, typed fields, so
 * callers can read them without repeated lookups. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up nine children by id in a fixed order and builds the
 * instance through the private constructor only after every lookup succeeds. bind can also wrap a
 * root inflated elsewhere, but it throws if any child is absent or if the root is not a
 * ConstraintLayout.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowPatientVisitsAndTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final Button btnMissedVisit;

  @NonNull
  public final TextView patientAssignedPersonName;

  @NonNull
  public final TextView patientDateOfVisit;

  @NonNull
  public final TextView patientTaskName;

  @NonNull
  public final TextView patientTaskStatus;

  @NonNull
  public final View pointDivider;

  @NonNull
  public final TextView tvMissedVisitPill;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, and only after every child lookup has returned non-null, which is what
   * keeps the NonNull marks on the public fields true.
   */
  private ListRowPatientVisitsAndTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull Button btnMissedVisit,
      @NonNull TextView patientAssignedPersonName, @NonNull TextView patientDateOfVisit,
      @NonNull TextView patientTaskName, @NonNull TextView patientTaskStatus,
      @NonNull View pointDivider, @NonNull TextView tvMissedVisitPill, @NonNull View view2) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.btnMissedVisit = btnMissedVisit;
    this.patientAssignedPersonName = patientAssignedPersonName;
    this.patientDateOfVisit = patientDateOfVisit;
    this.patientTaskName = patientTaskName;
    this.patientTaskStatus = patientTaskStatus;
    this.pointDivider = pointDivider;
    this.tvMissedVisitPill = tvMissedVisitPill;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already narrowed from View to ConstraintLayout by the
    // cast there.
    return rootView;
  }

  @NonNull
  public static ListRowPatientVisitsAndTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot become layout params, and nothing is
    // attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPatientVisitsAndTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build layout params for the
    // root while attaching nothing. Attachment is left to the branch below, so the value returned
    // is the row itself and not parent.
    View root = inflater.inflate(R.layout.list_row_patient_visits_and_tasks, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException despite the Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the row
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ListRowPatientVisitsAndTasksBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // For example, if only pointDivider is absent, the first six lookups pass, id holds
    // R.id.pointDivider at the break, and the code below the block reports that id.
    missingId: {
      id = R.id.arrowIcon;
      // findChildViewById searches the views beneath rootView and returns null when rootView is
      // not a ViewGroup, so a lone non-group view fails at this first id.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.btnMissedVisit;
      Button btnMissedVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnMissedVisit == null) {
        break missingId;
      }

      id = R.id.patientAssignedPersonName;
      TextView patientAssignedPersonName = ViewBindings.findChildViewById(rootView, id);
      if (patientAssignedPersonName == null) {
        break missingId;
      }

      id = R.id.patientDateOfVisit;
      TextView patientDateOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (patientDateOfVisit == null) {
        break missingId;
      }

      id = R.id.patientTaskName;
      TextView patientTaskName = ViewBindings.findChildViewById(rootView, id);
      if (patientTaskName == null) {
        break missingId;
      }

      id = R.id.patientTaskStatus;
      TextView patientTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (patientTaskStatus == null) {
        break missingId;
      }

      id = R.id.pointDivider;
      View pointDivider = ViewBindings.findChildViewById(rootView, id);
      if (pointDivider == null) {
        break missingId;
      }

      id = R.id.tvMissedVisitPill;
      TextView tvMissedVisitPill = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedVisitPill == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // passed in is a view of some other kind.
      return new ListRowPatientVisitsAndTasksBinding((ConstraintLayout) rootView, arrowIcon,
          btnMissedVisit, patientAssignedPersonName, patientDateOfVisit, patientTaskName,
          patientTaskStatus, pointDivider, tvMissedVisitPill, view2);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
