/*
 * Gives typed access to the remove image and frequency text of one frequency-input row under a
 * ConstraintLayout root. inflate builds the row and calls bind, which resolves both children by id
 * in order, image first. bind throws naming the first missing view; otherwise it returns a binding
 * whose fields are final and non-null.
 */
package com.dalmefen.hospice.databinding;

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

import com.dalmefen.hospice.R;

/**
 * A view binding class for the views in list_item_frequency_input.xml
 */
public final class ListItemFrequencyInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextView textViewFrequency;

  private ListItemFrequencyInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRemove, @NonNull TextView textViewFrequency) {
    this.rootView = rootView;
    this.imgRemove = imgRemove;
    this.textViewFrequency = textViewFrequency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFrequencyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFrequencyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row itself rather than parent; the manual addView below runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_frequency_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFrequencyInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If both views are absent, img_remove is reported, since id is assigned before each lookup
      // and the image is checked first.
      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.textView_frequency;
      TextView textViewFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrequency == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the root to be a ConstraintLayout.
      return new ListItemFrequencyInputBinding((ConstraintLayout) rootView, imgRemove,
          textViewFrequency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
