/*
 * Wraps the list_row_image layout, whose ConstraintLayout root holds an ImageView and an
 * instructions TextView. Each inflate overload delegates to bind, which looks both children up by
 * id and returns the binding or throws naming the absent view.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView instructionsTextView;

  private ListRowImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView instructionsTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.instructionsTextView = instructionsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attaching is left to the explicit
   * addView, so it happens only on request and needs parent to be non-null.
   */
  @NonNull
  public static ListRowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowImageBinding bind(@NonNull View rootView) {
    int id;
    // imageView is looked up first; a null result breaks out with id still set to that view, so
    // the message reports the first missing child in this order.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.instructionsTextView;
      TextView instructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a wrong root type fails with
      // ClassCastException rather than the missing-view error.
      return new ListRowImageBinding((ConstraintLayout) rootView, imageView, instructionsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
