/*
 * Keeps typed references to the required views of the fragment_upload_consent layout: four
 * buttons, two text views, a guideline, the imported PDFView, a zoomable ZoomageView image and an
 * included loading layout. Both inflate overloads end in bind. bind resolves ten ids in a fixed
 * order under the ConstraintLayout root, then either builds the binding through the private
 * constructor or throws for the first id it cannot find.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.jsibbold.zoomage.ZoomageView;

public final class FragmentUploadConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attachSignedDocument;

  @NonNull
  public final ZoomageView consentImageView;

  @NonNull
  public final Guideline guideLine;

  /**
   * Binding of the layout included as hLoader, not a view; its own views are reached through this
   * field.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final Button patientRefuse;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button replaceDocument;

  @NonNull
  public final Button tryAgain;

  @NonNull
  public final TextView tvPDF;

  @NonNull
  public final TextView unableToLoad;

  private FragmentUploadConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button attachSignedDocument, @NonNull ZoomageView consentImageView,
      @NonNull Guideline guideLine, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull Button patientRefuse, @NonNull PDFView pdfView, @NonNull Button replaceDocument,
      @NonNull Button tryAgain, @NonNull TextView tvPDF, @NonNull TextView unableToLoad) {
    this.rootView = rootView;
    this.attachSignedDocument = attachSignedDocument;
    this.consentImageView = consentImageView;
    this.guideLine = guideLine;
    this.hLoader = hLoader;
    this.patientRefuse = patientRefuse;
    this.pdfView = pdfView;
    this.replaceDocument = replaceDocument;
    this.tryAgain = tryAgain;
    this.tvPDF = tvPDF;
    this.unableToLoad = unableToLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, the view a caller displays.
    return rootView;
  }

  @NonNull
  public static FragmentUploadConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root itself; a true attachToParent then
    // adds the root to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadConsentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to report its id.
    int id;
    missingId: {
      id = R.id.attachSignedDocument;
      Button attachSignedDocument = ViewBindings.findChildViewById(rootView, id);
      if (attachSignedDocument == null) {
        break missingId;
      }

      id = R.id.consentImageView;
      ZoomageView consentImageView = ViewBindings.findChildViewById(rootView, id);
      if (consentImageView == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Found as a plain View because it is the root of an included layout; the next line wraps it
      // in its own binding.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.patientRefuse;
      Button patientRefuse = ViewBindings.findChildViewById(rootView, id);
      if (patientRefuse == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // Third-party view types are looked up the same way; the result is cast to the variable's
      // type, so a view of another class under this id would fail with ClassCastException.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.replaceDocument;
      Button replaceDocument = ViewBindings.findChildViewById(rootView, id);
      if (replaceDocument == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tvPDF;
      TextView tvPDF = ViewBindings.findChildViewById(rootView, id);
      if (tvPDF == null) {
        break missingId;
      }

      id = R.id.unableToLoad;
      TextView unableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoad == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast to ConstraintLayout throws if bind
      // was given another root type.
      return new FragmentUploadConsentBinding((ConstraintLayout) rootView, attachSignedDocument,
          consentImageView, guideLine, binding_hLoader, patientRefuse, pdfView, replaceDocument,
          tryAgain, tvPDF, unableToLoad);
    }
    // id holds the failing id: with pdfView absent, replaceDocument, tryAgain, tvPDF and
    // unableToLoad are never searched and the message names pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
