/*
 * Binds the loading overlay layout, whose ConstraintLayout root carries the loading message
 * TextView. The root is stored twice, as rootView and as hospiceLoading, so both fields point at
 * one object. LayoutPatientDetailBinding also calls bind on its included loader view, so a missing
 * message text there surfaces as this class's exception.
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

public final class LayoutHospiceLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hospiceLoading;

  @NonNull
  public final TextView loadingMessageText;

  private LayoutHospiceLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hospiceLoading, @NonNull TextView loadingMessageText) {
    this.rootView = rootView;
    this.hospiceLoading = hospiceLoading;
    this.loadingMessageText = loadingMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHospiceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached overlay. With a null parent the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHospiceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hospice_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHospiceLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the message text exists.
      ConstraintLayout hospiceLoading = (ConstraintLayout) rootView;

      // loadingMessageText is the only child checked. Its id stays in id for the error message if
      // it is missing.
      id = R.id.loadingMessageText;
      TextView loadingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageText == null) {
        break missingId;
      }

      return new LayoutHospiceLoadingBinding((ConstraintLayout) rootView, hospiceLoading,
          loadingMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
