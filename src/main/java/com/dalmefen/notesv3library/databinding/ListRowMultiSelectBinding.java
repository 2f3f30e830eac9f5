/*
 * Gives typed access to the list_row_multi_select layout: a ConstraintLayout root, TextViews named
 * code, multiSelectLabel and required, and a ViewLabel. Both inflate overloads pass the inflated
 * root to bind, which resolves the four children by id in field order and uses the root for
 * multiSelectLayout. The binding is built only when all four are found; the first absent one is
 * named in a NullPointerException.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;

public final class ListRowMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView multiSelectLabel;

  /**
   * Holds the root, not a child; bind casts rootView into this field, so it and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout multiSelectLayout;

  @NonNull
  public final TextView required;

  @NonNull
  public final ViewLabel viewLabel;

  private ListRowMultiSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull TextView multiSelectLabel, @NonNull ConstraintLayout multiSelectLayout,
      @NonNull TextView required, @NonNull ViewLabel viewLabel) {
    this.rootView = rootView;
    this.code = code;
    this.multiSelectLabel = multiSelectLabel;
    this.multiSelectLayout = multiSelectLayout;
    this.required = required;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is code, multiSelectLabel, required, viewLabel; for example, with only required
    // and viewLabel missing, id holds the required id at the break and the message names required.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.multiSelectLabel;
      TextView multiSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectLabel == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out; a root of the wrong type throws ClassCastException
      // here after code and multiSelectLabel were found.
      ConstraintLayout multiSelectLayout = (ConstraintLayout) rootView;

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.viewLabel;
      // The generic lookup's result is cast to ViewLabel on assignment, so a different view type
      // under this id throws ClassCastException.
      ViewLabel viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      return new ListRowMultiSelectBinding((ConstraintLayout) rootView, code, multiSelectLabel,
          multiSelectLayout, required, viewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
