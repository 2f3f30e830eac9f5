/*
 * Wraps the list_item_patient_payor layout and holds typed references to its three payer
 * TextViews, so callers can fill a row without repeated id lookups. Callers either inflate the
 * layout, which then calls bind, or call bind directly on a view that is already inflated, such as
 * a recycled row. bind checks each required child in a fixed order and fails on the first one
 * absent, so a returned binding always has every field set.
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

public final class ListItemPatientPayorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView patientPayerId;

  @NonNull
  public final TextView patientPayerName;

  @NonNull
  public final TextView patientPayerType;

  private ListItemPatientPayorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView patientPayerId, @NonNull TextView patientPayerName,
      @NonNull TextView patientPayerType) {
    this.rootView = rootView;
    this.patientPayerId = patientPayerId;
    this.patientPayerName = patientPayerName;
    this.patientPayerType = patientPayerType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPatientPayorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientPayorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the parent supply layout params
    // for the root. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_patient_payor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatientPayorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If, say, patientPayerName is absent, id still holds R.id.patientPayerName when the break
    // lands below, and the exception reads "Missing required view with ID: " plus that id's
    // resource name, ending in id/patientPayerName.
    missingId: {
      id = R.id.patientPayerId;
      TextView patientPayerId = ViewBindings.findChildViewById(rootView, id);
      if (patientPayerId == null) {
        break missingId;
      }

      id = R.id.patientPayerName;
      TextView patientPayerName = ViewBindings.findChildViewById(rootView, id);
      if (patientPayerName == null) {
        break missingId;
      }

      id = R.id.patientPayerType;
      TextView patientPayerType = ViewBindings.findChildViewById(rootView, id);
      if (patientPayerType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ListItemPatientPayorBinding((ConstraintLayout) rootView, patientPayerId,
          patientPayerName, patientPayerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
