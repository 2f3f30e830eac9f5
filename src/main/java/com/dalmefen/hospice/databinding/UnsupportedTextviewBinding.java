/*
 * Binds unsupported_textview, a LinearLayout with one child text view. The root is exposed twice,
 * through getRoot() and as the unsupportedTextview field, while unsupportedText is found by id.
 * bind throws naming unsupported_text if that child is missing.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * UnsupportedTextviewBinding.java
 * inflates or binds the layout from unsupported_textview.xml
 */
public final class UnsupportedTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unsupportedText;

  /**
   * Same LinearLayout as rootView, assigned by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout unsupportedTextview;

  private UnsupportedTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unsupportedText, @NonNull LinearLayout unsupportedTextview) {
    this.rootView = rootView;
    this.unsupportedText = unsupportedText;
    this.unsupportedTextview = unsupportedTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsupportedTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsupportedTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unsupported_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsupportedTextviewBinding bind(@NonNull View rootView) {
    // Each step sets the ID reported in the error if its view is missing.
    int id;
    missingId: {
      // The resource id keeps the underscored name unsupported_text while the field is
      // camel-cased, and the error message shows the resource form.
      id = R.id.unsupported_text;
      TextView unsupportedText = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedText == null) {
        break missingId;
      }

      // Unlike the lookup above, this cannot be missing because it is the root itself; a root of
      // another type throws ClassCastException.
      LinearLayout unsupportedTextview = (LinearLayout) rootView;

      return new UnsupportedTextviewBinding((LinearLayout) rootView, unsupportedText,
          unsupportedTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
