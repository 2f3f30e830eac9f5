/*
 * Binds the fragment_task_document_delete layout to typed fields: inflate creates the view tree,
 * and bind looks up ten required views under its root and passes them to the private constructor.
 * A null lookup makes bind throw a NullPointerException naming that id, so a returned binding has
 * every field set; the root must be a ConstraintLayout because bind casts it.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Same structure as the task detail binding, but with no nested bindings: every field is a direct
 * view.
 */
public final class FragmentTaskDocumentDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clPreviewFile;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ImageView ivAttachmentPreview;

  /**
   * Typed as the third-party PDFView, so the view with this id must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvMimeType;

  /**
   * Named tvfileName with a lowercase f, matching the id R.id.tvfileName used in bind.
   */
  @NonNull
  public final TextView tvfileName;

  /**
   * Private; the argument order must match the call in bind, since several parameters share
   * ConstraintLayout, ImageView or TextView and a swap would still compile.
   */
  private FragmentTaskDocumentDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull ConstraintLayout clPreview,
      @NonNull ConstraintLayout clPreviewFile, @NonNull ImageView imgClose,
      @NonNull ImageView imgFileIcon, @NonNull ImageView ivAttachmentPreview,
      @NonNull PDFView pdfView, @NonNull TextView tvFileSize, @NonNull TextView tvMimeType,
      @NonNull TextView tvfileName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clPreview = clPreview;
    this.clPreviewFile = clPreviewFile;
    this.imgClose = imgClose;
    this.imgFileIcon = imgFileIcon;
    this.ivAttachmentPreview = ivAttachmentPreview;
    this.pdfView = pdfView;
    this.tvFileSize = tvFileSize;
    this.tvMimeType = tvMimeType;
    this.tvfileName = tvfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDocumentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDocumentDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root comes back; attaching by hand follows, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_task_document_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below and the first missing one stops the search, so the message
   * names only that id.
   */
  @NonNull
  public static FragmentTaskDocumentDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.clPreview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.clPreviewFile;
      ConstraintLayout clPreviewFile = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewFile == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIcon == null) {
        break missingId;
      }

      id = R.id.ivAttachmentPreview;
      ImageView ivAttachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentPreview == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvMimeType;
      TextView tvMimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeType == null) {
        break missingId;
      }

      id = R.id.tvfileName;
      TextView tvfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvfileName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // NullPointerException below.
      return new FragmentTaskDocumentDeleteBinding((ConstraintLayout) rootView, btnDelete,
          clPreview, clPreviewFile, imgClose, imgFileIcon, ivAttachmentPreview, pdfView, tvFileSize,
          tvMimeType, tvfileName);
    }
    // getResourceName yields package:id/entry, so a missing pdfView ends the message with
    // id/pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
