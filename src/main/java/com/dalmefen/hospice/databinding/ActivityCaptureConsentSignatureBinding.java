/*
 * Gives typed access to the consent-signature layout: clear and submit buttons, the InkView
 * drawing surface from the com.simplify.ink library, and the included loading layout. inflate
 * always inflates unattached, optionally adds the root to the parent, then calls bind. bind looks
 * up the four children in order and constructs the binding only if every lookup succeeds. The
 * first failed lookup breaks out of the labelled block and leads to an exception naming that id.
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

import com.simplify.ink.InkView;

import com.dalmefen.hospice.R;

public final class ActivityCaptureConsentSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearSignature;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final InkView inkView;

  @NonNull
  public final Button submitSignature;

  private ActivityCaptureConsentSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull Button clearSignature, @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull InkView inkView, @NonNull Button submitSignature) {
    this.rootView = rootView;
    this.clearSignature = clearSignature;
    this.hLoader = hLoader;
    this.inkView = inkView;
    this.submitSignature = submitSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureConsentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureConsentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent true would return the parent. Inflating unattached keeps root
    // as the layout's root, and the explicit add below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_capture_consent_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureConsentSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore always leaves id pointing at the view
    // that was absent.
    missingId: {
      id = R.id.clearSignature;
      Button clearSignature = ViewBindings.findChildViewById(rootView, id);
      if (clearSignature == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The hLoader view is wrapped by the loading layout's own binding, which can itself throw
      // for views missing inside it.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.inkView;
      // The generic lookup infers InkView from the assignment, so a view of another type under
      // this id fails the cast.
      InkView inkView = ViewBindings.findChildViewById(rootView, id);
      if (inkView == null) {
        break missingId;
      }

      id = R.id.submitSignature;
      Button submitSignature = ViewBindings.findChildViewById(rootView, id);
      if (submitSignature == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views. The root must be a ConstraintLayout
      // for the cast to hold.
      return new ActivityCaptureConsentSignatureBinding((ConstraintLayout) rootView, clearSignature, binding_hLoader, inkView, submitSignature);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
