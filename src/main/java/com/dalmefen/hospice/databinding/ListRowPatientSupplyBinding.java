/*
 * Holds one inflated supply list row and its six TextViews, looked up once so callers can set
 * their text directly. The inflate overloads load the row layout and pass the root to bind. bind
 * looks up each id in order and returns a binding only when all six are present; otherwise it
 * throws, naming the first one absent. getRoot returns the row's ConstraintLayout for adding to a
 * list or parent.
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

public final class ListRowPatientSupplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView formularyText;

  @NonNull
  public final TextView formularyValue;

  @NonNull
  public final TextView relatedFlagTextView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView supplyName;

  private ListRowPatientSupplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endDate,
      @NonNull TextView formularyText, @NonNull TextView formularyValue,
      @NonNull TextView relatedFlagTextView, @NonNull TextView startDate,
      @NonNull TextView supplyName) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.formularyText = formularyText;
    this.formularyValue = formularyValue;
    this.relatedFlagTextView = relatedFlagTextView;
    this.startDate = startDate;
    this.supplyName = supplyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPatientSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent-derived layout parameters are applied to the root at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPatientSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot false means the view is added below
    // only if requested.
    View root = inflater.inflate(R.layout.list_row_patient_supply, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPatientSupplyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the missing child. Reaching the
    // return means all six TextViews were found.
    missingId: {
      id = R.id.endDate;
      // A child with this id that is not a TextView throws ClassCastException at this assignment
      // rather than being treated as absent.
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.formularyText;
      TextView formularyText = ViewBindings.findChildViewById(rootView, id);
      if (formularyText == null) {
        break missingId;
      }

      id = R.id.formularyValue;
      TextView formularyValue = ViewBindings.findChildViewById(rootView, id);
      if (formularyValue == null) {
        break missingId;
      }

      id = R.id.relatedFlagTextView;
      TextView relatedFlagTextView = ViewBindings.findChildViewById(rootView, id);
      if (relatedFlagTextView == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.supplyName;
      TextView supplyName = ViewBindings.findChildViewById(rootView, id);
      if (supplyName == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout for this cast to succeed.
      return new ListRowPatientSupplyBinding((ConstraintLayout) rootView, endDate, formularyText,
          formularyValue, relatedFlagTextView, startDate, supplyName);
    }
    // Gives the failing id a readable name for the message. For example, package:id/formularyText
    // is reported when endDate was found but formularyText was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
