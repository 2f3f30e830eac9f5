/*
 * Binds the refill medication layout to typed fields. The layout has two buttons, two text views,
 * a TextInputLayout and a TextInputEditText each for quantity and for days supply, and two
 * included layouts, each wrapped in its own binding class. inflate builds the tree and passes the
 * root to bind. bind checks each child in field order and throws, naming the first missing ID,
 * rather than returning a partial binding. The root is exposed both through getRoot and through
 * dialogRoot, which refer to one object.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRefillMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRefill;

  @NonNull
  public final TextView daysSupplyText;

  /**
   * Binding of an included loading layout; its children are reached through this object, not
   * through this class.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding dialogLoading;

  /**
   * Same object as rootView; bind takes it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextInputEditText editDaysSupply;

  @NonNull
  public final TextInputEditText editQuantity;

  @NonNull
  public final TextInputLayout layoutDaysSupply;

  /**
   * Wraps an included layout in ListRowPatientMedicationsOrdersBinding, so that layout's children
   * are reached through this field and its class, not through this one.
   */
  @NonNull
  public final ListRowPatientMedicationsOrdersBinding layoutMedicationDetails;

  @NonNull
  public final TextInputLayout layoutQuantity;

  @NonNull
  public final TextView quantityText;

  private FragmentRefillMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnRefill, @NonNull TextView daysSupplyText,
      @NonNull LayoutHospiceLoadingBinding dialogLoading,
      @NonNull ConstraintLayout dialogRoot, @NonNull TextInputEditText editDaysSupply,
      @NonNull TextInputEditText editQuantity, @NonNull TextInputLayout layoutDaysSupply,
      @NonNull ListRowPatientMedicationsOrdersBinding layoutMedicationDetails,
      @NonNull TextInputLayout layoutQuantity, @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRefill = btnRefill;
    this.daysSupplyText = daysSupplyText;
    this.dialogLoading = dialogLoading;
    this.dialogRoot = dialogRoot;
    this.editDaysSupply = editDaysSupply;
    this.editQuantity = editQuantity;
    this.layoutDaysSupply = layoutDaysSupply;
    this.layoutMedicationDetails = layoutMedicationDetails;
    this.layoutQuantity = layoutQuantity;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefillMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefillMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters without attaching, so bind receives the inflated root;
    // attaching is manual, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_refill_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefillMedicationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup that can fail, so after a break it names the missing
    // view; e.g. with both buttons and daysSupplyText present but dialog_loading absent, the
    // message names dialog_loading.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_refill;
      Button btnRefill = ViewBindings.findChildViewById(rootView, id);
      if (btnRefill == null) {
        break missingId;
      }

      id = R.id.daysSupplyText;
      TextView daysSupplyText = ViewBindings.findChildViewById(rootView, id);
      if (daysSupplyText == null) {
        break missingId;
      }

      id = R.id.dialog_loading;
      View dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }
      // The found view is the include's root, so it is wrapped in the include's binding before the
      // remaining lookups run.
      LayoutHospiceLoadingBinding binding_dialogLoading = LayoutHospiceLoadingBinding.bind(dialogLoading);

      // The lookup helper searches only below the root, and this view is the root itself, so it is
      // taken by cast. No lookup happens and id is not changed; a root of another type throws
      // ClassCastException here.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.edit_days_supply;
      TextInputEditText editDaysSupply = ViewBindings.findChildViewById(rootView, id);
      if (editDaysSupply == null) {
        break missingId;
      }

      id = R.id.edit_quantity;
      TextInputEditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.layout_days_supply;
      TextInputLayout layoutDaysSupply = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaysSupply == null) {
        break missingId;
      }

      id = R.id.layout_medication_details;
      View layoutMedicationDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicationDetails == null) {
        break missingId;
      }
      // Bound the same way as the loading include: the found view is passed to the nested
      // binding's bind, and that binding is stored in place of the raw view.
      ListRowPatientMedicationsOrdersBinding binding_layoutMedicationDetails = ListRowPatientMedicationsOrdersBinding.bind(layoutMedicationDetails);

      id = R.id.layout_quantity;
      TextInputLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; rootView and dialogRoot receive
      // the same cast root, and both included layouts are passed as their bindings.
      return new FragmentRefillMedicationBinding((ConstraintLayout) rootView, btnCancel, btnRefill,
          daysSupplyText, binding_dialogLoading, dialogRoot, editDaysSupply, editQuantity,
          layoutDaysSupply, binding_layoutMedicationDetails, layoutQuantity, quantityText);
    }
    // Reached only through a break; getResourceName turns the last assigned ID into a name of the
    // form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
