/*
 * Binds spinner_item, whose root is a single TextView exposed both through getRoot() and as
 * customSpinner; bind only checks for null and casts.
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

/**
 * SpinnerItemBinding.java
 * inflates or binds the layout from spinner_item.xml
 */
public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Alias of rootView: both fields hold the same TextView, so there is nothing to find by id.
   */
  @NonNull
  public final TextView customSpinner;

  private SpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView customSpinner) {
    this.rootView = rootView;
    this.customSpinner = customSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id; a root that is not a TextView throws ClassCastException, and a null root is
    // stopped by the check above with the message "rootView".
    TextView customSpinner = (TextView) rootView;
    return new SpinnerItemBinding((TextView) rootView, customSpinner);
  }
}
