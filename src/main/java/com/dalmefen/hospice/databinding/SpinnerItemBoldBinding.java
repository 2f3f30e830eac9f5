/*
 * Binds spinner_item_bold, whose root is a single TextView exposed both through getRoot() and as
 * spinnerBold; bind only checks for null and casts.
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
 * SpinnerItemBoldBinding.java
 * inflates or binds the layout from spinner_item_bold.xml
 */
public final class SpinnerItemBoldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Alias of rootView: both fields refer to the one TextView that makes up the whole layout.
   */
  @NonNull
  public final TextView spinnerBold;

  private SpinnerItemBoldBinding(@NonNull TextView rootView, @NonNull TextView spinnerBold) {
    this.rootView = rootView;
    this.spinnerBold = spinnerBold;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBoldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes spinnerBold without an id lookup, so a root of any other type throws
    // ClassCastException, and a null root is rejected just above.
    TextView spinnerBold = (TextView) rootView;
    return new SpinnerItemBoldBinding((TextView) rootView, spinnerBold);
  }
}
