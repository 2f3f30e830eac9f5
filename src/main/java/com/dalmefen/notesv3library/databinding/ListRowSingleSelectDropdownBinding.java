/*
 * Binds list_row_single_select_dropdown. It exposes two TextViews (code and required), a label, a
 * spinner, an EditText and its TextInputLayout, plus the root ConstraintLayout as
 * singleSelectDropdownLayout. Both inflate methods inflate the layout and call bind. bind makes
 * six child lookups in a fixed order, with the root cast placed between the label and the spinner.
 * Any null lookup ends the block and throws with that view's name, so a returned binding has every
 * field set. All fields point into one view tree and cannot be reassigned after construction.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ListRowSingleSelectDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView singleSelectDropdownLabel;

  @NonNull
  public final ConstraintLayout singleSelectDropdownLayout;

  @NonNull
  public final AppCompatSpinner singleSelectDropdownSpinner;

  /**
   * Found separately from textInputLayout by its own id, so the layout must give both views ids.
   * Neither field is derived from the other.
   */
  @NonNull
  public final EditText textInput;

  /**
   * Typed as the Material TextInputLayout, so the view with id textInputLayout must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private ListRowSingleSelectDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView code, @NonNull TextView required,
      @NonNull TextView singleSelectDropdownLabel,
      @NonNull ConstraintLayout singleSelectDropdownLayout,
      @NonNull AppCompatSpinner singleSelectDropdownSpinner, @NonNull EditText textInput,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.code = code;
    this.required = required;
    this.singleSelectDropdownLabel = singleSelectDropdownLabel;
    this.singleSelectDropdownLayout = singleSelectDropdownLayout;
    this.singleSelectDropdownSpinner = singleSelectDropdownSpinner;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSingleSelectDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added through addView. Passing true requires
   * a non-null parent.
   */
  @NonNull
  public static ListRowSingleSelectDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_single_select_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With seven child views and one root cast, the first absent id in the order code, required,
   * label, spinner, textInput, textInputLayout is the one reported.
   */
  @NonNull
  public static ListRowSingleSelectDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.singleSelectDropdownLabel;
      TextView singleSelectDropdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectDropdownLabel == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds singleSelectDropdownLabel at this
      // point. A failed cast throws ClassCastException rather than the missing-view message.
      ConstraintLayout singleSelectDropdownLayout = (ConstraintLayout) rootView;

      id = R.id.singleSelectDropdownSpinner;
      AppCompatSpinner singleSelectDropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectDropdownSpinner == null) {
        break missingId;
      }

      id = R.id.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The final lookup. If only the TextInputLayout is absent, all five earlier views are found
      // and the message names id/textInputLayout.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ListRowSingleSelectDropdownBinding((ConstraintLayout) rootView, code, required,
          singleSelectDropdownLabel, singleSelectDropdownLayout, singleSelectDropdownSpinner,
          textInput, textInputLayout);
    }
    // Reached only through a break. The resource name of that id, in package:type/entry form,
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
