/*
 * Binds update_status, a ConstraintLayout with two image views and a status text, and exposes the
 * root a second time as updateStatus. inflate builds the tree, and bind finds editIcon, status and
 * statusIcon in that order. The binding is returned only if all three exist, and the first missing
 * id is named in the NullPointerException.
 */
package com.dalmefen.hospice.databinding;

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

import com.dalmefen.hospice.R;

/**
 * UpdateStatusBinding.java
 * inflates or binds the layout from update_status.xml
 */
public final class UpdateStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Same object as rootView, taken by cast instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout updateStatus;

  private UpdateStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editIcon,
      @NonNull TextView status, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout updateStatus) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.status = status;
    this.statusIcon = statusIcon;
    this.updateStatus = updateStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateStatusBinding bind(@NonNull View rootView) {
    // Each step sets the ID reported in the error if its view is missing.
    int id;
    missingId: {
      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // If editIcon is found but status is not, the block exits here with id set to R.id.status,
      // and statusIcon is never looked up.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root needs no lookup, since it is the given view itself; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout updateStatus = (ConstraintLayout) rootView;

      return new UpdateStatusBinding((ConstraintLayout) rootView, editIcon, status, statusIcon,
          updateStatus);
    }
    // getResourceName returns the fully qualified package:type/entry form, so the message shows
    // the full resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
