/*
 * Wraps the list_row_multi_select_dropdown layout in one object whose public final fields point at
 * a label, a spinner, a chips RecyclerView and a NestedScrollView inside it. Both inflate methods
 * end in bind, and bind is the only caller of the private constructor. Callers may instead pass an
 * already inflated view straight to bind. bind looks the children up in a fixed order and throws
 * on the first one it cannot find, so any binding it returns has every field set. The root
 * ConstraintLayout is reachable both through getRoot and through multiSelectDropdownLayout, which
 * is the same object.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowMultiSelectDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chipsRecyclerView;

  @NonNull
  public final TextView multiSelectDropdownLabel;

  @NonNull
  public final ConstraintLayout multiSelectDropdownLayout;

  @NonNull
  public final AppCompatSpinner multiSelectDropdownSpinner;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private ListRowMultiSelectDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chipsRecyclerView, @NonNull TextView multiSelectDropdownLabel,
      @NonNull ConstraintLayout multiSelectDropdownLayout,
      @NonNull AppCompatSpinner multiSelectDropdownSpinner,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.chipsRecyclerView = chipsRecyclerView;
    this.multiSelectDropdownLabel = multiSelectDropdownLabel;
    this.multiSelectDropdownLayout = multiSelectDropdownLayout;
    this.multiSelectDropdownSpinner = multiSelectDropdownSpinner;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. No layout params are taken from a parent and the row
   * is attached to nothing.
   */
  @NonNull
  public static ListRowMultiSelectDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and then added with addView, so the
   * result is the row's own root and not the parent. Passing attachToParent as true needs a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ListRowMultiSelectDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_multi_select_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child it cannot find in rootView. Throws
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ListRowMultiSelectDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chipsRecyclerView;
      RecyclerView chipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.multiSelectDropdownLabel;
      TextView multiSelectDropdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectDropdownLabel == null) {
        break missingId;
      }

      // This step does no lookup because the layout field is the root itself, so id still holds
      // the label's id. If this cast fails, the caller gets ClassCastException rather than the
      // missing-view message.
      ConstraintLayout multiSelectDropdownLayout = (ConstraintLayout) rootView;

      id = R.id.multiSelectDropdownSpinner;
      AppCompatSpinner multiSelectDropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectDropdownSpinner == null) {
        break missingId;
      }

      // This is the last lookup. If the chips list, label and spinner are all present but this is
      // absent, the message names nestedScrollView.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new ListRowMultiSelectDropdownBinding((ConstraintLayout) rootView, chipsRecyclerView,
          multiSelectDropdownLabel, multiSelectDropdownLayout, multiSelectDropdownSpinner,
          nestedScrollView);
    }
    // Reached only through a break, so id is the id whose lookup returned null. getResourceName
    // returns package:type/entry, so a missing spinner gives a message ending in
    // id/multiSelectDropdownSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
