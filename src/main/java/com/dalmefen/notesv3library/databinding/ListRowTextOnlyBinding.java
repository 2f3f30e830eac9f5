/*
 * Binds a read-only row: a ConstraintLayout root holding an answer label and a label text view.
 * Inflate creates the row from its layout, optionally adds it to a parent, and passes it to bind.
 * Bind finds both labels in turn and throws a NullPointerException naming the first one absent.
 * layout_2 is not a separate child but the root itself.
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

public final class ListRowTextOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * Private; bind is the one place that builds an instance, after both labels are found.
   */
  private ListRowTextOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerTextView, @NonNull TextView labelTextView,
      @NonNull ConstraintLayout layout_2) {
    this.rootView = rootView;
    this.answerTextView = answerTextView;
    this.labelTextView = labelTextView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root; attachToParent
    // true requires parent to be non-null since addView is then called on it.
    View root = inflater.inflate(R.layout.list_row_text_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTextOnlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // answerTextView is checked first, so when both labels are missing the error names this id.
      id = R.id.answerTextView;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The name stands as given; the value is rootView cast, so the field and getRoot return the
      // same view.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      // Both labels are known non-null here; rootView is cast again for the root parameter.
      return new ListRowTextOnlyBinding((ConstraintLayout) rootView, answerTextView, labelTextView,
          layout_2);
    }
    // Only a break reaches here, with id naming the label that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
