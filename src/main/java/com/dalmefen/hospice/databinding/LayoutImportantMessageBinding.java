/*
 * Wraps a layout made of a single TextView, which serves both as the root and as importantText.
 * bind needs no child lookups, so it never throws the missing-id exception the other bindings use.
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

public final class LayoutImportantMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView importantText;

  private LayoutImportantMessageBinding(@NonNull TextView rootView,
      @NonNull TextView importantText) {
    this.rootView = rootView;
    this.importantText = importantText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImportantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImportantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_important_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImportantMessageBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message rootView,
    // rather than a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView importantText = (TextView) rootView;

    return new LayoutImportantMessageBinding((TextView) rootView, importantText);
  }
}
