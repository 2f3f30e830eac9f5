/*
 * Wraps one inflated medication-order list row, whose root is a ConstraintLayout, and exposes its
 * eighteen child views as final fields so callers can reach them without repeated id lookups.
 * Either inflate overload loads the row layout and passes the result to bind. bind resolves each
 * child id in a fixed order and builds the binding only when all of them are found. Because the
 * fields are set once in the private constructor, a binding stays tied to the view tree it was
 * built from.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowPatientMedicationsOrdersBinding implements ViewBinding {
  /**
   * The row's outermost view. bind casts the view it receives to this type, so the row layout must
   * have a ConstraintLayout at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dosageRouteFrequency;

  @NonNull
  public final TextView editMedication;

  @NonNull
  public final ImageView expand;

  /**
   * The four Group fields are ConstraintLayout helpers. Changing a Group's visibility applies to
   * every view it references, so one call shows or hides a whole set of row actions.
   */
  @NonNull
  public final Group groupActiveMedActions;

  @NonNull
  public final Group groupDiscontinuedMedActions;

  @NonNull
  public final Group groupMedicationWarning;

  @NonNull
  public final Group groupOrderSetActions;

  @NonNull
  public final ImageView hospiceCovered;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView medicationName;

  @NonNull
  public final TextView refillMedication;

  @NonNull
  public final TextView textViewRestart;

  @NonNull
  public final TextView textViewViewOrder;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningMessage;

  private ListRowPatientMedicationsOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull TextView dosageRouteFrequency,
      @NonNull TextView editMedication, @NonNull ImageView expand,
      @NonNull Group groupActiveMedActions, @NonNull Group groupDiscontinuedMedActions,
      @NonNull Group groupMedicationWarning, @NonNull Group groupOrderSetActions,
      @NonNull ImageView hospiceCovered, @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull TextView medicationName, @NonNull TextView refillMedication,
      @NonNull TextView textViewRestart, @NonNull TextView textViewViewOrder,
      @NonNull ImageView warningIcon, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.dosageRouteFrequency = dosageRouteFrequency;
    this.editMedication = editMedication;
    this.expand = expand;
    this.groupActiveMedActions = groupActiveMedActions;
    this.groupDiscontinuedMedActions = groupDiscontinuedMedActions;
    this.groupMedicationWarning = groupMedicationWarning;
    this.groupOrderSetActions = groupOrderSetActions;
    this.hospiceCovered = hospiceCovered;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.medicationName = medicationName;
    this.refillMedication = refillMedication;
    this.textViewRestart = textViewRestart;
    this.textViewViewOrder = textViewViewOrder;
    this.warningIcon = warningIcon;
    this.warningMessage = warningMessage;
  }

  /**
   * Returns the same view that bind received; that view is what a list or parent must hold for the
   * fields to be on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument overload with no parent and no attaching, so the root gets no
   * parent-derived layout parameters until something adds it.
   */
  @NonNull
  public static ListRowPatientMedicationsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPatientMedicationsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. attachToRoot
    // is false so that the check below decides whether the view is added.
    View root = inflater.inflate(R.layout.list_row_patient_medications_orders, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPatientMedicationsOrdersBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // The labeled block lets each failed lookup jump to the error path with a single break. The
    // return inside is reached only after all eighteen lookups succeed.
    missingId: {
      id = R.id.barrier;
      // The lookup is typed by the variable it is assigned to. A child with this id but a
      // different view class therefore throws ClassCastException here rather than yielding null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dosageRouteFrequency;
      TextView dosageRouteFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dosageRouteFrequency == null) {
        break missingId;
      }

      id = R.id.edit_medication;
      TextView editMedication = ViewBindings.findChildViewById(rootView, id);
      if (editMedication == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.group_active_med_actions;
      Group groupActiveMedActions = ViewBindings.findChildViewById(rootView, id);
      if (groupActiveMedActions == null) {
        break missingId;
      }

      id = R.id.group_discontinued_med_actions;
      Group groupDiscontinuedMedActions = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscontinuedMedActions == null) {
        break missingId;
      }

      id = R.id.group_medication_warning;
      Group groupMedicationWarning = ViewBindings.findChildViewById(rootView, id);
      if (groupMedicationWarning == null) {
        break missingId;
      }

      id = R.id.group_order_set_actions;
      Group groupOrderSetActions = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderSetActions == null) {
        break missingId;
      }

      id = R.id.hospiceCovered;
      ImageView hospiceCovered = ViewBindings.findChildViewById(rootView, id);
      if (hospiceCovered == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.medicationName;
      TextView medicationName = ViewBindings.findChildViewById(rootView, id);
      if (medicationName == null) {
        break missingId;
      }

      id = R.id.refill_medication;
      TextView refillMedication = ViewBindings.findChildViewById(rootView, id);
      if (refillMedication == null) {
        break missingId;
      }

      id = R.id.textView_restart;
      TextView textViewRestart = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestart == null) {
        break missingId;
      }

      id = R.id.textView_view_order;
      TextView textViewViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewOrder == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warningMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here even when every child was found.
      return new ListRowPatientMedicationsOrdersBinding((ConstraintLayout) rootView, barrier,
          divider, dosageRouteFrequency, editMedication, expand, groupActiveMedActions,
          groupDiscontinuedMedActions, groupMedicationWarning, groupOrderSetActions, hospiceCovered,
          imgDelete, imgEdit, medicationName, refillMedication, textViewRestart, textViewViewOrder,
          warningIcon, warningMessage);
    }
    // Reached only through a break. getResourceName turns the failing id into a name of the form
    // package:id/entry. For example, if barrier is found but divider is not, the name ends in
    // id/divider. Lookups stop at the first absent child, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
