/*
 * Holds typed references to the agency name and creation-date text views of the list_row_agency
 * layout. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * child by id and fails fast if one is absent. bind alone serves views that already hold this
 * layout.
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

public final class ListRowAgencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final TextView createdOn;

  private ListRowAgencyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agencyName,
      @NonNull TextView createdOn) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.createdOn = createdOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching is done
    // below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowAgencyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's id, so the single throw
    // below names that view.
    missingId: {
      id = R.id.agencyName;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.createdOn;
      TextView createdOn = ViewBindings.findChildViewById(rootView, id);
      if (createdOn == null) {
        break missingId;
      }

      return new ListRowAgencyBinding((ConstraintLayout) rootView, agencyName, createdOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
