/*
 * Gives typed access to the create-physician-order form: an autocomplete field, a text input with
 * its TextInputLayout, two buttons and three text views, all under a ConstraintLayout root.
 * inflate delegates to bind, which resolves the eight children in field order and throws
 * NullPointerException naming the first absent one, so any returned instance has every field set.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreatePhysicianOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoPhysician;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Found separately from layoutStartDate, and both are stored, so callers can reach the edit text
   * directly without going through the layout.
   */
  @NonNull
  public final TextInputEditText editStartDate;

  @NonNull
  public final TextInputLayout layoutStartDate;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewPhysician;

  @NonNull
  public final TextView textViewStartDate;

  private FragmentCreatePhysicianOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoPhysician, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText editStartDate,
      @NonNull TextInputLayout layoutStartDate, @NonNull TextView textView,
      @NonNull TextView textViewPhysician, @NonNull TextView textViewStartDate) {
    this.rootView = rootView;
    this.autoPhysician = autoPhysician;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.editStartDate = editStartDate;
    this.layoutStartDate = layoutStartDate;
    this.textView = textView;
    this.textViewPhysician = textViewPhysician;
    this.textViewStartDate = textViewStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePhysicianOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePhysicianOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the next step does the attach
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_physician_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePhysicianOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Every step sets id before searching, so the break reports exactly the view that was missing;
    // e.g. if autoPhysician and both buttons are found but edit_start_date is not, the message
    // names edit_start_date and the remaining four lookups are skipped.
    missingId: {
      id = R.id.autoPhysician;
      MaterialAutoCompleteTextView autoPhysician = ViewBindings.findChildViewById(rootView, id);
      if (autoPhysician == null) {
        break missingId;
      }

      // Layout ids here use underscores, e.g. btn_cancel, while the Java fields use camel case; an
      // error message shows the layout id form.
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

      id = R.id.edit_start_date;
      TextInputEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      TextInputLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.textView;
      // Each lookup's result type is inferred from the variable, so a view with this id of an
      // incompatible class throws ClassCastException rather than returning null.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView_physician;
      TextView textViewPhysician = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhysician == null) {
        break missingId;
      }

      id = R.id.textView_start_date;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentCreatePhysicianOrderBinding((ConstraintLayout) rootView, autoPhysician,
          btnCancel, btnSave, editStartDate, layoutStartDate, textView, textViewPhysician,
          textViewStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
