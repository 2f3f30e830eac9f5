/*
 * Binds a text-entry row: a ConstraintLayout root holding a code label, an info ImageView, a
 * max-length label, a required marker, an EditText within a TextInputLayout, a text label and a
 * ViewLabel. Inflate always ends by passing the new root to bind. Bind looks up seven children one
 * after another, takes textLayout from the root, and returns an instance only when every lookup
 * finds its view. If any is missing, it throws naming the first missing id.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;
import com.google.android.material.textfield.TextInputLayout;

public final class ListRowTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView maxLengthLabel;

  @NonNull
  public final TextView required;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final ViewLabel viewLabel;

  /**
   * Private so that the non-null guarantee on all nine public fields rests on bind's checks.
   */
  private ListRowTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull ImageView infoButton, @NonNull TextView maxLengthLabel, @NonNull TextView required,
      @NonNull EditText textInput, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView textLabel, @NonNull ConstraintLayout textLayout,
      @NonNull ViewLabel viewLabel) {
    this.rootView = rootView;
    this.code = code;
    this.infoButton = infoButton;
    this.maxLengthLabel = maxLengthLabel;
    this.required = required;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.textLabel = textLabel;
    this.textLayout = textLayout;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is not placed in parent yet; the explicit addView below
    // does that, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in declaration order and stop at the first null, so later children are
      // never searched once one is absent.
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.maxLengthLabel;
      TextView maxLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLengthLabel == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.textInput;
      // Typed as EditText in this row, while the template row's field of the same name is an
      // AutoCompleteTextView.
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout; no lookup is made, so textLayout and rootView are the
      // same object.
      ConstraintLayout textLayout = (ConstraintLayout) rootView;

      id = R.id.viewLabel;
      // The last check; a row that has every other child but lacks viewLabel still fails here.
      ViewLabel viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      // All seven looked-up views are non-null at this point, and textLayout is passed alongside
      // the root it aliases.
      return new ListRowTextBinding((ConstraintLayout) rootView, code, infoButton, maxLengthLabel,
          required, textInput, textInputLayout, textLabel, textLayout, viewLabel);
    }
    // Worked case: code and infoButton found, maxLengthLabel null, so id is R.id.maxLengthLabel
    // and getResourceName gives its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
