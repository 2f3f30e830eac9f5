/*
 * Gathers the views of the fragment_add_medications layout into one object with a final public
 * field per view. These are TextInputEditText and TextInputLayout views, labels, an
 * AutoCompleteTextView, two RecyclerViews, a save button and a nested loading layout. Inflation
 * always ends in bind, which looks up all thirty-two child ids one after another and wraps the
 * hLoader view in a LayoutHospiceLoadingBinding before calling the private constructor. Any
 * missing id stops bind with a NullPointerException naming that id, so a returned binding never
 * has a null field. The root is exposed only as a RelativeLayout through getRoot.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot
 * without knowing this layout's concrete type.
 */
public final class FragmentAddMedicationsBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, typed as RelativeLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView administeredBy;

  @NonNull
  public final LinearLayoutCompat administeredLayout;

  @NonNull
  public final TextView caregiver;

  /**
   * The only AutoCompleteTextView here; classificationText is a separate TextView with its own id.
   */
  @NonNull
  public final AutoCompleteTextView classification;

  @NonNull
  public final TextView classificationText;

  @NonNull
  public final TextView coveredByHospice;

  @NonNull
  public final TextView coveredNo;

  @NonNull
  public final TextView coveredYes;

  /**
   * Each input and its TextInputLayout are looked up by separate ids and stored as separate
   * fields, as with discontinuedDate and discontinuedDateLayout, so a layout lacking either id
   * fails bind.
   */
  @NonNull
  public final TextInputEditText discontinuedDate;

  @NonNull
  public final TextInputLayout discontinuedDateLayout;

  @NonNull
  public final TextInputEditText dosage;

  @NonNull
  public final TextInputLayout dosageLayout;

  @NonNull
  public final TextView facility;

  @NonNull
  public final TextInputEditText frequency;

  @NonNull
  public final TextInputLayout frequencyLayout;

  /**
   * Stored as a nested binding, so the loader's child views are reached through hLoader rather
   * than by lookups in this class.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView hospice;

  @NonNull
  public final LinearLayoutCompat hospiceCoveredLayout;

  @NonNull
  public final TextInputEditText indication;

  @NonNull
  public final TextInputLayout indicationLayout;

  /**
   * medicationList and physicianList are stored as bare RecyclerViews; this class sets no adapter
   * or layout manager on them.
   */
  @NonNull
  public final RecyclerView medicationList;

  @NonNull
  public final TextInputEditText medicationName;

  @NonNull
  public final TextInputLayout medicationNameLayout;

  @NonNull
  public final TextView patient;

  @NonNull
  public final TextInputEditText physician;

  @NonNull
  public final TextInputLayout physicianLayout;

  @NonNull
  public final RecyclerView physicianList;

  @NonNull
  public final TextInputEditText route;

  @NonNull
  public final TextInputLayout routeLayout;

  @NonNull
  public final Button saveMedication;

  @NonNull
  public final TextInputEditText startDate;

  @NonNull
  public final TextInputLayout startDateLayout;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance. The
   * argument order must match the call in bind, where many neighbours share a type, so a swap
   * would still compile.
   */
  private FragmentAddMedicationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView administeredBy, @NonNull LinearLayoutCompat administeredLayout,
      @NonNull TextView caregiver, @NonNull AutoCompleteTextView classification,
      @NonNull TextView classificationText, @NonNull TextView coveredByHospice,
      @NonNull TextView coveredNo, @NonNull TextView coveredYes,
      @NonNull TextInputEditText discontinuedDate,
      @NonNull TextInputLayout discontinuedDateLayout, @NonNull TextInputEditText dosage,
      @NonNull TextInputLayout dosageLayout, @NonNull TextView facility,
      @NonNull TextInputEditText frequency, @NonNull TextInputLayout frequencyLayout,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView hospice,
      @NonNull LinearLayoutCompat hospiceCoveredLayout, @NonNull TextInputEditText indication,
      @NonNull TextInputLayout indicationLayout, @NonNull RecyclerView medicationList,
      @NonNull TextInputEditText medicationName,
      @NonNull TextInputLayout medicationNameLayout, @NonNull TextView patient,
      @NonNull TextInputEditText physician, @NonNull TextInputLayout physicianLayout,
      @NonNull RecyclerView physicianList, @NonNull TextInputEditText route,
      @NonNull TextInputLayout routeLayout, @NonNull Button saveMedication,
      @NonNull TextInputEditText startDate, @NonNull TextInputLayout startDateLayout) {
    this.rootView = rootView;
    this.administeredBy = administeredBy;
    this.administeredLayout = administeredLayout;
    this.caregiver = caregiver;
    this.classification = classification;
    this.classificationText = classificationText;
    this.coveredByHospice = coveredByHospice;
    this.coveredNo = coveredNo;
    this.coveredYes = coveredYes;
    this.discontinuedDate = discontinuedDate;
    this.discontinuedDateLayout = discontinuedDateLayout;
    this.dosage = dosage;
    this.dosageLayout = dosageLayout;
    this.facility = facility;
    this.frequency = frequency;
    this.frequencyLayout = frequencyLayout;
    this.hLoader = hLoader;
    this.hospice = hospice;
    this.hospiceCoveredLayout = hospiceCoveredLayout;
    this.indication = indication;
    this.indicationLayout = indicationLayout;
    this.medicationList = medicationList;
    this.medicationName = medicationName;
    this.medicationNameLayout = medicationNameLayout;
    this.patient = patient;
    this.physician = physician;
    this.physicianLayout = physicianLayout;
    this.physicianList = physicianList;
    this.route = route;
    this.routeLayout = routeLayout;
    this.saveMedication = saveMedication;
    this.startDate = startDate;
    this.startDateLayout = startDateLayout;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root's layout_ attributes get no parent LayoutParams until the view
   * is attached elsewhere.
   */
  @NonNull
  public static FragmentAddMedicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns parent, and bind would
    // then search for the ids under parent instead of the layout root. A non-null parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_medications, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on its own for a view already inflated from this layout. A view from another
   * layout fails at the first id it lacks, or at the cast below.
   */
  @NonNull
  public static FragmentAddMedicationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and leaving id set to
    // the failing lookup. For example, with every view present except dosage, the first ten
    // lookups pass and id ends as R.id.dosage.
    missingId: {
      id = R.id.administeredBy;
      TextView administeredBy = ViewBindings.findChildViewById(rootView, id);
      if (administeredBy == null) {
        break missingId;
      }

      id = R.id.administered_layout;
      LinearLayoutCompat administeredLayout = ViewBindings.findChildViewById(rootView, id);
      if (administeredLayout == null) {
        break missingId;
      }

      id = R.id.caregiver;
      TextView caregiver = ViewBindings.findChildViewById(rootView, id);
      if (caregiver == null) {
        break missingId;
      }

      // findChildViewById is generic, so each result is assigned straight to the field's type with
      // no written cast; a view of another class under this id would throw ClassCastException at
      // the assignment.
      id = R.id.classification;
      AutoCompleteTextView classification = ViewBindings.findChildViewById(rootView, id);
      if (classification == null) {
        break missingId;
      }

      id = R.id.classification_text;
      TextView classificationText = ViewBindings.findChildViewById(rootView, id);
      if (classificationText == null) {
        break missingId;
      }

      id = R.id.covered_by_hospice;
      TextView coveredByHospice = ViewBindings.findChildViewById(rootView, id);
      if (coveredByHospice == null) {
        break missingId;
      }

      id = R.id.covered_no;
      TextView coveredNo = ViewBindings.findChildViewById(rootView, id);
      if (coveredNo == null) {
        break missingId;
      }

      id = R.id.covered_yes;
      TextView coveredYes = ViewBindings.findChildViewById(rootView, id);
      if (coveredYes == null) {
        break missingId;
      }

      id = R.id.discontinued_date;
      TextInputEditText discontinuedDate = ViewBindings.findChildViewById(rootView, id);
      if (discontinuedDate == null) {
        break missingId;
      }

      id = R.id.discontinued_date_layout;
      TextInputLayout discontinuedDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (discontinuedDateLayout == null) {
        break missingId;
      }

      id = R.id.dosage;
      TextInputEditText dosage = ViewBindings.findChildViewById(rootView, id);
      if (dosage == null) {
        break missingId;
      }

      id = R.id.dosage_layout;
      TextInputLayout dosageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dosageLayout == null) {
        break missingId;
      }

      id = R.id.facility;
      TextView facility = ViewBindings.findChildViewById(rootView, id);
      if (facility == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextInputEditText frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.frequency_layout;
      TextInputLayout frequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLayout == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Kept as a plain View because only the wrapped binding is stored.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // LayoutHospiceLoadingBinding.bind runs immediately, before the remaining sixteen ids are
      // checked, so an error inside it surfaces ahead of any later missing view.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.hospice;
      TextView hospice = ViewBindings.findChildViewById(rootView, id);
      if (hospice == null) {
        break missingId;
      }

      id = R.id.hospice_covered_layout;
      LinearLayoutCompat hospiceCoveredLayout = ViewBindings.findChildViewById(rootView, id);
      if (hospiceCoveredLayout == null) {
        break missingId;
      }

      id = R.id.indication;
      TextInputEditText indication = ViewBindings.findChildViewById(rootView, id);
      if (indication == null) {
        break missingId;
      }

      id = R.id.indication_layout;
      TextInputLayout indicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicationLayout == null) {
        break missingId;
      }

      id = R.id.medication_list;
      RecyclerView medicationList = ViewBindings.findChildViewById(rootView, id);
      if (medicationList == null) {
        break missingId;
      }

      id = R.id.medication_name;
      TextInputEditText medicationName = ViewBindings.findChildViewById(rootView, id);
      if (medicationName == null) {
        break missingId;
      }

      id = R.id.medication_name_layout;
      TextInputLayout medicationNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationNameLayout == null) {
        break missingId;
      }

      id = R.id.patient;
      TextView patient = ViewBindings.findChildViewById(rootView, id);
      if (patient == null) {
        break missingId;
      }

      id = R.id.physician;
      TextInputEditText physician = ViewBindings.findChildViewById(rootView, id);
      if (physician == null) {
        break missingId;
      }

      id = R.id.physician_layout;
      TextInputLayout physicianLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicianLayout == null) {
        break missingId;
      }

      // Like every other id in bind, physician_list is mandatory; none of these lookups is
      // optional.
      id = R.id.physician_list;
      RecyclerView physicianList = ViewBindings.findChildViewById(rootView, id);
      if (physicianList == null) {
        break missingId;
      }

      id = R.id.route;
      TextInputEditText route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.route_layout;
      TextInputLayout routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.saveMedication;
      Button saveMedication = ViewBindings.findChildViewById(rootView, id);
      if (saveMedication == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_layout;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException here rather than the NullPointerException below.
      return new FragmentAddMedicationsBinding((RelativeLayout) rootView, administeredBy,
          administeredLayout, caregiver, classification, classificationText, coveredByHospice,
          coveredNo, coveredYes, discontinuedDate, discontinuedDateLayout, dosage, dosageLayout,
          facility, frequency, frequencyLayout, binding_hLoader, hospice, hospiceCoveredLayout,
          indication, indicationLayout, medicationList, medicationName, medicationNameLayout,
          patient, physician, physicianLayout, physicianList, route, routeLayout, saveMedication,
          startDate, startDateLayout);
    }
    // Reached only through a break; getResourceName turns the stored integer into the
    // "package:type/entry" name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
