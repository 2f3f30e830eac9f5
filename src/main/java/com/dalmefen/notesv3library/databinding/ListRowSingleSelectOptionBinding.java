/*
 * Wraps one list row whose root is a ConstraintLayout holding a RadioButton, and exposes both as
 * typed fields. A caller either inflates the row through inflate, which always ends in bind, or
 * passes an existing root straight to bind. Bind confirms the child exists before the constructor
 * runs, so every field of an instance is non-null.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowSingleSelectOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton singleSelectOption;

  @NonNull
  public final ConstraintLayout singleSelectOptionLayout;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ListRowSingleSelectOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton singleSelectOption,
      @NonNull ConstraintLayout singleSelectOptionLayout) {
    this.rootView = rootView;
    this.singleSelectOption = singleSelectOption;
    this.singleSelectOptionLayout = singleSelectOptionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSingleSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowSingleSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here and attaching happens by
    // addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_single_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowSingleSelectOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.singleSelectOption;
      // Setting id before each lookup is what lets the code after the block report which view was
      // absent.
      RadioButton singleSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectOption == null) {
        break missingId;
      }

      // Not looked up: this field is the root itself, so it and rootView hold the same object; a
      // root that is not a ConstraintLayout makes the cast throw ClassCastException.
      ConstraintLayout singleSelectOptionLayout = (ConstraintLayout) rootView;

      return new ListRowSingleSelectOptionBinding((ConstraintLayout) rootView, singleSelectOption,
          singleSelectOptionLayout);
    }
    // Reached only through break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
