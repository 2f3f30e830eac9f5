/*
 * Binds the list_row_file_list_dialog layout to four children: a file icon image, a second child
 * kept as a plain View, a file name label and an uploaded-by label. inflate creates the tree and
 * calls bind, which resolves the children in that order and only then builds the instance. No
 * field of a returned binding is null.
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

public final class ListRowFileListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  /**
   * Typed as View, so only methods common to all views are available on this field without a cast.
   */
  @NonNull
  public final View fileListDialogView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView uploadedByText;

  private ListRowFileListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fileIcon, @NonNull View fileListDialogView, @NonNull TextView fileName,
      @NonNull TextView uploadedByText) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.fileListDialogView = fileListDialogView;
    this.fileName = fileName;
    this.uploadedByText = uploadedByText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowFileListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowFileListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_file_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowFileListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so whichever check fails leaves the id of that view behind. A row
    // missing only fileName exits at the third check with id equal to R.id.fileName.
    missingId: {
      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileListDialogView;
      View fileListDialogView = ViewBindings.findChildViewById(rootView, id);
      if (fileListDialogView == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.uploadedByText;
      TextView uploadedByText = ViewBindings.findChildViewById(rootView, id);
      if (uploadedByText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new ListRowFileListDialogBinding((ConstraintLayout) rootView, fileIcon,
          fileListDialogView, fileName, uploadedByText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
