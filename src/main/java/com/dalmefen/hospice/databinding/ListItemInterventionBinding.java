/*
 * Holds typed references to an intervention row: a nested RecyclerView plus three text views for
 * assignee, date and title. inflate builds the row and passes its root to bind. bind resolves the
 * four children by id in a fixed order and builds the binding only when all are present. This
 * class sets no adapter or layout manager on the nested RecyclerView.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding class for the views in list_item_intervention.xml
 */
public final class ListItemInterventionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assignedRecyclerView;

  @NonNull
  public final TextView assignedTo;

  @NonNull
  public final TextView interventionDate;

  @NonNull
  public final TextView interventionTitle;

  private ListItemInterventionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView assignedRecyclerView, @NonNull TextView assignedTo,
      @NonNull TextView interventionDate, @NonNull TextView interventionTitle) {
    this.rootView = rootView;
    this.assignedRecyclerView = assignedRecyclerView;
    this.assignedTo = assignedTo;
    this.interventionDate = interventionDate;
    this.interventionTitle = interventionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInterventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInterventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row's root so that bind gets it; attaching is done by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_intervention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInterventionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which error is reported: the RecyclerView is checked first, so with
      // it and interventionTitle both missing, the message names assignedRecyclerView.
      id = R.id.assignedRecyclerView;
      RecyclerView assignedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (assignedRecyclerView == null) {
        break missingId;
      }

      id = R.id.assignedTo;
      TextView assignedTo = ViewBindings.findChildViewById(rootView, id);
      if (assignedTo == null) {
        break missingId;
      }

      id = R.id.interventionDate;
      TextView interventionDate = ViewBindings.findChildViewById(rootView, id);
      if (interventionDate == null) {
        break missingId;
      }

      id = R.id.interventionTitle;
      TextView interventionTitle = ViewBindings.findChildViewById(rootView, id);
      if (interventionTitle == null) {
        break missingId;
      }

      // Reached only after all four checks pass; the cast requires a ConstraintLayout root.
      return new ListItemInterventionBinding((ConstraintLayout) rootView, assignedRecyclerView,
          assignedTo, interventionDate, interventionTitle);
    }
    // id keeps the value of the lookup that broke out, since break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
