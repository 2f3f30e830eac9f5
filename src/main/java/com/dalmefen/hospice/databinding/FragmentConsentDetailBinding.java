/*
 * Gives typed access to the consent-detail layout: three buttons, a FrameLayout container and a
 * nested loading-overlay binding under a ConstraintLayout root. Construction goes through bind,
 * either directly or after inflate; bind resolves the five children in field order and stops at
 * the first absent one with a NullPointerException that names it.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentConsentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button collectSignature;

  @NonNull
  public final FrameLayout consentFormBuilderContainer;

  @NonNull
  public final Button expandAndCollapse;

  /**
   * Binding for the included loading layout, built from the child found under R.id.hLoader.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final Button patientRefused;

  private FragmentConsentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button collectSignature, @NonNull FrameLayout consentFormBuilderContainer,
      @NonNull Button expandAndCollapse, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull Button patientRefused) {
    this.rootView = rootView;
    this.collectSignature = collectSignature;
    this.consentFormBuilderContainer = consentFormBuilderContainer;
    this.expandAndCollapse = expandAndCollapse;
    this.hLoader = hLoader;
    this.patientRefused = patientRefused;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params, and the attaching happens
    // in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id first, then looks up, then breaks on null, so leaving the label puts id
    // at the first missing view; with collectSignature and consentFormBuilderContainer present but
    // expandAndCollapse absent, the message names expandAndCollapse and the later views are not
    // searched.
    missingId: {
      id = R.id.collectSignature;
      Button collectSignature = ViewBindings.findChildViewById(rootView, id);
      if (collectSignature == null) {
        break missingId;
      }

      id = R.id.consentFormBuilderContainer;
      FrameLayout consentFormBuilderContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentFormBuilderContainer == null) {
        break missingId;
      }

      id = R.id.expandAndCollapse;
      Button expandAndCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandAndCollapse == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.patientRefused;
      Button patientRefused = ViewBindings.findChildViewById(rootView, id);
      if (patientRefused == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentConsentDetailBinding((ConstraintLayout) rootView, collectSignature,
          consentFormBuilderContainer, expandAndCollapse, binding_hLoader, patientRefused);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
