/*
 * Holds one inflated plan-of-care list row with six child views: an ImageView, four TextViews and
 * a plain View. These are resolved once so callers can fill the row directly. The inflate
 * overloads load the layout and delegate to bind, which either returns a binding with every field
 * set or throws, naming the first id it could not find. getRoot gives back the row's
 * ConstraintLayout.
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

public final class ListRowPatientPlanOfCareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientStartDate;

  @NonNull
  public final TextView pocName;

  @NonNull
  public final View pointDivider;

  @NonNull
  public final TextView status;

  private ListRowPatientPlanOfCareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView patientName,
      @NonNull TextView patientStartDate, @NonNull TextView pocName, @NonNull View pointDivider,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.patientName = patientName;
    this.patientStartDate = patientStartDate;
    this.pocName = pocName;
    this.pointDivider = pointDivider;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPatientPlanOfCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent-derived layout parameters until
    // it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPatientPlanOfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so its layout parameters apply, but the view is not attached here; the check
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.list_row_patient_plan_of_care, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPatientPlanOfCareBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the absent child. The return runs
    // only after all six children are found.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patientStartDate;
      TextView patientStartDate = ViewBindings.findChildViewById(rootView, id);
      if (patientStartDate == null) {
        break missingId;
      }

      id = R.id.pocName;
      TextView pocName = ViewBindings.findChildViewById(rootView, id);
      if (pocName == null) {
        break missingId;
      }

      id = R.id.pointDivider;
      // pointDivider is typed as plain View, so any view class with this id is accepted here.
      View pointDivider = ViewBindings.findChildViewById(rootView, id);
      if (pointDivider == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListRowPatientPlanOfCareBinding((ConstraintLayout) rootView, arrowIcon,
          patientName, patientStartDate, pocName, pointDivider, status);
    }
    // Turns the failing id into its resource name for the message. For example,
    // package:id/patientName is reported if arrowIcon was found but patientName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
