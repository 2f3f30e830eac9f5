/*
 * Gives typed access to the biometric layout's login button, logout text and included loading
 * layout. inflate always inflates unattached, adds the root to the parent if asked, and hands the
 * root to bind. bind checks the views in a fixed order and returns a binding only when all three
 * are found. Otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button biometricsLogin;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView logout;

  private ActivityBiometricBinding(@NonNull ConstraintLayout rootView, @NonNull Button biometricsLogin, @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView logout) {
    this.rootView = rootView;
    this.biometricsLogin = biometricsLogin;
    this.hLoader = hLoader;
    this.logout = logout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params. Inflating attached would return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricBinding bind(@NonNull View rootView) {
    int id;
    // The label and the later String share the name missingId legally, since labels and variables
    // are separate namespaces. Each break leaves id set to the view that was not found.
    missingId: {
      id = R.id.biometricsLogin;
      Button biometricsLogin = ViewBindings.findChildViewById(rootView, id);
      if (biometricsLogin == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The included loading layout is bound by its own binding class, which checks its inner
      // views.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type in the layout throws
      // ClassCastException.
      return new ActivityBiometricBinding((ConstraintLayout) rootView, biometricsLogin, binding_hLoader, logout);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
