/*
 * Holds typed references to the views of the fragment_dme layout, rooted at a ScrollView. The
 * layout has two auto-complete fields, three date and reason text fields each with its own
 * TextInputLayout, a spinner with a ConstraintLayout Group, a barrier, three buttons, labels and a
 * nested loading layout. The inflate overloads both end in bind, which resolves every child by id
 * in one fixed sequence. bind either returns a fully populated holder or throws a
 * NullPointerException naming the first id it could not find. No field is ever null once
 * construction succeeds.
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

public final class FragmentDmeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * One of two MaterialAutoCompleteTextView fields; the other is layoutTemplate, so code that
   * reads selections must pick the right one of the pair.
   */
  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteDme;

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
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references, so code can show or hide the related controls through this one field.
   */
  @NonNull
  public final Group groupRelated;

  @NonNull
  public final TextInputLayout layoutEndDate;

  @NonNull
  public final TextInputLayout layoutReason;

  @NonNull
  public final TextInputLayout layoutStartDate;

  /**
   * Typed as MaterialAutoCompleteTextView despite the layout-style name, so this is the input
   * widget itself, unlike layoutEndDate, layoutReason and layoutStartDate, which are
   * TextInputLayout wrappers.
   */
  @NonNull
  public final MaterialAutoCompleteTextView layoutTemplate;

  /**
   * Holds the binding of the included loading layout rather than the raw view.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  /**
   * A plain Spinner, unlike the auto-complete fields above it.
   */
  @NonNull
  public final Spinner spinnerRelated;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewReason;

  @NonNull
  public final TextView textViewRelated;

  @NonNull
  public final TextView textViewSelectDme;

  @NonNull
  public final TextView textViewStartDate;

  private FragmentDmeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteDme, @NonNull Barrier barrierTemplate,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull Button btnSaveAndAdd,
      @NonNull TextInputEditText editEndDate, @NonNull TextInputEditText editReason,
      @NonNull TextInputEditText editStartDate, @NonNull Group groupRelated,
      @NonNull TextInputLayout layoutEndDate, @NonNull TextInputLayout layoutReason,
      @NonNull TextInputLayout layoutStartDate, @NonNull MaterialAutoCompleteTextView layoutTemplate,
      @NonNull LayoutHospiceLoadingBinding progressBar, @NonNull Spinner spinnerRelated,
      @NonNull TextView textViewEndDate, @NonNull TextView textViewReason,
      @NonNull TextView textViewRelated, @NonNull TextView textViewSelectDme,
      @NonNull TextView textViewStartDate) {
    this.rootView = rootView;
    this.autoCompleteDme = autoCompleteDme;
    this.barrierTemplate = barrierTemplate;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.editEndDate = editEndDate;
    this.editReason = editReason;
    this.editStartDate = editStartDate;
    this.groupRelated = groupRelated;
    this.layoutEndDate = layoutEndDate;
    this.layoutReason = layoutReason;
    this.layoutStartDate = layoutStartDate;
    this.layoutTemplate = layoutTemplate;
    this.progressBar = progressBar;
    this.spinnerRelated = spinnerRelated;
    this.textViewEndDate = textViewEndDate;
    this.textViewReason = textViewReason;
    this.textViewRelated = textViewRelated;
    this.textViewSelectDme = textViewSelectDme;
    this.textViewStartDate = textViewStartDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView root itself, not the parent.
    // That root is what bind needs; when attaching is requested it is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_dme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With twenty lookups, the order here fixes which id is reported: autoComplete_dme first and
    // textView_start_date last. Only the first absent id is named, even if several are absent.
    missingId: {
      id = R.id.autoComplete_dme;
      MaterialAutoCompleteTextView autoCompleteDme = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteDme == null) {
        break missingId;
      }

      id = R.id.barrier_template;
      // A Barrier is looked up and type-checked like any other child, so its id must also be
      // present for binding to succeed.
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

      id = R.id.group_related;
      // The Group helper is found by id like the other children, so removing it from the layout
      // makes bind throw.
      Group groupRelated = ViewBindings.findChildViewById(rootView, id);
      if (groupRelated == null) {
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
      // Because the declared type here is MaterialAutoCompleteTextView, the view with this id must
      // be that widget or a subclass; a TextInputLayout under this id would fail the type check.
      MaterialAutoCompleteTextView layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Binding of the included layout happens immediately, before spinner_related and the labels
      // are checked.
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

      id = R.id.textView_reason;
      TextView textViewReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewReason == null) {
        break missingId;
      }

      id = R.id.textView_related;
      TextView textViewRelated = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelated == null) {
        break missingId;
      }

      id = R.id.textView_select_dme;
      TextView textViewSelectDme = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectDme == null) {
        break missingId;
      }

      id = R.id.textView_start_date;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all children were found, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new FragmentDmeBinding((ScrollView) rootView, autoCompleteDme, barrierTemplate,
          btnCancel, btnSave, btnSaveAndAdd, editEndDate, editReason, editStartDate, groupRelated,
          layoutEndDate, layoutReason, layoutStartDate, layoutTemplate, binding_progressBar,
          spinnerRelated, textViewEndDate, textViewReason, textViewRelated, textViewSelectDme,
          textViewStartDate);
    }
    // id still holds the value assigned just before the failed lookup. For example, if only
    // spinner_related is absent, every earlier check passed and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
