/*
 * Holds one inflated pharmacy list row and its seven child views, two ImageViews and five
 * TextViews, looked up once so callers can fill them directly. The inflate overloads load the row
 * layout and pass its root to bind. bind resolves each id in turn and builds the binding only if
 * every child is present; otherwise it throws, naming the first absent id. getRoot returns the
 * row's ConstraintLayout so it can be placed in a list or parent.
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

public final class ListRowPatientPharmacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView fax;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView patientFaxNumber;

  @NonNull
  public final TextView patientPharmacyAddress;

  @NonNull
  public final TextView patientPharmacyCity;

  @NonNull
  public final TextView patientPharmacyName;

  private ListRowPatientPharmacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callIcon, @NonNull TextView fax, @NonNull ImageView locationIcon,
      @NonNull TextView patientFaxNumber, @NonNull TextView patientPharmacyAddress,
      @NonNull TextView patientPharmacyCity, @NonNull TextView patientPharmacyName) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.fax = fax;
    this.locationIcon = locationIcon;
    this.patientFaxNumber = patientFaxNumber;
    this.patientPharmacyAddress = patientPharmacyAddress;
    this.patientPharmacyCity = patientPharmacyCity;
    this.patientPharmacyName = patientPharmacyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPatientPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root carries no parent-derived layout parameters until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPatientPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters suited to it, while attachToRoot
    // false leaves the decision to add the view to the check below.
    View root = inflater.inflate(R.layout.list_row_patient_pharmacy, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPatientPharmacyBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so leaving this block by break leaves id set to
    // the child that was not found. The return is reached only after all seven lookups succeed.
    missingId: {
      id = R.id.callIcon;
      // A child with this id but of a class other than ImageView fails with ClassCastException at
      // this assignment.
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.fax;
      TextView fax = ViewBindings.findChildViewById(rootView, id);
      if (fax == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.patientFaxNumber;
      TextView patientFaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (patientFaxNumber == null) {
        break missingId;
      }

      id = R.id.patientPharmacyAddress;
      TextView patientPharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (patientPharmacyAddress == null) {
        break missingId;
      }

      id = R.id.patientPharmacyCity;
      TextView patientPharmacyCity = ViewBindings.findChildViewById(rootView, id);
      if (patientPharmacyCity == null) {
        break missingId;
      }

      id = R.id.patientPharmacyName;
      TextView patientPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (patientPharmacyName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListRowPatientPharmacyBinding((ConstraintLayout) rootView, callIcon, fax,
          locationIcon, patientFaxNumber, patientPharmacyAddress, patientPharmacyCity,
          patientPharmacyName);
    }
    // Converts the failing numeric id into its resource name for the exception message. For
    // example, the name is package:id/fax if callIcon was found but fax was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
