/*
 * Binds the two children of the list_row_problem_statement_name layout, an ImageView found by
 * img_expand and a TextView found by textViewName, beneath a ConstraintLayout root. inflate
 * inflates the layout and hands the root to bind. bind returns a new instance only when both
 * lookups succeed, and otherwise throws, naming the first id it could not find.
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

public final class ListRowProblemStatementNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final TextView textViewName;

  /**
   * Called only from bind, once both children have been found.
   */
  private ListRowProblemStatementNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgExpand, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowProblemStatementNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowProblemStatementNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only when attachToParent is true, so
    // the return value is always the row itself.
    View root = inflater.inflate(R.layout.list_row_problem_statement_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowProblemStatementNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // With two lookups, id at the break is R.id.img_expand whenever the image is missing, even if
    // textViewName is missing too, because the second lookup is never reached.
    missingId: {
      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ListRowProblemStatementNameBinding((ConstraintLayout) rootView, imgExpand,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Built from the resource name rather than the raw integer, so the message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
