/*
 * Gives typed access to the patient document preview layout: two buttons, two ConstraintLayout
 * containers, three ImageViews, a PDFView and three TextViews. inflate builds the tree and passes
 * it to bind, which resolves the eleven children one by one in declaration order. Nothing here is
 * held as a nested binding, so every field is a view found directly under the root. Any absent
 * child stops bind and throws before an instance is created.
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

public final class FragmentPatientDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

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
   * The view under the pdfView id must be a PDFView from the pdfviewer library; bind casts the
   * found view to that class, so a plain View or another viewer under this id throws
   * ClassCastException.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvMimeType;

  @NonNull
  public final TextView tvfileName;

  /**
   * Private, so instances come only from bind, which passes the constructor non-null arguments
   * only.
   */
  private FragmentPatientDocumentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull ConstraintLayout clPreview,
      @NonNull ConstraintLayout clPreviewFile, @NonNull ImageView imgClose,
      @NonNull ImageView imgFileIcon, @NonNull ImageView ivAttachmentPreview,
      @NonNull PDFView pdfView, @NonNull TextView tvFileSize, @NonNull TextView tvMimeType,
      @NonNull TextView tvfileName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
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
  public static FragmentPatientDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the explicit addView below does that
    // instead, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_patient_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDocumentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, not layout order: btn_cancel is checked first and tvfileName
      // last, so if several views are absent, only the earliest one in this sequence appears in
      // the message.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      // Eleven non-null views reach the constructor here; the root cast comes last, so a root of
      // another type surfaces as ClassCastException only after every lookup has passed.
      return new FragmentPatientDocumentPreviewBinding((ConstraintLayout) rootView, btnCancel,
          btnNext, clPreview, clPreviewFile, imgClose, imgFileIcon, ivAttachmentPreview, pdfView,
          tvFileSize, tvMimeType, tvfileName);
    }
    // Only reachable through break missingId; for example, if clPreview is missing, id is
    // R.id.clPreview and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
