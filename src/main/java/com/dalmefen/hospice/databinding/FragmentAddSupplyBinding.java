/*
 * Wraps the add-supply form layout: it inflates fragment_add_supply, finds each required widget by
 * id and keeps them in final fields, so callers reach the views without repeated lookups. Control
 * runs from inflate to bind to the private constructor, and bind can also be called directly on a
 * view that is already inflated. The lookups stop at the first id that cannot be found; that id is
 * turned into its resource name and reported as a NullPointerException. The root must be a
 * ScrollView, and progressBar holds an included layout as a binding object of its own.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddSupplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view passed to it to ScrollView, so a layout whose root is
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteSupply;

  @NonNull
  public final Barrier barrierTemplate;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveAndAdd;

  @NonNull
  public final TextInputEditText editEndDate;

  @NonNull
  public final TextInputEditText editReason;

  @NonNull
  public final TextInputEditText editStartDate;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group groupReason;

  @NonNull
  public final TextInputLayout layoutEndDate;

  @NonNull
  public final TextInputLayout layoutReason;

  @NonNull
  public final TextInputLayout layoutStartDate;

  /**
   * Despite its name this is a MaterialAutoCompleteTextView, so the view with id layout_template
   * must be that widget for the typed assignment in bind to succeed.
   */
  @NonNull
  public final MaterialAutoCompleteTextView layoutTemplate;

  /**
   * This is not a plain view but the included loading layout found under the progressBar id,
   * wrapped in its own binding so that its inner views can be reached.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final Spinner spinnerRelated;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewRelated;

  @NonNull
  public final TextView textViewSelectSupply;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView tvReasonLabel;

  @NonNull
  public final TextView tvRemainingCharacters;

  /**
   * Private, so bind is the only way an instance is built, and only after every lookup has
   * returned a view; the arguments are stored exactly as passed.
   */
  private FragmentAddSupplyBinding(@NonNull ScrollView rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteSupply, @NonNull Barrier barrierTemplate,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull Button btnSaveAndAdd,
      @NonNull TextInputEditText editEndDate, @NonNull TextInputEditText editReason,
      @NonNull TextInputEditText editStartDate, @NonNull Group groupReason,
      @NonNull TextInputLayout layoutEndDate, @NonNull TextInputLayout layoutReason,
      @NonNull TextInputLayout layoutStartDate,
      @NonNull MaterialAutoCompleteTextView layoutTemplate,
      @NonNull LayoutHospiceLoadingBinding progressBar, @NonNull Spinner spinnerRelated,
      @NonNull TextView textViewEndDate, @NonNull TextView textViewRelated,
      @NonNull TextView textViewSelectSupply, @NonNull TextView textViewStartDate,
      @NonNull TextView tvReasonLabel, @NonNull TextView tvRemainingCharacters) {
    this.rootView = rootView;
    this.autoCompleteSupply = autoCompleteSupply;
    this.barrierTemplate = barrierTemplate;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.editEndDate = editEndDate;
    this.editReason = editReason;
    this.editStartDate = editStartDate;
    this.groupReason = groupReason;
    this.layoutEndDate = layoutEndDate;
    this.layoutReason = layoutReason;
    this.layoutStartDate = layoutStartDate;
    this.layoutTemplate = layoutTemplate;
    this.progressBar = progressBar;
    this.spinnerRelated = spinnerRelated;
    this.textViewEndDate = textViewEndDate;
    this.textViewRelated = textViewRelated;
    this.textViewSelectSupply = textViewSelectSupply;
    this.textViewStartDate = textViewStartDate;
    this.tvReasonLabel = tvReasonLabel;
    this.tvRemainingCharacters = tvRemainingCharacters;
  }

  /**
   * Returns the same ScrollView on every call: the view that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so inflate returns
    // the inflated root itself rather than the parent, and that root is what bind needs; a given
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_add_supply, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, so the error names the first absent id: if btn_save and
   * edit_reason were both missing, id still holds R.id.btn_save at the break and the later lookups
   * never run.
   */
  @NonNull
  public static FragmentAddSupplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.autoComplete_supply;
      // findChildViewById returns null when no view under rootView has the id, and that null is
      // the only failure these checks test.
      MaterialAutoCompleteTextView autoCompleteSupply = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteSupply == null) {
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

      id = R.id.edit_end_date;
      TextInputEditText editEndDate = ViewBindings.findChildViewById(rootView, id);
      if (editEndDate == null) {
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

      id = R.id.group_reason;
      Group groupReason = ViewBindings.findChildViewById(rootView, id);
      if (groupReason == null) {
        break missingId;
      }

      id = R.id.layout_end_date;
      TextInputLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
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

      id = R.id.progressBar;
      // Found as a plain View because it stands for an included layout; typed access comes from
      // the binding made two lines below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutHospiceLoadingBinding.bind never gets null on
      // this path.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.spinner_related;
      Spinner spinnerRelated = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelated == null) {
        break missingId;
      }

      id = R.id.textView_end_date;
      TextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.textView_related;
      TextView textViewRelated = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelated == null) {
        break missingId;
      }

      id = R.id.textView_select_supply;
      TextView textViewSelectSupply = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectSupply == null) {
        break missingId;
      }

      id = R.id.textView_start_date;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.tvReasonLabel;
      TextView tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tvRemainingCharacters;
      TextView tvRemainingCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCharacters == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view; the cast to ScrollView is the last check.
      return new FragmentAddSupplyBinding((ScrollView) rootView, autoCompleteSupply, barrierTemplate,
          btnCancel, btnSave, btnSaveAndAdd, editEndDate, editReason, editStartDate, groupReason,
          layoutEndDate, layoutReason, layoutStartDate, layoutTemplate, binding_progressBar,
          spinnerRelated, textViewEndDate, textViewRelated, textViewSelectSupply, textViewStartDate,
          tvReasonLabel, tvRemainingCharacters);
    }
    // getResourceName turns the numeric id into the package:type/entry form so the message can
    // name the view; if the id is unknown to these resources it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, for example
    // a message ending in the name of R.id.btn_save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
