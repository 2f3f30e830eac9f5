/*
 * Holds typed references to the views of the list_row_get_dropdown layout: a ConstraintLayout
 * root, an AutoCompleteTextView and its TextInputLayout. Both inflate overloads end in bind, which
 * finds each child by id and either builds the binding or throws naming the first view it could
 * not find.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ListRowGetDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout getDropdownLayout;

  @NonNull
  public final AutoCompleteTextView textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ListRowGetDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout getDropdownLayout, @NonNull AutoCompleteTextView textInput,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.getDropdownLayout = getDropdownLayout;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowGetDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it, while attach stays false so
   * adding happens here only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ListRowGetDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_get_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowGetDropdownBinding bind(@NonNull View rootView) {
    ConstraintLayout getDropdownLayout = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; with both
    // children absent, textInput is the one reported.
    missingId: {
      id = R.id.textInput;
      AutoCompleteTextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ListRowGetDropdownBinding((ConstraintLayout) rootView, getDropdownLayout,
          textInput, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
