/*
 * Binds a patient list row from R.layout.list_row_patient. bind checks MRN, arrow and patientName
 * in that order and wraps them with the ConstraintLayout root; inflate is a thin layer that builds
 * the tree and calls bind.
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

public final class ListRowPatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps its id's name unchanged, MRN, as an upper-case identifier.
   */
  @NonNull
  public final TextView MRN;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView patientName;

  private ListRowPatientBinding(@NonNull ConstraintLayout rootView, @NonNull TextView MRN,
      @NonNull ImageView arrow, @NonNull TextView patientName) {
    this.rootView = rootView;
    this.MRN = MRN;
    this.arrow = arrow;
    this.patientName = patientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.list_row_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when MRN and arrow are both missing, the message names MRN.
      id = R.id.MRN;
      TextView MRN = ViewBindings.findChildViewById(rootView, id);
      if (MRN == null) {
        break missingId;
      }

      id = R.id.arrow;
      // The result must be an ImageView; a view of another type under this id throws
      // ClassCastException on assignment.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // All three children were found; the root must still be a ConstraintLayout for this cast.
      return new ListRowPatientBinding((ConstraintLayout) rootView, MRN, arrow, patientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after one of the three lookups has broken out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
