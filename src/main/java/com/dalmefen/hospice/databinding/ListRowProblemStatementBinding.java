/*
 * Holds typed references to the five TextViews of the list_row_problem_statement layout, found
 * beneath a ConstraintLayout root. Inflation runs from the one-argument inflate to the
 * three-argument inflate and then to bind. Only bind resolves and checks children, so a root
 * obtained some other way can also be passed straight to it. Any missing child, or a root that is
 * not a ConstraintLayout, makes bind throw instead of returning a partly filled object.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowProblemStatementBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; every field below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewEffectiveDate;

  @NonNull
  public final TextView textViewEffectiveDateLabel;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewUpdate;

  @NonNull
  public final TextView textViewView;

  /**
   * Private: an instance exists only after bind has found all five TextViews.
   */
  private ListRowProblemStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewEffectiveDate, @NonNull TextView textViewEffectiveDateLabel,
      @NonNull TextView textViewName, @NonNull TextView textViewUpdate,
      @NonNull TextView textViewView) {
    this.rootView = rootView;
    this.textViewEffectiveDate = textViewEffectiveDate;
    this.textViewEffectiveDateLabel = textViewEffectiveDateLabel;
    this.textViewName = textViewName;
    this.textViewUpdate = textViewUpdate;
    this.textViewView = textViewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowProblemStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and no attach request.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowProblemStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets it build layout params for the root. The root is attached on
    // the next line, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.list_row_problem_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowProblemStatementBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // The first two lookups use the layout's ids textView_effective_date and
    // textView_effective_date_label, which are spelled differently from the fields they fill. For
    // example, if only textViewUpdate is missing, three lookups pass and id holds
    // R.id.textViewUpdate at the break.
    missingId: {
      id = R.id.textView_effective_date;
      TextView textViewEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEffectiveDate == null) {
        break missingId;
      }

      id = R.id.textView_effective_date_label;
      // A view found by this id that is not a TextView throws ClassCastException on assignment
      // rather than being treated as missing.
      TextView textViewEffectiveDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEffectiveDateLabel == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewUpdate;
      TextView textViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdate == null) {
        break missingId;
      }

      id = R.id.textViewView;
      TextView textViewView = ViewBindings.findChildViewById(rootView, id);
      if (textViewView == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null.
      return new ListRowProblemStatementBinding((ConstraintLayout) rootView, textViewEffectiveDate,
          textViewEffectiveDateLabel, textViewName, textViewUpdate, textViewView);
    }
    // The id is turned into its package:type/entry name so the message names the missing view in
    // words.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
