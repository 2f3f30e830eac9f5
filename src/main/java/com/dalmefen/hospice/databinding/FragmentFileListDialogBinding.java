/*
 * Binds the file list dialog layout under a ConstraintLayout root. inflate builds the tree from
 * its layout resource, and bind resolves seven ids, wrapping the included loading layout in its
 * own LayoutHospiceLoadingBinding. Lookups run in a fixed order, and the first missing id ends
 * bind with a NullPointerException naming it, so a returned binding has every field set.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Created only through bind; the fields are final and keep pointing at the views of the tree first
 * bound.
 */
public final class FragmentFileListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doneText;

  /**
   * Typed only as View, so bind checks that it exists but not what class it is.
   */
  @NonNull
  public final View fileListDialogView;

  @NonNull
  public final RecyclerView fileListRecyclerView;

  /**
   * Binding of the included loading layout, built from the view found under id hLoader rather than
   * the raw view itself.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noUploadedFilesFoundText;

  @NonNull
  public final TextView sharedFilesText;

  @NonNull
  public final TextView sharedWithText;

  private FragmentFileListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doneText, @NonNull View fileListDialogView,
      @NonNull RecyclerView fileListRecyclerView, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull TextView noUploadedFilesFoundText, @NonNull TextView sharedFilesText,
      @NonNull TextView sharedWithText) {
    this.rootView = rootView;
    this.doneText = doneText;
    this.fileListDialogView = fileListDialogView;
    this.fileListRecyclerView = fileListRecyclerView;
    this.hLoader = hLoader;
    this.noUploadedFilesFoundText = noUploadedFilesFoundText;
    this.sharedFilesText = sharedFilesText;
    this.sharedWithText = sharedWithText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that suit parent, while false makes inflate
    // return the root itself; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_file_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed check breaks to the throw below, skipping the return, with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.doneText;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.fileListDialogView;
      // Because the target type is View, this lookup cannot fail a cast; only a missing id breaks
      // out.
      View fileListDialogView = ViewBindings.findChildViewById(rootView, id);
      if (fileListDialogView == null) {
        break missingId;
      }

      id = R.id.fileListRecyclerView;
      RecyclerView fileListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileListRecyclerView == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Called only once hLoader is known to be non-null; anything it throws leaves this method
      // before the later ids are checked.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noUploadedFilesFoundText;
      TextView noUploadedFilesFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noUploadedFilesFoundText == null) {
        break missingId;
      }

      id = R.id.sharedFilesText;
      TextView sharedFilesText = ViewBindings.findChildViewById(rootView, id);
      if (sharedFilesText == null) {
        break missingId;
      }

      id = R.id.sharedWithText;
      TextView sharedWithText = ViewBindings.findChildViewById(rootView, id);
      if (sharedWithText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last step that can fail, after all seven lookups
      // have passed.
      return new FragmentFileListDialogBinding((ConstraintLayout) rootView, doneText,
          fileListDialogView, fileListRecyclerView, binding_hLoader, noUploadedFilesFoundText,
          sharedFilesText, sharedWithText);
    }
    // id holds the last id tried, which is the one that failed; if only sharedWithText is absent,
    // it is R.id.sharedWithText and the message ends in :id/sharedWithText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
