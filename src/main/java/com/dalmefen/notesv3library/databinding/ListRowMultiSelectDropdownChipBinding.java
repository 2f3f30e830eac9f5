/*
 * Holds one chip row from list_row_multi_select_dropdown_chip: the root ConstraintLayout, a remove
 * icon and a text view. Both inflate methods funnel into bind. bind casts the root, finds the two
 * children by id and passes all three to the private constructor. A binding is returned only once
 * both children are found; otherwise bind throws.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowMultiSelectDropdownChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout multiSelectDropdownChipLayout;

  @NonNull
  public final ImageView multiSelectDropdownChipRemoveIcon;

  @NonNull
  public final TextView multiSelectDropdownChipText;

  private ListRowMultiSelectDropdownChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout multiSelectDropdownChipLayout,
      @NonNull ImageView multiSelectDropdownChipRemoveIcon,
      @NonNull TextView multiSelectDropdownChipText) {
    this.rootView = rootView;
    this.multiSelectDropdownChipLayout = multiSelectDropdownChipLayout;
    this.multiSelectDropdownChipRemoveIcon = multiSelectDropdownChipRemoveIcon;
    this.multiSelectDropdownChipText = multiSelectDropdownChipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and false, so the chip comes back
   * detached.
   */
  @NonNull
  public static ListRowMultiSelectDropdownChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens after inflation through addView, so the binding's root is the chip itself
   * and not the parent. Passing true with a null parent fails at the addView call.
   */
  @NonNull
  public static ListRowMultiSelectDropdownChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_multi_select_dropdown_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMultiSelectDropdownChipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before id is ever set. The layout field and getRoot return the same
      // object.
      ConstraintLayout multiSelectDropdownChipLayout = (ConstraintLayout) rootView;

      id = R.id.multiSelectDropdownChipRemoveIcon;
      ImageView multiSelectDropdownChipRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectDropdownChipRemoveIcon == null) {
        break missingId;
      }

      id = R.id.multiSelectDropdownChipText;
      TextView multiSelectDropdownChipText = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectDropdownChipText == null) {
        break missingId;
      }

      return new ListRowMultiSelectDropdownChipBinding((ConstraintLayout) rootView,
          multiSelectDropdownChipLayout, multiSelectDropdownChipRemoveIcon,
          multiSelectDropdownChipText);
    }
    // id holds the lookup that returned null. For example, if the icon exists but the text view
    // does not, the message names multiSelectDropdownChipText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
