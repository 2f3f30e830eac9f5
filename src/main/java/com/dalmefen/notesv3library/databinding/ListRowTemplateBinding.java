/*
 * Binds a template input row: a ConstraintLayout root with a required marker, a text-area label,
 * an AppCompatEditText, an AutoCompleteTextView inside a TextInputLayout, and a ViewLabel. Inflate
 * builds the row from its layout and always passes the root to bind. Bind finds each child in a
 * fixed order, takes templateLayout from the root itself, and builds the instance only when all
 * six lookups succeed. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;
import com.google.android.material.textfield.TextInputLayout;

public final class ListRowTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView required;

  @NonNull
  public final ConstraintLayout templateLayout;

  @NonNull
  public final TextView templateTextAreaLabel;

  @NonNull
  public final AppCompatEditText templateValue;

  @NonNull
  public final AutoCompleteTextView textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final ViewLabel viewLabel;

  /**
   * Private; the only caller is bind, which passes non-null views for every argument.
   */
  private ListRowTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView required,
      @NonNull ConstraintLayout templateLayout, @NonNull TextView templateTextAreaLabel,
      @NonNull AppCompatEditText templateValue, @NonNull AutoCompleteTextView textInput,
      @NonNull TextInputLayout textInputLayout, @NonNull ViewLabel viewLabel) {
    this.rootView = rootView;
    this.required = required;
    this.templateLayout = templateLayout;
    this.templateTextAreaLabel = templateTextAreaLabel;
    this.templateValue = templateValue;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params, since attachToRoot is false; with
    // attachToParent true the parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.list_row_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is set just before its lookup so that, on break, id names exactly the view that
      // was missing.
      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      // Taken between lookups but with no lookup of its own: the field is the root cast to
      // ConstraintLayout, so it equals rootView.
      ConstraintLayout templateLayout = (ConstraintLayout) rootView;

      // The resource id is spelled with underscores while the field is camelCase, so renaming one
      // does not rename the other.
      id = R.id.template_text_area_label;
      TextView templateTextAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateTextAreaLabel == null) {
        break missingId;
      }

      id = R.id.templateValue;
      AppCompatEditText templateValue = ViewBindings.findChildViewById(rootView, id);
      if (templateValue == null) {
        break missingId;
      }

      id = R.id.textInput;
      // textInput here is an AutoCompleteTextView, so the lookup's generic result is typed to that
      // class, not to a plain EditText.
      AutoCompleteTextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.viewLabel;
      // ViewLabel is a custom view from the formbuilder handlers; the lookup only needs the view
      // with this id to be of that class.
      ViewLabel viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      // Reached only once all six lookups have succeeded, so every argument is non-null; the
      // repeated cast of rootView matches templateLayout.
      return new ListRowTemplateBinding((ConstraintLayout) rootView, required, templateLayout,
          templateTextAreaLabel, templateValue, textInput, textInputLayout, viewLabel);
    }
    // For example, if textInput is absent, required, the label and templateValue were found, id
    // equals R.id.textInput, and the message names it; textInputLayout and viewLabel are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
