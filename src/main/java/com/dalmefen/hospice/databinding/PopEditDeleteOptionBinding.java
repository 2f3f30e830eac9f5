/*
 * Binds a pop_edit_delete_option view tree to its ConstraintLayout root and three children: a
 * plain divider view and the tvDelete and tvEdit labels. inflate builds the tree from the layout,
 * optionally adds it to a parent, and passes it to bind. bind checks divider, tvDelete and tvEdit
 * in that order and throws with the first missing id's resource name.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class PopEditDeleteOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id binds without a cast error.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * Only bind calls this, once all three lookups have returned non-null.
   */
  private PopEditDeleteOptionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditDeleteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditDeleteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view is added exactly once, by addView below; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.pop_edit_delete_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tvEdit alone is missing, divider and tvDelete are found and the message names
   * tvEdit.
   */
  @NonNull
  public static PopEditDeleteOptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root of another type
      // throws ClassCastException rather than the missing-id error.
      return new PopEditDeleteOptionBinding((ConstraintLayout) rootView, divider, tvDelete, tvEdit);
    }
    // id holds the value set just before the lookup that broke, because the later assignments are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
