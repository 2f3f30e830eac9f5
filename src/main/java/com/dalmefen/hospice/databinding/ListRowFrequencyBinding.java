/*
 * Binds the frequency list row: inflate builds the layout, and bind looks up its four TextViews by
 * id, throwing a NullPointerException that names the first absent one, then wraps them with the
 * root.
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

public final class ListRowFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discipline;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView visitFrequency;

  private ListRowFrequencyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discipline,
      @NonNull TextView textViewEndDate, @NonNull TextView textViewStartDate,
      @NonNull TextView visitFrequency) {
    this.rootView = rootView;
    this.discipline = discipline;
    this.textViewEndDate = textViewEndDate;
    this.textViewStartDate = textViewStartDate;
    this.visitFrequency = visitFrequency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row. Any parent given only supplies
    // layout params, and attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowFrequencyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order from discipline to visitFrequency, and the first null one breaks
    // out with id set to it. For example, a missing textView_startDate leaves id at
    // R.id.textView_startDate after discipline and textView_endDate pass.
    missingId: {
      id = R.id.discipline;
      TextView discipline = ViewBindings.findChildViewById(rootView, id);
      if (discipline == null) {
        break missingId;
      }

      id = R.id.textView_endDate;
      TextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.textView_startDate;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.visitFrequency;
      TextView visitFrequency = ViewBindings.findChildViewById(rootView, id);
      if (visitFrequency == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child exists.
      return new ListRowFrequencyBinding((ConstraintLayout) rootView, discipline, textViewEndDate,
          textViewStartDate, visitFrequency);
    }
    // The full resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
