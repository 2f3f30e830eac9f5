/*
 * Gives typed access to the attachment preview item layout: a ConstraintLayout root holding a
 * delete ImageButton and a thumbnail ImageView. inflate creates the view tree and hands it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind finds both children by id
 * and throws at the first one missing, so a returned binding has both fields set.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutAttachmentPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnDelete;

  @NonNull
  public final ImageView ivAttachmentThumbnail;

  private LayoutAttachmentPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnDelete, @NonNull ImageView ivAttachmentThumbnail) {
    this.rootView = rootView;
    this.ibtnDelete = ibtnDelete;
    this.ivAttachmentThumbnail = ivAttachmentThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root, and attaching is left to
    // addView below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_attachment_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its lookup, so a break leaves the id of the first missing
    // view. ibtnDelete is checked before ivAttachmentThumbnail.
    missingId: {
      id = R.id.ibtnDelete;
      ImageButton ibtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.ivAttachmentThumbnail;
      ImageView ivAttachmentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentThumbnail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutAttachmentPreviewItemBinding((ConstraintLayout) rootView, ibtnDelete,
          ivAttachmentThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
