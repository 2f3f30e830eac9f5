/*
 * Binds the list_row_multi_select_get_all_dropdown layout to the same five fields and in the same
 * lookup order as ListRowMultiSelectDropdownBinding: chips RecyclerView, label, root as layout,
 * spinner, then scroll view. Views come from inflating through either inflate method or from an
 * existing view handed to bind. Both routes reach the private constructor only after every child
 * has been found. The fields are final and point into that one view tree, so a binding stays tied
 * to the row it was created for.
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

public final class ListRowMultiSelectGetAllDropdownBinding implements ViewBinding {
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

  private ListRowMultiSelectGetAllDropdownBinding(@NonNull ConstraintLayout rootView,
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
   * Delegates with a null parent and no attachment, so no parent layout params apply.
   */
  @NonNull
  public static ListRowMultiSelectGetAllDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; addView does it afterwards when asked, and the
   * binding still wraps the row's root. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ListRowMultiSelectGetAllDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_multi_select_get_all_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported. If both the chips list and the spinner
   * are absent, only chipsRecyclerView is named, because the first break ends the block.
   */
  @NonNull
  public static ListRowMultiSelectGetAllDropdownBinding bind(@NonNull View rootView) {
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

      // The root doubles as the layout field without a lookup, so this step cannot break out of
      // the block. It can only throw ClassCastException on a non-ConstraintLayout root.
      ConstraintLayout multiSelectDropdownLayout = (ConstraintLayout) rootView;

      id = R.id.multiSelectDropdownSpinner;
      AppCompatSpinner multiSelectDropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectDropdownSpinner == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new ListRowMultiSelectGetAllDropdownBinding((ConstraintLayout) rootView, chipsRecyclerView,
          multiSelectDropdownLabel, multiSelectDropdownLayout, multiSelectDropdownSpinner,
          nestedScrollView);
    }
    // The message is built from the resource name of the last id assigned before the break, for
    // example one ending in id/nestedScrollView when only the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
