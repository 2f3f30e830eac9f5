/*
 * Wraps the medication list row in a typed holder of its child views. inflate builds the view tree
 * from R.layout.list_row_medication and passes its root to bind. bind looks up fifteen child views
 * by id and hands them, with the root, to the private constructor. Callers then reach each view
 * through a public final field, set once and never reassigned, and the root through getRoot. bind
 * can also be called directly on a view inflated elsewhere, and it throws on the first id it
 * cannot find.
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

public final class ListRowMedicationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing itself; its position comes from the views it
   * references in the layout.
   */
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
   * Each Group shows or hides all the views it references together, so the active, discontinued
   * and order-set action views can be switched as sets rather than view by view.
   */
  @NonNull
  public final Group groupActiveMedActions;

  @NonNull
  public final Group groupDiscontinuedMedActions;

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

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument is non-null.
   */
  private ListRowMedicationBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull TextView dosageRouteFrequency,
      @NonNull TextView editMedication, @NonNull ImageView expand,
      @NonNull Group groupActiveMedActions, @NonNull Group groupDiscontinuedMedActions,
      @NonNull Group groupOrderSetActions, @NonNull ImageView hospiceCovered,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull TextView medicationName,
      @NonNull TextView refillMedication, @NonNull TextView textViewRestart,
      @NonNull TextView textViewViewOrder) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.dosageRouteFrequency = dosageRouteFrequency;
    this.editMedication = editMedication;
    this.expand = expand;
    this.groupActiveMedActions = groupActiveMedActions;
    this.groupDiscontinuedMedActions = groupDiscontinuedMedActions;
    this.groupOrderSetActions = groupOrderSetActions;
    this.hospiceCovered = hospiceCovered;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.medicationName = medicationName;
    this.refillMedication = refillMedication;
    this.textViewRestart = textViewRestart;
    this.textViewViewOrder = textViewViewOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so parent still supplies layout
    // params and the call returns the row root rather than parent; the row is then added by hand.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_row_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMedicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a null result breaks out with id already naming that
    // view. Example: if barrier and divider are found but dosageRouteFrequency is not, id is
    // R.id.dosageRouteFrequency at the break and the later lookups never run.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below the root, so a match on the root's own id does not count.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ListRowMedicationBinding((ConstraintLayout) rootView, barrier, divider,
          dosageRouteFrequency, editMedication, expand, groupActiveMedActions,
          groupDiscontinuedMedActions, groupOrderSetActions, hospiceCovered, imgDelete, imgEdit,
          medicationName, refillMedication, textViewRestart, textViewViewOrder);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message, and it throws NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // One missing view aborts the whole bind; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
