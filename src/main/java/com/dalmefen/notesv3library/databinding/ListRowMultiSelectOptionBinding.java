/*
 * Binds list_row_multi_select_option, which holds a CheckBox, a TextView with the id required, and
 * the root ConstraintLayout. The inflate methods inflate the layout and hand it to bind. bind
 * checks the two children in order and builds the binding only when both exist. The root is stored
 * twice: as the private rootView returned by getRoot and as multiSelectOptionLayout.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowMultiSelectOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox multiSelectOption;

  @NonNull
  public final ConstraintLayout multiSelectOptionLayout;

  @NonNull
  public final TextView required;

  private ListRowMultiSelectOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox multiSelectOption,
      @NonNull ConstraintLayout multiSelectOptionLayout, @NonNull TextView required) {
    this.rootView = rootView;
    this.multiSelectOption = multiSelectOption;
    this.multiSelectOptionLayout = multiSelectOptionLayout;
    this.required = required;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowMultiSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand only when attachToParent is true. In that
   * case parent must not be null.
   */
  @NonNull
  public static ListRowMultiSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_multi_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMultiSelectOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.multiSelectOption;
      CheckBox multiSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectOption == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so no id is recorded for it.
      ConstraintLayout multiSelectOptionLayout = (ConstraintLayout) rootView;

      id = R.id.required;
      // Found through the same lookup as the CheckBox. If the CheckBox was found but this view is
      // absent, the exception names id/required.
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      return new ListRowMultiSelectOptionBinding((ConstraintLayout) rootView, multiSelectOption,
          multiSelectOptionLayout, required);
    }
    // Runs only after a break. The resource name of the failing id is appended to a fixed prefix
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
