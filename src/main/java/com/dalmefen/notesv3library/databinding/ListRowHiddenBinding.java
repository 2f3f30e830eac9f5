/*
 * Gives typed access to the list_row_hidden layout: a ConstraintLayout root holding TextViews
 * named code, maxLengthLabel, required and textLabel, an EditText inside a TextInputLayout, and a
 * ViewLabel. Both inflate overloads go through bind, which resolves the seven children by id in
 * field order and builds the binding only when every one is found; otherwise it throws naming the
 * first missing id.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;
import com.google.android.material.textfield.TextInputLayout;

public final class ListRowHiddenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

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

  /**
   * Not a child: bind fills it with the root cast to ConstraintLayout, so it refers to the same
   * view as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout textLayout;

  /**
   * Found by id like the others; if the view with that id is not a ViewLabel, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ViewLabel viewLabel;

  private ListRowHiddenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull TextView maxLengthLabel, @NonNull TextView required, @NonNull EditText textInput,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textLabel,
      @NonNull ConstraintLayout textLayout, @NonNull ViewLabel viewLabel) {
    this.rootView = rootView;
    this.code = code;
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
  public static ListRowHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowHiddenBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after any break it names the missing
    // view used in the message below.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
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

      // Taken from the root rather than looked up, so this step cannot break out; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, after the six lookups before it
      // succeeded.
      ConstraintLayout textLayout = (ConstraintLayout) rootView;

      id = R.id.viewLabel;
      ViewLabel viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      return new ListRowHiddenBinding((ConstraintLayout) rootView, code, maxLengthLabel, required,
          textInput, textInputLayout, textLabel, textLayout, viewLabel);
    }
    // Example: if required and textLabel are both missing, the lookups stop at required, so the
    // message names required.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
