/*
 * Binds a patient-contact row from R.layout.list_row_patient_contacts. bind looks up eight
 * children in turn: text views for name, relationship, bereaved and emergency, and image views for
 * call, location and the two state markers. When all eight are found, it passes them with the
 * ConstraintLayout root to the private constructor. The first missing id stops the sequence and
 * becomes the subject of the exception.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowPatientContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bereaved and emergency each have a TextView here and a matching ImageView, stateBereaved and
   * stateEmergency, and bind requires both halves.
   */
  @NonNull
  public final TextView bereaved;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView emergency;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView patientContactName;

  @NonNull
  public final TextView relationship;

  @NonNull
  public final ImageView stateBereaved;

  @NonNull
  public final ImageView stateEmergency;

  /**
   * Argument order must match the field assignments; since most arguments share a type, swapping
   * two would still compile and bind the wrong views.
   */
  private ListRowPatientContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bereaved, @NonNull ImageView callIcon, @NonNull TextView emergency,
      @NonNull ImageView locationIcon, @NonNull TextView patientContactName,
      @NonNull TextView relationship, @NonNull ImageView stateBereaved,
      @NonNull ImageView stateEmergency) {
    this.rootView = rootView;
    this.bereaved = bereaved;
    this.callIcon = callIcon;
    this.emergency = emergency;
    this.locationIcon = locationIcon;
    this.patientContactName = patientContactName;
    this.relationship = relationship;
    this.stateBereaved = stateBereaved;
    this.stateEmergency = stateEmergency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPatientContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPatientContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the row itself; the row is added
    // to parent only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_patient_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPatientContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: with bereaved present and callIcon missing, the second step breaks with id equal
      // to R.id.callIcon, and none of the remaining six views is searched for.
      id = R.id.bereaved;
      TextView bereaved = ViewBindings.findChildViewById(rootView, id);
      if (bereaved == null) {
        break missingId;
      }

      id = R.id.callIcon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.emergency;
      TextView emergency = ViewBindings.findChildViewById(rootView, id);
      if (emergency == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.patientContactName;
      TextView patientContactName = ViewBindings.findChildViewById(rootView, id);
      if (patientContactName == null) {
        break missingId;
      }

      id = R.id.relationship;
      TextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      // The resource ids use underscores, such as state_bereaved, while the fields are camelCase,
      // so renaming an id in the layout means changing this lookup, not the field.
      id = R.id.state_bereaved;
      ImageView stateBereaved = ViewBindings.findChildViewById(rootView, id);
      if (stateBereaved == null) {
        break missingId;
      }

      id = R.id.state_emergency;
      ImageView stateEmergency = ViewBindings.findChildViewById(rootView, id);
      if (stateEmergency == null) {
        break missingId;
      }

      // After all eight lookups succeed, the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ListRowPatientContactsBinding((ConstraintLayout) rootView, bereaved, callIcon,
          emergency, locationIcon, patientContactName, relationship, stateBereaved,
          stateEmergency);
    }
    // getResourceName resolves the failing id to its package:type/entry form, so the exception
    // text shows which of the eight views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
