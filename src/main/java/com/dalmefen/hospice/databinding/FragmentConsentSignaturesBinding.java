/*
 * Gives typed access to the consent-signatures layout: three buttons and a nested loading-overlay
 * binding under a ConstraintLayout root. Both inflate overloads funnel into bind, which finds the
 * children in field order, wraps the loader view in its own binding, and throws
 * NullPointerException naming the first child that is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentConsentSignaturesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agencySignature;

  @NonNull
  public final Button collectPatientSignature;

  @NonNull
  public final Button complete;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  private FragmentConsentSignaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button agencySignature, @NonNull Button collectPatientSignature,
      @NonNull Button complete, @NonNull LayoutHospiceLoadingBinding hLoader) {
    this.rootView = rootView;
    this.agencySignature = agencySignature;
    this.collectPatientSignature = collectPatientSignature;
    this.complete = complete;
    this.hLoader = hLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentSignaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentSignaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the explicit addView does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consent_signatures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentSignaturesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is reassigned before every lookup so that after a break it names the missing view; e.g.
    // with agencySignature and collectPatientSignature found but complete absent, the message
    // names complete and hLoader is not searched.
    missingId: {
      id = R.id.agencySignature;
      Button agencySignature = ViewBindings.findChildViewById(rootView, id);
      if (agencySignature == null) {
        break missingId;
      }

      id = R.id.collectPatientSignature;
      Button collectPatientSignature = ViewBindings.findChildViewById(rootView, id);
      if (collectPatientSignature == null) {
        break missingId;
      }

      id = R.id.complete;
      Button complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The included loader is bound last here, after its view is confirmed non-null.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentConsentSignaturesBinding((ConstraintLayout) rootView, agencySignature,
          collectPatientSignature, complete, binding_hLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
