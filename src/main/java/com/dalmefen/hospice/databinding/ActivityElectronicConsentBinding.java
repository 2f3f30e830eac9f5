/*
 * Holds typed references for the electronic consent screen: a FrameLayout container and a loading
 * overlay, the overlay wrapped in its own binding. inflate creates the tree and delegates to bind.
 * bind checks the container and then the overlay, and throws on the first one absent, so callers
 * never see a partly filled object.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityElectronicConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  private ActivityElectronicConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutHospiceLoadingBinding hLoader) {
    this.rootView = rootView;
    this.container = container;
    this.hLoader = hLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false means the inflater never attaches the root; the manual addView below does
    // that only when requested.
    View root = inflater.inflate(R.layout.activity_electronic_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicConsentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view currently being sought, so after a break the error path can name it.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The overlay's root view is handed to the nested binding, which resolves its own children;
      // the outer class exposes only that binding.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      // The root is cast to ConstraintLayout, which must match the layout's top element.
      return new ActivityElectronicConsentBinding((ConstraintLayout) rootView, container,
          binding_hLoader);
    }
    // Reached only when a lookup above returned null; the resource name of the last assigned id
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
