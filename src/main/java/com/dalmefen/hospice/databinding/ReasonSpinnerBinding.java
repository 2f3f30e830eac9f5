/*
 * Wraps a layout whose root is itself a TextView. bind has no child lookup: it casts the root and
 * exposes it under two names.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.hospice.R;

public final class ReasonSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView reasonSpinnerTextView;

  private ReasonSpinnerBinding(@NonNull TextView rootView,
      @NonNull TextView reasonSpinnerTextView) {
    this.rootView = rootView;
    this.reasonSpinnerTextView = reasonSpinnerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reason_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonSpinnerBinding bind(@NonNull View rootView) {
    // This check is needed because no child lookup runs here to catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so this field and getRoot return the same object. A root
    // of another type throws ClassCastException.
    TextView reasonSpinnerTextView = (TextView) rootView;

    return new ReasonSpinnerBinding((TextView) rootView, reasonSpinnerTextView);
  }
}
