/*
 * Binds the views of the fragment_frequencies layout into one object, so callers reach each widget
 * through a typed final field instead of looking it up each time. Both inflate overloads build the
 * view tree from the layout and pass its root to bind. bind finds every child by its id, stops at
 * the first one that is absent, and only then calls the private constructor. So every instance
 * holds a full set of non-null references under a ScrollView root, and callers can read any field
 * without a null check.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds final references only and adds no listeners or logic, so the behaviour of these widgets is
 * set by whoever holds the binding.
 */
public final class FragmentFrequenciesBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, kept private and exposed through getRoot. bind casts it
   * to ScrollView, so the layout's root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Barrier places itself past the far edge of the views it references and
   * draws nothing, so this field is useful only for changing that reference set or its direction
   * at runtime.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierTemplate;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveAndAdd;

  @NonNull
  public final View dividerActive;

  @NonNull
  public final TextInputEditText editReason;

  @NonNull
  public final TextInputEditText editStartDate;

  @NonNull
  public final TextInputEditText editVisitFrequency;

  /**
   * A plain TextView, apart from the TextInputLayout fields, so an error shown here is set through
   * its own text and visibility rather than through a layout's setError.
   */
  @NonNull
  public final TextView frequencyValidationError;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the Group
   * references, so one call shows or hides them all.
   */
  @NonNull
  public final Group groupReason;

  @NonNull
  public final ImageView imgExpandActive;

  /**
   * Each radio button is bound on its own as well as radioGroupPrn below, so callers can check or
   * read a single button directly.
   */
  @NonNull
  public final RadioButton isPrnNo;

  @NonNull
  public final RadioButton isPrnYes;

  @NonNull
  public final TextInputLayout layoutReason;

  @NonNull
  public final TextInputLayout layoutStartDate;

  /**
   * Despite its name this field is a MaterialAutoCompleteTextView, the text field itself and not a
   * TextInputLayout wrapper, so only TextView and auto-complete methods apply to it.
   */
  @NonNull
  public final MaterialAutoCompleteTextView layoutTemplate;

  @NonNull
  public final TextInputLayout layoutVisitFrequency;

  /**
   * Not a ProgressBar widget. It is the LayoutHospiceLoadingBinding that bind builds from the view
   * with id progressBar, and the views inside it are reached through that binding.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RadioGroup radioGroupPrn;

  /**
   * The two lists differ only in capitalisation (recyclerViewActiveFrequencies versus
   * recyclerviewFrequencies), which follows their ids, so take care not to swap them.
   */
  @NonNull
  public final RecyclerView recyclerViewActiveFrequencies;

  @NonNull
  public final RecyclerView recyclerviewFrequencies;

  @NonNull
  public final Spinner spinnerBenefitPeriod;

  @NonNull
  public final Spinner spinnerDiscipline;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewActiveFrequencies;

  @NonNull
  public final TextView textViewDiscipline;

  @NonNull
  public final TextView textViewNoActiveFrequencies;

  @NonNull
  public final TextView textViewPrn;

  @NonNull
  public final TextView textViewPrnReason;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView textViewVisitFrequency;

  private FragmentFrequenciesBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierTemplate, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull Button btnSaveAndAdd, @NonNull View dividerActive,
      @NonNull TextInputEditText editReason, @NonNull TextInputEditText editStartDate,
      @NonNull TextInputEditText editVisitFrequency, @NonNull TextView frequencyValidationError,
      @NonNull Group groupReason, @NonNull ImageView imgExpandActive, @NonNull RadioButton isPrnNo,
      @NonNull RadioButton isPrnYes, @NonNull TextInputLayout layoutReason,
      @NonNull TextInputLayout layoutStartDate,
      @NonNull MaterialAutoCompleteTextView layoutTemplate,
      @NonNull TextInputLayout layoutVisitFrequency, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull RadioGroup radioGroupPrn, @NonNull RecyclerView recyclerViewActiveFrequencies,
      @NonNull RecyclerView recyclerviewFrequencies, @NonNull Spinner spinnerBenefitPeriod,
      @NonNull Spinner spinnerDiscipline, @NonNull TextView textView2,
      @NonNull TextView textViewActiveFrequencies, @NonNull TextView textViewDiscipline,
      @NonNull TextView textViewNoActiveFrequencies, @NonNull TextView textViewPrn,
      @NonNull TextView textViewPrnReason, @NonNull TextView textViewStartDate,
      @NonNull TextView textViewVisitFrequency) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierTemplate = barrierTemplate;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.dividerActive = dividerActive;
    this.editReason = editReason;
    this.editStartDate = editStartDate;
    this.editVisitFrequency = editVisitFrequency;
    this.frequencyValidationError = frequencyValidationError;
    this.groupReason = groupReason;
    this.imgExpandActive = imgExpandActive;
    this.isPrnNo = isPrnNo;
    this.isPrnYes = isPrnYes;
    this.layoutReason = layoutReason;
    this.layoutStartDate = layoutStartDate;
    this.layoutTemplate = layoutTemplate;
    this.layoutVisitFrequency = layoutVisitFrequency;
    // Stores the wrapper binding, not the raw View found under the progressBar id.
    this.progressBar = progressBar;
    this.radioGroupPrn = radioGroupPrn;
    this.recyclerViewActiveFrequencies = recyclerViewActiveFrequencies;
    this.recyclerviewFrequencies = recyclerviewFrequencies;
    this.spinnerBenefitPeriod = spinnerBenefitPeriod;
    this.spinnerDiscipline = spinnerDiscipline;
    this.textView2 = textView2;
    this.textViewActiveFrequencies = textViewActiveFrequencies;
    this.textViewDiscipline = textViewDiscipline;
    this.textViewNoActiveFrequencies = textViewNoActiveFrequencies;
    this.textViewPrn = textViewPrn;
    this.textViewPrnReason = textViewPrnReason;
    this.textViewStartDate = textViewStartDate;
    this.textViewVisitFrequency = textViewVisitFrequency;
  }

  /**
   * Returns the root typed as ScrollView, which is the view a fragment normally returns from
   * onCreateView. Every bound field lies beneath it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrequenciesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrequenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the inflater can build
    // LayoutParams for the root from the parent's type. With true, inflate would return the parent
    // instead of the layout root, and bind's ScrollView cast would fail. That is why attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_frequencies, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrequenciesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks past the return to the throw at the end, with id
    // still holding the id just tried. The checks run in a fixed order, so when several views are
    // absent only the first in that order is reported.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the id. A view of a different class under that id throws ClassCastException
      // at this assignment instead of taking the missing-id path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_template;
      Barrier barrierTemplate = ViewBindings.findChildViewById(rootView, id);
      if (barrierTemplate == null) {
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

      id = R.id.divider_active;
      View dividerActive = ViewBindings.findChildViewById(rootView, id);
      if (dividerActive == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      TextInputEditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.edit_start_date;
      TextInputEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.edit_visit_frequency;
      TextInputEditText editVisitFrequency = ViewBindings.findChildViewById(rootView, id);
      if (editVisitFrequency == null) {
        break missingId;
      }

      id = R.id.frequency_validation_error;
      TextView frequencyValidationError = ViewBindings.findChildViewById(rootView, id);
      if (frequencyValidationError == null) {
        break missingId;
      }

      id = R.id.group_reason;
      Group groupReason = ViewBindings.findChildViewById(rootView, id);
      if (groupReason == null) {
        break missingId;
      }

      id = R.id.img_expand_active;
      ImageView imgExpandActive = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandActive == null) {
        break missingId;
      }

      id = R.id.isPrn_no;
      RadioButton isPrnNo = ViewBindings.findChildViewById(rootView, id);
      if (isPrnNo == null) {
        break missingId;
      }

      id = R.id.isPrn_yes;
      RadioButton isPrnYes = ViewBindings.findChildViewById(rootView, id);
      if (isPrnYes == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      TextInputLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      TextInputLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layout_template;
      MaterialAutoCompleteTextView layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }

      id = R.id.layout_visit_frequency;
      TextInputLayout layoutVisitFrequency = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitFrequency == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View first, so an absent view still takes the missing-id path before
      // the nested bind runs.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception raised while binding inside the loading view comes from
      // LayoutHospiceLoadingBinding.bind, not from this method's missing-id path.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.radio_group_prn;
      RadioGroup radioGroupPrn = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPrn == null) {
        break missingId;
      }

      id = R.id.recyclerView_active_frequencies;
      RecyclerView recyclerViewActiveFrequencies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActiveFrequencies == null) {
        break missingId;
      }

      id = R.id.recyclerview_frequencies;
      RecyclerView recyclerviewFrequencies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFrequencies == null) {
        break missingId;
      }

      id = R.id.spinner_benefit_period;
      Spinner spinnerBenefitPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBenefitPeriod == null) {
        break missingId;
      }

      id = R.id.spinner_discipline;
      Spinner spinnerDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDiscipline == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_active_frequencies;
      TextView textViewActiveFrequencies = ViewBindings.findChildViewById(rootView, id);
      if (textViewActiveFrequencies == null) {
        break missingId;
      }

      id = R.id.textView_discipline;
      TextView textViewDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscipline == null) {
        break missingId;
      }

      id = R.id.textView_no_active_frequencies;
      TextView textViewNoActiveFrequencies = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoActiveFrequencies == null) {
        break missingId;
      }

      id = R.id.textView_prn;
      TextView textViewPrn = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrn == null) {
        break missingId;
      }

      id = R.id.textView_prn_reason;
      TextView textViewPrnReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrnReason == null) {
        break missingId;
      }

      id = R.id.textView_start_date;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.textView_visit_frequency;
      TextView textViewVisitFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitFrequency == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. If the root is not a ScrollView, the
      // cast throws ClassCastException here even though all children were found.
      return new FragmentFrequenciesBinding((ScrollView) rootView, barrier, barrierTemplate,
          btnCancel, btnSave, btnSaveAndAdd, dividerActive, editReason, editStartDate,
          editVisitFrequency, frequencyValidationError, groupReason, imgExpandActive, isPrnNo,
          isPrnYes, layoutReason, layoutStartDate, layoutTemplate, layoutVisitFrequency,
          binding_progressBar, radioGroupPrn, recyclerViewActiveFrequencies, recyclerviewFrequencies,
          spinnerBenefitPeriod, spinnerDiscipline, textView2, textViewActiveFrequencies,
          textViewDiscipline, textViewNoActiveFrequencies, textViewPrn, textViewPrnReason,
          textViewStartDate, textViewVisitFrequency);
    }
    // getResourceName returns the full package:type/entry form. For example, if btn_save were the
    // first absent view the message would end with com.dalmefen.hospice:id/btn_save. An id unknown
    // to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception rather than a null return, so bind never hands back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
