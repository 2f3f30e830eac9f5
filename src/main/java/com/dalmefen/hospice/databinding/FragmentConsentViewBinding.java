/*
 * Gives typed access to the consent-view screen: a zoomable image view, a PDF view, a message area
 * with a retry button and an error text, plus nested bindings for the loader and status layouts,
 * all under a RelativeLayout root. inflate delegates to bind, which resolves seven children in
 * field order, turns the two included layouts into their own bindings, and throws
 * NullPointerException naming the first missing view. A returned instance therefore holds every
 * view, so callers can switch among the image, PDF and message views without null checks.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.jsibbold.zoomage.ZoomageView;

public final class FragmentConsentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomageView consentImageView;

  @NonNull
  public final PDFView consentPdfView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final Button tryAgain;

  @NonNull
  public final TextView unableToLoad;

  /**
   * Nested binding for the included status layout, built from the view under
   * R.id.updateStatusLayout.
   */
  @NonNull
  public final UpdateStatusBinding updateStatusLayout;

  private FragmentConsentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomageView consentImageView, @NonNull PDFView consentPdfView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull LinearLayout messageLayout,
      @NonNull Button tryAgain, @NonNull TextView unableToLoad,
      @NonNull UpdateStatusBinding updateStatusLayout) {
    this.rootView = rootView;
    this.consentImageView = consentImageView;
    this.consentPdfView = consentPdfView;
    this.hLoader = hLoader;
    this.messageLayout = messageLayout;
    this.tryAgain = tryAgain;
    this.unableToLoad = unableToLoad;
    this.updateStatusLayout = updateStatusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView below attaches it, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_consent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id always holds the id of the lookup in progress, so a break reports that view; with the
    // image, PDF, loader and messageLayout present but tryAgain absent, the message names
    // tryAgain, and unableToLoad and updateStatusLayout are not searched.
    missingId: {
      id = R.id.consentImageView;
      ZoomageView consentImageView = ViewBindings.findChildViewById(rootView, id);
      if (consentImageView == null) {
        break missingId;
      }

      id = R.id.consentPdfView;
      PDFView consentPdfView = ViewBindings.findChildViewById(rootView, id);
      if (consentPdfView == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Fetched as a plain View because only its nested binding is stored.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.unableToLoad;
      TextView unableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoad == null) {
        break missingId;
      }

      id = R.id.updateStatusLayout;
      View updateStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateStatusLayout == null) {
        break missingId;
      }
      // The nested bind runs only once the child is confirmed present.
      UpdateStatusBinding binding_updateStatusLayout = UpdateStatusBinding.bind(updateStatusLayout);

      // The cast throws ClassCastException if the root is any type other than RelativeLayout.
      return new FragmentConsentViewBinding((RelativeLayout) rootView, consentImageView,
          consentPdfView, binding_hLoader, messageLayout, tryAgain, unableToLoad,
          binding_updateStatusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
