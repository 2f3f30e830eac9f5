/*
 * Inflates or adopts the patient demographic form and binds its views into a holder of final
 * fields. These include editable fields and labels for address, city, county, zip, phone and
 * medical record number, two spinners, several ImageViews, the LinearLayouts around them, and a
 * nested binding for the loading view. Both inflate overloads end in bind, which walks the ids in
 * the alphabetical order of the field names, stops at the first one it cannot find and throws with
 * that id's resource name. The view under hLoader is the one lookup that is wrapped further, in
 * LayoutHospiceLoadingBinding.bind, before the search goes on. The constructor runs only after
 * every lookup has succeeded, so no view field of a returned holder is null.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.dalmefen.hospice.util.DemographicEditText;

/**
 * Construction is possible only through bind; callers reach views through the public final fields
 * and the root through getRoot.
 */
public final class ActivityPatientDemographicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DemographicEditText is the project's own widget class. Bind's generic lookup assigns the found
   * view to this type, so a view of another class under address_first_label would throw
   * ClassCastException during bind.
   */
  @NonNull
  public final DemographicEditText addressFirstLabel;

  @NonNull
  public final LinearLayout addressLine1Layout;

  @NonNull
  public final LinearLayout addressLine2Layout;

  @NonNull
  public final DemographicEditText addressSecondLabel;

  @NonNull
  public final DemographicEditText cityLabel;

  @NonNull
  public final LinearLayout cityLayout;

  /**
   * A plain TextView, unlike the DemographicEditText fields for address, city, county, zip, phone
   * and medical record number; the same holds for dobLabel, facilityNameLabel, genderLabel and
   * ssnLable.
   */
  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final DemographicEditText countyLabel;

  @NonNull
  public final LinearLayout countyLayout;

  @NonNull
  public final TextView dobLabel;

  /**
   * A different view from dropDownArrowImageView; each has its own id and its own lookup in bind.
   */
  @NonNull
  public final ImageView dropDownArrow;

  @NonNull
  public final ImageView dropDownArrowImageView;

  @NonNull
  public final TextView facilityNameLabel;

  @NonNull
  public final LinearLayout facilityNameLayout;

  @NonNull
  public final TextView genderLabel;

  /**
   * Holds a LayoutHospiceLoadingBinding that bind builds from the view with id hLoader, not that
   * view itself.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final LinearLayout medicalRecordLayout;

  @NonNull
  public final DemographicEditText medicalRecordNoLabel;

  @NonNull
  public final LinearLayout nonEditableLayout;

  @NonNull
  public final DemographicEditText phoneExtensionLabel;

  @NonNull
  public final LinearLayout phoneExtensionLayout;

  @NonNull
  public final DemographicEditText phoneNumberLabel;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final LinearLayout phoneTypeLayout;

  /**
   * Both spinners are bound only as views; nothing in this class sets an adapter or a selection.
   */
  @NonNull
  public final Spinner phoneTypeSpinner;

  @NonNull
  public final ImageView removeFacilityImageView;

  @NonNull
  public final TextView ssnLable;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final DemographicEditText zipLabel;

  @NonNull
  public final LinearLayout zipLayout;

  /**
   * Parameters follow the alphabetical order of the field names, which is the order bind looks
   * them up in. Many neighbours share a type, such as the LinearLayouts and the
   * DemographicEditTexts, so swapping two arguments still compiles and silently binds the wrong
   * view.
   */
  private ActivityPatientDemographicBinding(@NonNull ConstraintLayout rootView,
      @NonNull DemographicEditText addressFirstLabel, @NonNull LinearLayout addressLine1Layout,
      @NonNull LinearLayout addressLine2Layout, @NonNull DemographicEditText addressSecondLabel,
      @NonNull DemographicEditText cityLabel, @NonNull LinearLayout cityLayout,
      @NonNull TextView countryLabel, @NonNull LinearLayout countryLayout,
      @NonNull DemographicEditText countyLabel, @NonNull LinearLayout countyLayout,
      @NonNull TextView dobLabel, @NonNull ImageView dropDownArrow,
      @NonNull ImageView dropDownArrowImageView, @NonNull TextView facilityNameLabel,
      @NonNull LinearLayout facilityNameLayout, @NonNull TextView genderLabel,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull LinearLayout medicalRecordLayout,
      @NonNull DemographicEditText medicalRecordNoLabel, @NonNull LinearLayout nonEditableLayout,
      @NonNull DemographicEditText phoneExtensionLabel,
      @NonNull LinearLayout phoneExtensionLayout, @NonNull DemographicEditText phoneNumberLabel,
      @NonNull LinearLayout phoneNumberLayout, @NonNull LinearLayout phoneTypeLayout,
      @NonNull Spinner phoneTypeSpinner, @NonNull ImageView removeFacilityImageView,
      @NonNull TextView ssnLable, @NonNull LinearLayout stateLayout, @NonNull Spinner stateSpinner,
      @NonNull DemographicEditText zipLabel, @NonNull LinearLayout zipLayout) {
    // Each argument is stored as given, with no validation here, because bind has already checked
    // every view for null before calling.
    this.rootView = rootView;
    this.addressFirstLabel = addressFirstLabel;
    this.addressLine1Layout = addressLine1Layout;
    this.addressLine2Layout = addressLine2Layout;
    this.addressSecondLabel = addressSecondLabel;
    this.cityLabel = cityLabel;
    this.cityLayout = cityLayout;
    this.countryLabel = countryLabel;
    this.countryLayout = countryLayout;
    this.countyLabel = countyLabel;
    this.countyLayout = countyLayout;
    this.dobLabel = dobLabel;
    this.dropDownArrow = dropDownArrow;
    this.dropDownArrowImageView = dropDownArrowImageView;
    this.facilityNameLabel = facilityNameLabel;
    this.facilityNameLayout = facilityNameLayout;
    this.genderLabel = genderLabel;
    this.hLoader = hLoader;
    this.medicalRecordLayout = medicalRecordLayout;
    this.medicalRecordNoLabel = medicalRecordNoLabel;
    this.nonEditableLayout = nonEditableLayout;
    this.phoneExtensionLabel = phoneExtensionLabel;
    this.phoneExtensionLayout = phoneExtensionLayout;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneTypeLayout = phoneTypeLayout;
    this.phoneTypeSpinner = phoneTypeSpinner;
    this.removeFacilityImageView = removeFacilityImageView;
    this.ssnLable = ssnLable;
    this.stateLayout = stateLayout;
    this.stateSpinner = stateSpinner;
    this.zipLabel = zipLabel;
    this.zipLayout = zipLayout;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, the same object the inflater produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientDemographicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientDemographicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the form's root instead of parent. The root is
    // added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_patient_demographic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDemographicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookups run in the fixed order below and stop at the first miss. If dob_label and
    // zip_label are both absent, for example, the block is left at dob_label, so the message names
    // only that id and the later ones are never checked.
    missingId: {
      // Ids mix underscore names such as address_first_label with camel-case ones such as
      // addressLine1Layout. Each R.id constant must match the layout's id exactly, or this line no
      // longer compiles.
      id = R.id.address_first_label;
      DemographicEditText addressFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressFirstLabel == null) {
        break missingId;
      }

      id = R.id.addressLine1Layout;
      LinearLayout addressLine1Layout = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Layout == null) {
        break missingId;
      }

      id = R.id.addressLine2Layout;
      LinearLayout addressLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Layout == null) {
        break missingId;
      }

      id = R.id.address_second_label;
      DemographicEditText addressSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressSecondLabel == null) {
        break missingId;
      }

      id = R.id.city_label;
      DemographicEditText cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countyLabel;
      DemographicEditText countyLabel = ViewBindings.findChildViewById(rootView, id);
      if (countyLabel == null) {
        break missingId;
      }

      id = R.id.countyLayout;
      LinearLayout countyLayout = ViewBindings.findChildViewById(rootView, id);
      if (countyLayout == null) {
        break missingId;
      }

      id = R.id.dob_label;
      TextView dobLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobLabel == null) {
        break missingId;
      }

      id = R.id.dropDownArrow;
      ImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropDownArrow == null) {
        break missingId;
      }

      id = R.id.dropDownArrowImageView;
      ImageView dropDownArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownArrowImageView == null) {
        break missingId;
      }

      id = R.id.facility_name_label;
      TextView facilityNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (facilityNameLabel == null) {
        break missingId;
      }

      id = R.id.facility_name_layout;
      LinearLayout facilityNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (facilityNameLayout == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Looked up as plain View because only the binding built from it is stored, not the view.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception leaves
      // this method unchanged, with its own message, and the ids from medical_record_layout onward
      // are not checked.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.medical_record_layout;
      LinearLayout medicalRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordLayout == null) {
        break missingId;
      }

      id = R.id.medical_record_no_label;
      DemographicEditText medicalRecordNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordNoLabel == null) {
        break missingId;
      }

      id = R.id.non_editable_layout;
      LinearLayout nonEditableLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonEditableLayout == null) {
        break missingId;
      }

      id = R.id.phone_extension_label;
      DemographicEditText phoneExtensionLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneExtensionLabel == null) {
        break missingId;
      }

      id = R.id.phoneExtensionLayout;
      LinearLayout phoneExtensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneExtensionLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      DemographicEditText phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneTypeLayout;
      LinearLayout phoneTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneTypeLayout == null) {
        break missingId;
      }

      id = R.id.phoneTypeSpinner;
      Spinner phoneTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneTypeSpinner == null) {
        break missingId;
      }

      id = R.id.removeFacilityImageView;
      ImageView removeFacilityImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeFacilityImageView == null) {
        break missingId;
      }

      id = R.id.ssn_lable;
      TextView ssnLable = ViewBindings.findChildViewById(rootView, id);
      if (ssnLable == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.zip_label;
      DemographicEditText zipLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipLabel == null) {
        break missingId;
      }

      id = R.id.zipLayout;
      LinearLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPatientDemographicBinding((ConstraintLayout) rootView, addressFirstLabel,
          addressLine1Layout, addressLine2Layout, addressSecondLabel, cityLabel, cityLayout,
          countryLabel, countryLayout, countyLabel, countyLayout, dobLabel, dropDownArrow,
          dropDownArrowImageView, facilityNameLabel, facilityNameLayout, genderLabel,
          binding_hLoader, medicalRecordLayout, medicalRecordNoLabel, nonEditableLayout,
          phoneExtensionLabel, phoneExtensionLayout, phoneNumberLabel, phoneNumberLayout,
          phoneTypeLayout, phoneTypeSpinner, removeFacilityImageView, ssnLable, stateLayout,
          stateSpinner, zipLabel, zipLayout);
    }
    // getResourceName returns the package:type/name form, for example
    // com.dalmefen.hospice:id/zip_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-bound form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
