/*
 * Wraps the selected_item_field layout, whose root is itself a TextView, so there are no child
 * views to look up and getRoot is the only handle a caller gets.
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
 * SelectedItemFieldBinding.java
 * inflates or binds the layout from selected_item_field.xml
 */
public final class SelectedItemFieldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SelectedItemFieldBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedItemFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedItemFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.selected_item_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedItemFieldBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against null; the cast after it throws
    // ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectedItemFieldBinding((TextView) rootView);
  }
}
