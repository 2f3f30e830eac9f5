/*
 * Connects the views of the fragment_add_order_set layout to typed public fields, including an
 * included layout exposed as its own binding. Callers inflate the layout through an inflate
 * overload or pass an existing root to bind. Either way, bind looks up every required child by ID
 * in a fixed order and builds the instance through the private constructor. The first missing ID
 * ends the lookups with an exception naming it, so a built binding never holds a null field.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddOrderSetBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the given root to ConstraintLayout when
   * building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is found and checked like the widgets.
   */
  @NonNull
  public final Barrier barrierMedication;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText editDiscontinuedDate;

  @NonNull
  public final TextInputEditText editStartDate;

  @NonNull
  public final TextInputLayout layoutDiscontinuedDate;

  @NonNull
  public final TextInputLayout layoutStartDate;

  @NonNull
  public final TextView medicationsText;

  /**
   * Holds a nested binding rather than a view; its own fields reach the children of the included
   * progress layout.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RecyclerView recyclerViewMedications;

  @NonNull
  public final Spinner spinnerOrderSet;

  @NonNull
  public final TextView textViewDiscontinuedDate;

  @NonNull
  public final TextView textViewNoMedicationsAdded;

  @NonNull
  public final TextView textViewOrderSet;

  @NonNull
  public final TextView textViewPhysician;

  @NonNull
  public final TextView textViewPhysicianLabel;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final ImageView toolTipOrderSet;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentAddOrderSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMedication, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull TextInputEditText editDiscontinuedDate, @NonNull TextInputEditText editStartDate,
      @NonNull TextInputLayout layoutDiscontinuedDate, @NonNull TextInputLayout layoutStartDate,
      @NonNull TextView medicationsText, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull RecyclerView recyclerViewMedications, @NonNull Spinner spinnerOrderSet,
      @NonNull TextView textViewDiscontinuedDate, @NonNull TextView textViewNoMedicationsAdded,
      @NonNull TextView textViewOrderSet, @NonNull TextView textViewPhysician,
      @NonNull TextView textViewPhysicianLabel, @NonNull TextView textViewStartDate,
      @NonNull ImageView toolTipOrderSet) {
    this.rootView = rootView;
    this.barrierMedication = barrierMedication;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.editDiscontinuedDate = editDiscontinuedDate;
    this.editStartDate = editStartDate;
    this.layoutDiscontinuedDate = layoutDiscontinuedDate;
    this.layoutStartDate = layoutStartDate;
    this.medicationsText = medicationsText;
    this.progressBar = progressBar;
    this.recyclerViewMedications = recyclerViewMedications;
    this.spinnerOrderSet = spinnerOrderSet;
    this.textViewDiscontinuedDate = textViewDiscontinuedDate;
    this.textViewNoMedicationsAdded = textViewNoMedicationsAdded;
    this.textViewOrderSet = textViewOrderSet;
    this.textViewPhysician = textViewPhysician;
    this.textViewPhysicianLabel = textViewPhysicianLabel;
    this.textViewStartDate = textViewStartDate;
    this.toolTipOrderSet = toolTipOrderSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOrderSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root has no container layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOrderSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, since attachment is always
    // false in this call.
    View root = inflater.inflate(R.layout.fragment_add_order_set, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException, so callers
    // must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root containing every listed ID; otherwise it throws
   * NullPointerException for a missing child, or ClassCastException when the root is another type.
   */
  @NonNull
  public static FragmentAddOrderSetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block sends any failed lookup to the shared error path after the block, with id
    // still holding the failing resource.
    missingId: {
      // The ID is assigned before each lookup so a break leaves the failing ID in the variable the
      // error path reads.
      id = R.id.barrier_medication;
      Barrier barrierMedication = ViewBindings.findChildViewById(rootView, id);
      if (barrierMedication == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_discontinued_date;
      TextInputEditText editDiscontinuedDate = ViewBindings.findChildViewById(rootView, id);
      if (editDiscontinuedDate == null) {
        break missingId;
      }

      id = R.id.edit_start_date;
      TextInputEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.layout_discontinued_date;
      TextInputLayout layoutDiscontinuedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscontinuedDate == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      TextInputLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.medicationsText;
      TextView medicationsText = ViewBindings.findChildViewById(rootView, id);
      if (medicationsText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because it is the root of an included layout, not a widget type
      // of its own.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind before the remaining IDs here
      // are checked, so any error it raises comes first.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.recyclerView_medications;
      RecyclerView recyclerViewMedications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMedications == null) {
        break missingId;
      }

      id = R.id.spinner_order_set;
      Spinner spinnerOrderSet = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderSet == null) {
        break missingId;
      }

      id = R.id.textView_discontinued_date;
      TextView textViewDiscontinuedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscontinuedDate == null) {
        break missingId;
      }

      id = R.id.textView_no_medications_added;
      TextView textViewNoMedicationsAdded = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoMedicationsAdded == null) {
        break missingId;
      }

      id = R.id.textView_order_set;
      TextView textViewOrderSet = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderSet == null) {
        break missingId;
      }

      id = R.id.textView_physician;
      TextView textViewPhysician = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhysician == null) {
        break missingId;
      }

      id = R.id.textView_physician_label;
      TextView textViewPhysicianLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhysicianLabel == null) {
        break missingId;
      }

      id = R.id.textView_start_date;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.toolTipOrderSet;
      ImageView toolTipOrderSet = ViewBindings.findChildViewById(rootView, id);
      if (toolTipOrderSet == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw progressBar view, in the constructor's parameter
      // order; both lists must change together if a view is added.
      return new FragmentAddOrderSetBinding((ConstraintLayout) rootView, barrierMedication, btnCancel,
          btnSave, editDiscontinuedDate, editStartDate, layoutDiscontinuedDate, layoutStartDate,
          medicationsText, binding_progressBar, recyclerViewMedications, spinnerOrderSet,
          textViewDiscontinuedDate, textViewNoMedicationsAdded, textViewOrderSet, textViewPhysician,
          textViewPhysicianLabel, textViewStartDate, toolTipOrderSet);
    }
    // Only reached by a break; the integer id becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking btnSave fails here with that ID's full resource name, after
    // btn_cancel was found and before any later IDs are checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
