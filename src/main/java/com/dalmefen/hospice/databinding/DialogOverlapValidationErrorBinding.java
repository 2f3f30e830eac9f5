/*
 * Wraps the root of the dialog_overlap_validation_error layout, a ConstraintLayout with no child
 * views referenced here, so binding needs no ID lookups: inflate creates the view and bind only
 * checks and casts it.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.hospice.R;

public final class DialogOverlapValidationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogOverlapValidationErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlapValidationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlapValidationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_overlap_validation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlapValidationErrorBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout succeeds in Java, so without this check a null root would
    // be stored and fail only later, when getRoot's result is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogOverlapValidationErrorBinding((ConstraintLayout) rootView);
  }
}
