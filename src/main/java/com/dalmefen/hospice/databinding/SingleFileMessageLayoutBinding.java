/*
 * Binds single_file_message_layout, a RelativeLayout holding a caption text view and two included
 * layouts, each wrapped in its own binding class. inflate creates the view tree and passes the
 * root to bind. bind finds each child by id, wraps the included ones by calling the nested
 * binding's bind, and throws on the first id not found. Callers then reach the included views
 * through importantLayout and singleFileLayout instead of looking them up again.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * SingleFileMessageLayoutBinding.java
 * inflates or binds the layout from single_file_message_layout.xml
 */
public final class SingleFileMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the child with id importantLayout; its own fields give access to the
   * views inside that included layout.
   */
  @NonNull
  public final LayoutImportantMessageBinding importantLayout;

  @NonNull
  public final TextView singleCaptionTextView;

  /**
   * Nested binding built from the child with id singleFileLayout, found after the caption lookup
   * succeeds.
   */
  @NonNull
  public final FileAttachmentTileLayoutBinding singleFileLayout;

  private SingleFileMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutImportantMessageBinding importantLayout,
      @NonNull TextView singleCaptionTextView,
      @NonNull FileAttachmentTileLayoutBinding singleFileLayout) {
    this.rootView = rootView;
    this.importantLayout = importantLayout;
    this.singleCaptionTextView = singleCaptionTextView;
    this.singleFileLayout = singleFileLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFileMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFileMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.single_file_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFileMessageLayoutBinding bind(@NonNull View rootView) {
    // Each step sets the ID reported in the error if its view is missing.
    int id;
    missingId: {
      id = R.id.importantLayout;
      View importantLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantLayout == null) {
        break missingId;
      }
      // Wraps the found view in its nested binding before the next lookup runs; if a later id
      // turns out to be missing, this nested binding is simply dropped when the exception is
      // thrown.
      LayoutImportantMessageBinding binding_importantLayout = LayoutImportantMessageBinding.bind(importantLayout);

      id = R.id.singleCaptionTextView;
      TextView singleCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleCaptionTextView == null) {
        break missingId;
      }

      id = R.id.singleFileLayout;
      View singleFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleFileLayout == null) {
        break missingId;
      }
      FileAttachmentTileLayoutBinding binding_singleFileLayout = FileAttachmentTileLayoutBinding.bind(singleFileLayout);

      return new SingleFileMessageLayoutBinding((RelativeLayout) rootView, binding_importantLayout,
          singleCaptionTextView, binding_singleFileLayout);
    }
    // If both the caption and the file tile are missing, id still holds
    // R.id.singleCaptionTextView, because the block exits at the first null; only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
