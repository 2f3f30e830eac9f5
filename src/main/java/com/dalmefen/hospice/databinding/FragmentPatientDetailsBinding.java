/*
 * Binds the patient details layout, whose ConstraintLayout root holds two included layouts and one
 * plain view, and exposes the includes as their own bindings rather than as raw views. bind finds
 * each child by id in order and hands the two includes to LayoutOfflineIndicatorBinding.bind and
 * LayoutPatientDetailBinding.bind. Only then does it construct the object; a missing id instead
 * stops it with a NullPointerException naming that id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built over the view with id offlineLayout, not that view itself.
   */
  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final LayoutPatientDetailBinding patientDetailLayout;

  /**
   * Kept as a plain View with no narrower type, so this field offers no widget-specific API.
   */
  @NonNull
  public final View snackbarView;

  private FragmentPatientDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout,
      @NonNull LayoutPatientDetailBinding patientDetailLayout, @NonNull View snackbarView) {
    this.rootView = rootView;
    this.offlineLayout = offlineLayout;
    this.patientDetailLayout = patientDetailLayout;
    this.snackbarView = snackbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      // Wrapped before patientDetailLayout is looked up, so any exception from
      // LayoutOfflineIndicatorBinding.bind propagates before the later ids are checked.
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.patientDetailLayout;
      View patientDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientDetailLayout == null) {
        break missingId;
      }
      // The second include is wrapped the same way. Its binding, not its view, is what the
      // constructor receives.
      LayoutPatientDetailBinding binding_patientDetailLayout = LayoutPatientDetailBinding.bind(patientDetailLayout);

      id = R.id.snackbarView;
      View snackbarView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentPatientDetailsBinding((ConstraintLayout) rootView, binding_offlineLayout,
          binding_patientDetailLayout, snackbarView);
    }
    // Runs only after a break, with id left on the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
