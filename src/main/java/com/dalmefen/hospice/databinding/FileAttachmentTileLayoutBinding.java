/*
 * Binds the file_attachment_tile_layout, a LinearLayout with three text views for a file's name,
 * size and type. Either inflate overload ends in bind, which finds the three views in order and
 * throws naming the first one missing; otherwise it casts the root and builds the binding.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * References are fixed at construction, and since instances come only from bind, each text view
 * reference is non-null.
 */
public final class FileAttachmentTileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  @NonNull
  public final TextView fileTypeTextView;

  private FileAttachmentTileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileNameTextView, @NonNull TextView fileSizeTextView,
      @NonNull TextView fileTypeTextView) {
    this.rootView = rootView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.fileTypeTextView = fileTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileAttachmentTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileAttachmentTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The tile is attached by addView only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.file_attachment_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileAttachmentTileLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      id = R.id.fileTypeTextView;
      TextView fileTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeTextView == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all three lookups, so a root of another type with all
      // children present fails here with ClassCastException, not with the missing-view exception.
      return new FileAttachmentTileLayoutBinding((LinearLayout) rootView, fileNameTextView,
          fileSizeTextView, fileTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
