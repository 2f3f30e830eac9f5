/*
 * Gives typed access to the two child views of the list_row_attachment_type_dialog layout. One is
 * a text view for the attachment type; the other is kept as a plain View, so callers get no
 * widget-specific methods on it. Views flow one way, from inflate into bind into the private
 * constructor, and the fields never change afterward.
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

public final class ListRowAttachmentTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentType;

  @NonNull
  public final View attachmentTypeDialogView;

  private ListRowAttachmentTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentType, @NonNull View attachmentTypeDialogView) {
    this.rootView = rootView;
    this.attachmentType = attachmentType;
    this.attachmentTypeDialogView = attachmentTypeDialogView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowAttachmentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowAttachmentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_attachment_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowAttachmentTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent id. If attachmentType is present but
    // attachmentTypeDialogView is not, id equals R.id.attachmentTypeDialogView when the block is
    // left, and the exception message carries its resource name.
    missingId: {
      id = R.id.attachmentType;
      TextView attachmentType = ViewBindings.findChildViewById(rootView, id);
      if (attachmentType == null) {
        break missingId;
      }

      id = R.id.attachmentTypeDialogView;
      View attachmentTypeDialogView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTypeDialogView == null) {
        break missingId;
      }

      return new ListRowAttachmentTypeDialogBinding((ConstraintLayout) rootView, attachmentType,
          attachmentTypeDialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
