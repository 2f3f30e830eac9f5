/*
 * Binds a row with two labels inside a ConstraintLayout root, and holds typed references to the
 * labels and to the root. Inflate always passes false to the inflater, adds the root to the parent
 * itself if asked, then hands the root to bind. Bind looks up each label in a fixed order and
 * gives up at the first absent one. A successful bind guarantees all four fields are set, and
 * subElementLayout is the root object itself.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowSubsectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subElementInstructionsLabel;

  @NonNull
  public final TextView subElementLabel;

  @NonNull
  public final ConstraintLayout subElementLayout;

  private ListRowSubsectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subElementInstructionsLabel, @NonNull TextView subElementLabel,
      @NonNull ConstraintLayout subElementLayout) {
    this.rootView = rootView;
    this.subElementInstructionsLabel = subElementInstructionsLabel;
    this.subElementLabel = subElementLabel;
    this.subElementLayout = subElementLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSubsectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowSubsectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; with attachToParent true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_row_subsection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowSubsectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the error: if both labels are absent, only subElementInstructionsLabel
      // is reported, because the block is left before the second lookup.
      id = R.id.subElementInstructionsLabel;
      TextView subElementInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (subElementInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.subElementLabel;
      TextView subElementLabel = ViewBindings.findChildViewById(rootView, id);
      if (subElementLabel == null) {
        break missingId;
      }

      // The layout field needs no lookup because it is the root, cast; both the field and rootView
      // then refer to one view.
      ConstraintLayout subElementLayout = (ConstraintLayout) rootView;

      return new ListRowSubsectionBinding((ConstraintLayout) rootView,
          subElementInstructionsLabel, subElementLabel, subElementLayout);
    }
    // id still holds the last value set before the break, so for example a missing subElementLabel
    // yields a message naming that id, not the first one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
