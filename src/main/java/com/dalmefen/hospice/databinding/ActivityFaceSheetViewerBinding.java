/*
 * Binds the face sheet viewer layout: a loading overlay (as a nested binding), a PDF view, and an
 * error TextView under a ConstraintLayout root. Instances come from inflate, which creates the
 * tree and then binds it, or from bind directly. bind resolves the children in the order loader,
 * PDF view, error text, and aborts with an exception naming the first missing one.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityFaceSheetViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvError;

  private ActivityFaceSheetViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull PDFView pdfView,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.pdfView = pdfView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSheetViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSheetViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; parent, if non-null, is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_face_sheet_viewer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSheetViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break reports the view whose lookup failed. For
      // example, if tvError is absent, id holds R.id.tvError when the throw runs.
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The included loader's root is turned into its own binding before the remaining lookups
      // run.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // All three children are present at this point; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityFaceSheetViewerBinding((ConstraintLayout) rootView, binding_hLoader,
          pdfView, tvError);
    }
    // Only a break reaches this line, so id always names a missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
