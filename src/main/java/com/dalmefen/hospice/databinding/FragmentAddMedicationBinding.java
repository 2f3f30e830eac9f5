/*
 * Looks up the views of the fragment_add_medication layout by resource id and keeps them as typed
 * final fields, so callers can reach the form's inputs, labels, buttons, groups and lists without
 * calling findViewById themselves. Both inflate overloads lead into bind, which searches under the
 * root view for each id in turn and calls the private constructor only after every lookup has
 * succeeded. If an id is not found, bind stops at that id and throws a NullPointerException naming
 * it, and no instance is built. The included loading layout is wrapped in its own
 * LayoutHospiceLoadingBinding rather than kept as a plain view. Fields are set once and never
 * reassigned, so an instance stays tied to the single view tree it was bound to.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the ConstraintLayout passed
 * to bind. Instances can only be created through bind, because the constructor is private.
 */
public final class FragmentAddMedicationBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object passed to bind, cast to ConstraintLayout, so it
   * is not looked up by id like the other fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView administeredBy;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTemplate;

  /**
   * ConstraintLayout helper view. It is looked up and held like any other child, and the binding
   * does not configure it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveAndAdd;

  @NonNull
  public final MaterialCheckBox checkboxBowelRegimen;

  @NonNull
  public final MaterialCheckBox checkboxCaregiver;

  /**
   * Declared as a MaterialRadioButton, not a check box, so calls specific to MaterialCheckBox are
   * not available on this field.
   */
  @NonNull
  public final MaterialRadioButton checkboxCoveredByHospice;

  /**
   * Also a MaterialRadioButton; like the field above, it is found by its own id and is not tied to
   * any RadioGroup by this class.
   */
  @NonNull
  public final MaterialRadioButton checkboxCoveredByOther;

  @NonNull
  public final MaterialCheckBox checkboxFacility;

  @NonNull
  public final MaterialCheckBox checkboxHospice;

  @NonNull
  public final MaterialCheckBox checkboxPatient;

  @NonNull
  public final MaterialCheckBox checkboxSendToPatient;

  /**
   * A Spinner; the binding only holds the reference, so any adapter or selection listener has to
   * be set by the caller.
   */
  @NonNull
  public final Spinner classification;

  @NonNull
  public final TextView classificationText;

  @NonNull
  public final TextView coveredByHospice;

  @NonNull
  public final MaterialAutoCompleteTextView editDays;

  @NonNull
  public final AppCompatEditText editDaysSupply;

  @NonNull
  public final TextInputEditText editDiscontinuedDate;

  @NonNull
  public final TextInputEditText editDosage;

  @NonNull
  public final MaterialAutoCompleteTextView editFrequency;

  @NonNull
  public final TextInputEditText editIndication;

  @NonNull
  public final TextInputEditText editInstructions;

  @NonNull
  public final MaterialAutoCompleteTextView editMedicationName;

  @NonNull
  public final TextInputEditText editPhysician;

  @NonNull
  public final AppCompatEditText editQuantity;

  @NonNull
  public final TextInputEditText editReason;

  @NonNull
  public final TextInputEditText editRoute;

  @NonNull
  public final TextInputEditText editStartDate;

  @NonNull
  public final MaterialAutoCompleteTextView editTimes;

  /**
   * ConstraintLayout Group. Changing a Group's visibility also changes the visibility of the views
   * it references, so callers can show or hide several views through this one field.
   */
  @NonNull
  public final Group groupReason;

  /**
   * A second Group, found separately from groupReason; the two are independent and neither is
   * configured here.
   */
  @NonNull
  public final Group grpPharmacy;

  @NonNull
  public final AppCompatImageView imgSentToPatient;

  @NonNull
  public final TextInputLayout layoutDays;

  @NonNull
  public final TextInputLayout layoutDiscontinuedDate;

  @NonNull
  public final TextInputLayout layoutDosage;

  @NonNull
  public final TextInputLayout layoutFrequency;

  @NonNull
  public final TextInputLayout layoutIndication;

  @NonNull
  public final TextInputLayout layoutInstructions;

  @NonNull
  public final TextInputLayout layoutMedicationName;

  @NonNull
  public final TextInputLayout layoutPayer;

  @NonNull
  public final TextInputLayout layoutPhysician;

  @NonNull
  public final TextInputLayout layoutReason;

  @NonNull
  public final TextInputLayout layoutRoute;

  @NonNull
  public final TextInputLayout layoutStartDate;

  @NonNull
  public final TextInputLayout layoutTimes;

  @NonNull
  public final TextInputEditText payer;

  /**
   * Holds the nested binding for the included loading layout, not the View itself. The included
   * root is found by id in bind and handed to LayoutHospiceLoadingBinding.bind.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  /**
   * RecyclerView references only; no adapter or layout manager is attached by this class, so both
   * lists stay empty until the caller sets them up.
   */
  @NonNull
  public final RecyclerView recyclerviewDays;

  @NonNull
  public final RecyclerView recyclerviewTimes;

  /**
   * RadioGroup references. Any check-change listener or default selection must be set by the
   * caller after binding.
   */
  @NonNull
  public final RadioGroup rgCoveredBy;

  @NonNull
  public final RadioGroup rgHighRiskMedication;

  @NonNull
  public final LinearLayoutCompat sendToPatientLayout;

  @NonNull
  public final TextView textViewReason;

  @NonNull
  public final TextView textViewUpdate;

  @NonNull
  public final TextView tvAdministratorByRequire;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDaysSupplyLabel;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHighRiskMedication;

  /**
   * Despite its prefix, this field holds an AppCompatImageView, so text methods are not available
   * on it.
   */
  @NonNull
  public final AppCompatImageView tvImgQty;

  @NonNull
  public final TextView tvIndication;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvOtherPayer;

  @NonNull
  public final TextView tvPhysician;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemainingCharacters;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvSentToPatient;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTime;

  private FragmentAddMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView administeredBy, @NonNull MaterialAutoCompleteTextView autoCompleteTemplate,
      @NonNull Barrier barrier, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull Button btnSaveAndAdd, @NonNull MaterialCheckBox checkboxBowelRegimen,
      @NonNull MaterialCheckBox checkboxCaregiver,
      @NonNull MaterialRadioButton checkboxCoveredByHospice,
      @NonNull MaterialRadioButton checkboxCoveredByOther,
      @NonNull MaterialCheckBox checkboxFacility, @NonNull MaterialCheckBox checkboxHospice,
      @NonNull MaterialCheckBox checkboxPatient, @NonNull MaterialCheckBox checkboxSendToPatient,
      @NonNull Spinner classification, @NonNull TextView classificationText,
      @NonNull TextView coveredByHospice, @NonNull MaterialAutoCompleteTextView editDays,
      @NonNull AppCompatEditText editDaysSupply, @NonNull TextInputEditText editDiscontinuedDate,
      @NonNull TextInputEditText editDosage, @NonNull MaterialAutoCompleteTextView editFrequency,
      @NonNull TextInputEditText editIndication, @NonNull TextInputEditText editInstructions,
      @NonNull MaterialAutoCompleteTextView editMedicationName,
      @NonNull TextInputEditText editPhysician, @NonNull AppCompatEditText editQuantity,
      @NonNull TextInputEditText editReason, @NonNull TextInputEditText editRoute,
      @NonNull TextInputEditText editStartDate, @NonNull MaterialAutoCompleteTextView editTimes,
      @NonNull Group groupReason, @NonNull Group grpPharmacy,
      @NonNull AppCompatImageView imgSentToPatient, @NonNull TextInputLayout layoutDays,
      @NonNull TextInputLayout layoutDiscontinuedDate, @NonNull TextInputLayout layoutDosage,
      @NonNull TextInputLayout layoutFrequency, @NonNull TextInputLayout layoutIndication,
      @NonNull TextInputLayout layoutInstructions, @NonNull TextInputLayout layoutMedicationName,
      @NonNull TextInputLayout layoutPayer, @NonNull TextInputLayout layoutPhysician,
      @NonNull TextInputLayout layoutReason, @NonNull TextInputLayout layoutRoute,
      @NonNull TextInputLayout layoutStartDate, @NonNull TextInputLayout layoutTimes,
      @NonNull TextInputEditText payer, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull RecyclerView recyclerviewDays, @NonNull RecyclerView recyclerviewTimes,
      @NonNull RadioGroup rgCoveredBy, @NonNull RadioGroup rgHighRiskMedication,
      @NonNull LinearLayoutCompat sendToPatientLayout, @NonNull TextView textViewReason,
      @NonNull TextView textViewUpdate, @NonNull TextView tvAdministratorByRequire,
      @NonNull TextView tvDay, @NonNull TextView tvDaysSupplyLabel, @NonNull TextView tvDosage,
      @NonNull TextView tvEndDate, @NonNull TextView tvFrequency,
      @NonNull TextView tvHighRiskMedication, @NonNull AppCompatImageView tvImgQty,
      @NonNull TextView tvIndication, @NonNull TextView tvInstruction,
      @NonNull TextView tvMedicationName, @NonNull TextView tvOtherPayer,
      @NonNull TextView tvPhysician, @NonNull TextView tvQuantity,
      @NonNull TextView tvRemainingCharacters, @NonNull TextView tvRoute,
      @NonNull TextView tvSentToPatient, @NonNull TextView tvStartDate, @NonNull TextView tvTime) {
    // Plain assignments with no checks of their own; the @NonNull annotations are not enforced at
    // runtime, so null-safety rests on the checks in bind.
    this.rootView = rootView;
    this.administeredBy = administeredBy;
    this.autoCompleteTemplate = autoCompleteTemplate;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.checkboxBowelRegimen = checkboxBowelRegimen;
    this.checkboxCaregiver = checkboxCaregiver;
    this.checkboxCoveredByHospice = checkboxCoveredByHospice;
    this.checkboxCoveredByOther = checkboxCoveredByOther;
    this.checkboxFacility = checkboxFacility;
    this.checkboxHospice = checkboxHospice;
    this.checkboxPatient = checkboxPatient;
    this.checkboxSendToPatient = checkboxSendToPatient;
    this.classification = classification;
    this.classificationText = classificationText;
    this.coveredByHospice = coveredByHospice;
    this.editDays = editDays;
    this.editDaysSupply = editDaysSupply;
    this.editDiscontinuedDate = editDiscontinuedDate;
    this.editDosage = editDosage;
    this.editFrequency = editFrequency;
    this.editIndication = editIndication;
    this.editInstructions = editInstructions;
    this.editMedicationName = editMedicationName;
    this.editPhysician = editPhysician;
    this.editQuantity = editQuantity;
    this.editReason = editReason;
    this.editRoute = editRoute;
    this.editStartDate = editStartDate;
    this.editTimes = editTimes;
    this.groupReason = groupReason;
    this.grpPharmacy = grpPharmacy;
    this.imgSentToPatient = imgSentToPatient;
    this.layoutDays = layoutDays;
    this.layoutDiscontinuedDate = layoutDiscontinuedDate;
    this.layoutDosage = layoutDosage;
    this.layoutFrequency = layoutFrequency;
    this.layoutIndication = layoutIndication;
    this.layoutInstructions = layoutInstructions;
    this.layoutMedicationName = layoutMedicationName;
    this.layoutPayer = layoutPayer;
    this.layoutPhysician = layoutPhysician;
    this.layoutReason = layoutReason;
    this.layoutRoute = layoutRoute;
    this.layoutStartDate = layoutStartDate;
    this.layoutTimes = layoutTimes;
    this.payer = payer;
    this.progressBar = progressBar;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.recyclerviewDays = recyclerviewDays;
    this.recyclerviewTimes = recyclerviewTimes;
    this.rgCoveredBy = rgCoveredBy;
    this.rgHighRiskMedication = rgHighRiskMedication;
    this.sendToPatientLayout = sendToPatientLayout;
    this.textViewReason = textViewReason;
    this.textViewUpdate = textViewUpdate;
    this.tvAdministratorByRequire = tvAdministratorByRequire;
    this.tvDay = tvDay;
    this.tvDaysSupplyLabel = tvDaysSupplyLabel;
    this.tvDosage = tvDosage;
    this.tvEndDate = tvEndDate;
    this.tvFrequency = tvFrequency;
    this.tvHighRiskMedication = tvHighRiskMedication;
    this.tvImgQty = tvImgQty;
    this.tvIndication = tvIndication;
    this.tvInstruction = tvInstruction;
    this.tvMedicationName = tvMedicationName;
    this.tvOtherPayer = tvOtherPayer;
    this.tvPhysician = tvPhysician;
    this.tvQuantity = tvQuantity;
    this.tvRemainingCharacters = tvRemainingCharacters;
    this.tvRoute = tvRoute;
    this.tvSentToPatient = tvSentToPatient;
    this.tvStartDate = tvStartDate;
    this.tvTime = tvTime;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant ConstraintLayout return, so callers need no
   * cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, as when the caller adds the view itself later.
   * With a null parent, LayoutInflater ignores the layout parameters declared on the XML root.
   */
  @NonNull
  public static FragmentAddMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload so inflation and binding follow one path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   * When it is false, parent may be null or may be used only to give the root correct layout
   * parameters.
   */
  @NonNull
  public static FragmentAddMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for attachment, so the
    // returned root is the inflated layout itself and not the parent. Attachment is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_add_medication, parent, false);
    // Attaching before binding does not change the lookups, because bind searches only beneath the
    // root it is given.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view failure from bind surfaces here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere, such as a fragment's view, and returns a binding over
   * it. The lookups use ViewBindings.findChildViewById, which searches the descendants of rootView
   * and returns null when rootView is not a ViewGroup. In that case the first lookup fails and the
   * missing-view exception is thrown.
   */
  @NonNull
  public static FragmentAddMedicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block lets any failed lookup jump past the return straight to the throw below.
    // Lookups run in the order written, so if several views are missing, only the first one in
    // this sequence is reported.
    missingId: {
      id = R.id.administeredBy;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // with this id but of an incompatible type throws ClassCastException here instead of the
      // missing-view exception.
      TextView administeredBy = ViewBindings.findChildViewById(rootView, id);
      if (administeredBy == null) {
        break missingId;
      }

      id = R.id.autoCompleteTemplate;
      MaterialAutoCompleteTextView autoCompleteTemplate = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTemplate == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_and_add;
      Button btnSaveAndAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndAdd == null) {
        break missingId;
      }

      id = R.id.checkbox_bowel_regimen;
      MaterialCheckBox checkboxBowelRegimen = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBowelRegimen == null) {
        break missingId;
      }

      id = R.id.checkbox_caregiver;
      MaterialCheckBox checkboxCaregiver = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCaregiver == null) {
        break missingId;
      }

      id = R.id.checkbox_covered_by_hospice;
      MaterialRadioButton checkboxCoveredByHospice = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCoveredByHospice == null) {
        break missingId;
      }

      id = R.id.checkbox_covered_by_other;
      MaterialRadioButton checkboxCoveredByOther = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCoveredByOther == null) {
        break missingId;
      }

      id = R.id.checkbox_facility;
      MaterialCheckBox checkboxFacility = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFacility == null) {
        break missingId;
      }

      id = R.id.checkbox_hospice;
      MaterialCheckBox checkboxHospice = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHospice == null) {
        break missingId;
      }

      id = R.id.checkbox_patient;
      MaterialCheckBox checkboxPatient = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPatient == null) {
        break missingId;
      }

      id = R.id.checkbox_send_to_patient;
      MaterialCheckBox checkboxSendToPatient = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSendToPatient == null) {
        break missingId;
      }

      // The Spinner is found like every other view. The resulting binding only holds the reference
      // and does not populate or configure it.
      id = R.id.classification;
      Spinner classification = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.edit_days;
      MaterialAutoCompleteTextView editDays = ViewBindings.findChildViewById(rootView, id);
      if (editDays == null) {
        break missingId;
      }

      id = R.id.edit_days_supply;
      AppCompatEditText editDaysSupply = ViewBindings.findChildViewById(rootView, id);
      if (editDaysSupply == null) {
        break missingId;
      }

      id = R.id.edit_discontinued_date;
      TextInputEditText editDiscontinuedDate = ViewBindings.findChildViewById(rootView, id);
      if (editDiscontinuedDate == null) {
        break missingId;
      }

      id = R.id.edit_dosage;
      TextInputEditText editDosage = ViewBindings.findChildViewById(rootView, id);
      if (editDosage == null) {
        break missingId;
      }

      id = R.id.edit_frequency;
      MaterialAutoCompleteTextView editFrequency = ViewBindings.findChildViewById(rootView, id);
      if (editFrequency == null) {
        break missingId;
      }

      id = R.id.edit_indication;
      TextInputEditText editIndication = ViewBindings.findChildViewById(rootView, id);
      if (editIndication == null) {
        break missingId;
      }

      id = R.id.edit_instructions;
      TextInputEditText editInstructions = ViewBindings.findChildViewById(rootView, id);
      if (editInstructions == null) {
        break missingId;
      }

      id = R.id.edit_medication_name;
      MaterialAutoCompleteTextView editMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (editMedicationName == null) {
        break missingId;
      }

      id = R.id.edit_physician;
      TextInputEditText editPhysician = ViewBindings.findChildViewById(rootView, id);
      if (editPhysician == null) {
        break missingId;
      }

      id = R.id.edit_quantity;
      AppCompatEditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      TextInputEditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.edit_route;
      TextInputEditText editRoute = ViewBindings.findChildViewById(rootView, id);
      if (editRoute == null) {
        break missingId;
      }

      id = R.id.edit_start_date;
      TextInputEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.edit_times;
      MaterialAutoCompleteTextView editTimes = ViewBindings.findChildViewById(rootView, id);
      if (editTimes == null) {
        break missingId;
      }

      // Group widgets are looked up by id like ordinary children, so a Group must carry its own id
      // in the layout for this step to pass.
      id = R.id.group_reason;
      Group groupReason = ViewBindings.findChildViewById(rootView, id);
      if (groupReason == null) {
        break missingId;
      }

      id = R.id.grpPharmacy;
      Group grpPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (grpPharmacy == null) {
        break missingId;
      }

      id = R.id.imgSentToPatient;
      AppCompatImageView imgSentToPatient = ViewBindings.findChildViewById(rootView, id);
      if (imgSentToPatient == null) {
        break missingId;
      }

      id = R.id.layout_days;
      TextInputLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layout_discontinued_date;
      TextInputLayout layoutDiscontinuedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscontinuedDate == null) {
        break missingId;
      }

      id = R.id.layout_dosage;
      TextInputLayout layoutDosage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDosage == null) {
        break missingId;
      }

      id = R.id.layout_frequency;
      TextInputLayout layoutFrequency = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrequency == null) {
        break missingId;
      }

      id = R.id.layout_indication;
      TextInputLayout layoutIndication = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndication == null) {
        break missingId;
      }

      id = R.id.layout_instructions;
      TextInputLayout layoutInstructions = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructions == null) {
        break missingId;
      }

      id = R.id.layout_medication_name;
      TextInputLayout layoutMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicationName == null) {
        break missingId;
      }

      id = R.id.layout_payer;
      TextInputLayout layoutPayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayer == null) {
        break missingId;
      }

      id = R.id.layout_physician;
      TextInputLayout layoutPhysician = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhysician == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      TextInputLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layout_route;
      TextInputLayout layoutRoute = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoute == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      TextInputLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layout_times;
      TextInputLayout layoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimes == null) {
        break missingId;
      }

      id = R.id.payer;
      TextInputEditText payer = ViewBindings.findChildViewById(rootView, id);
      if (payer == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout, which is then bound
      // separately below.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Builds the nested binding from the included root. The outer constructor receives this
      // binding, not the View found above.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // Both RecyclerViews must exist even though neither is given an adapter here.
      id = R.id.recyclerview_days;
      RecyclerView recyclerviewDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDays == null) {
        break missingId;
      }

      id = R.id.recyclerview_times;
      RecyclerView recyclerviewTimes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTimes == null) {
        break missingId;
      }

      id = R.id.rgCoveredBy;
      RadioGroup rgCoveredBy = ViewBindings.findChildViewById(rootView, id);
      if (rgCoveredBy == null) {
        break missingId;
      }

      id = R.id.rgHighRiskMedication;
      RadioGroup rgHighRiskMedication = ViewBindings.findChildViewById(rootView, id);
      if (rgHighRiskMedication == null) {
        break missingId;
      }

      // LinearLayoutCompat container held as its own field. Its children, if any carry ids, are
      // found by their own lookups.
      id = R.id.sendToPatientLayout;
      LinearLayoutCompat sendToPatientLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendToPatientLayout == null) {
        break missingId;
      }

      id = R.id.textView_reason;
      TextView textViewReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewReason == null) {
        break missingId;
      }

      id = R.id.textViewUpdate;
      TextView textViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdate == null) {
        break missingId;
      }

      id = R.id.tvAdministratorByRequire;
      TextView tvAdministratorByRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministratorByRequire == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDaysSupplyLabel;
      TextView tvDaysSupplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysSupplyLabel == null) {
        break missingId;
      }

      id = R.id.tvDosage;
      TextView tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvHighRiskMedication;
      TextView tvHighRiskMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRiskMedication == null) {
        break missingId;
      }

      // The declared type decides the cast, so this id must resolve to an AppCompatImageView or a
      // subclass of it.
      id = R.id.tvImgQty;
      AppCompatImageView tvImgQty = ViewBindings.findChildViewById(rootView, id);
      if (tvImgQty == null) {
        break missingId;
      }

      id = R.id.tvIndication;
      TextView tvIndication = ViewBindings.findChildViewById(rootView, id);
      if (tvIndication == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvMedicationName;
      TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      id = R.id.tvOtherPayer;
      TextView tvOtherPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPayer == null) {
        break missingId;
      }

      id = R.id.tvPhysician;
      TextView tvPhysician = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysician == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRemainingCharacters;
      TextView tvRemainingCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCharacters == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvSentToPatient;
      TextView tvSentToPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvSentToPatient == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every one of the preceding lookups found a
      // view.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all the lookups have passed. A root of
      // another type throws ClassCastException here, not the missing-view exception.
      return new FragmentAddMedicationBinding((ConstraintLayout) rootView, administeredBy,
          autoCompleteTemplate, barrier, btnCancel, btnSave, btnSaveAndAdd, checkboxBowelRegimen,
          checkboxCaregiver, checkboxCoveredByHospice, checkboxCoveredByOther, checkboxFacility,
          checkboxHospice, checkboxPatient, checkboxSendToPatient, classification,
          classificationText, coveredByHospice, editDays, editDaysSupply, editDiscontinuedDate,
          editDosage, editFrequency, editIndication, editInstructions, editMedicationName,
          editPhysician, editQuantity, editReason, editRoute, editStartDate, editTimes, groupReason,
          grpPharmacy, imgSentToPatient, layoutDays, layoutDiscontinuedDate, layoutDosage,
          layoutFrequency, layoutIndication, layoutInstructions, layoutMedicationName, layoutPayer,
          layoutPhysician, layoutReason, layoutRoute, layoutStartDate, layoutTimes, payer,
          binding_progressBar, rbNo, rbYes, recyclerviewDays, recyclerviewTimes, rgCoveredBy,
          rgHighRiskMedication, sendToPatientLayout, textViewReason, textViewUpdate,
          tvAdministratorByRequire, tvDay, tvDaysSupplyLabel, tvDosage, tvEndDate, tvFrequency,
          tvHighRiskMedication, tvImgQty, tvIndication, tvInstruction, tvMedicationName,
          tvOtherPayer, tvPhysician, tvQuantity, tvRemainingCharacters, tvRoute, tvSentToPatient,
          tvStartDate, tvTime);
    }
    // Reached only through a break, with id still holding the value of the lookup that failed. For
    // example, if tvTime alone is missing, id is R.id.tvTime and this returns its full name in
    // package:type/entry form, ending in id/tvTime. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns a missing view into an immediate, descriptive failure at bind time rather than a null
    // reference surfacing later. The message is the fixed prefix followed by the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
