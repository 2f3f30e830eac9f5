/*
 * Connects a pharmacy list layout to typed references to its four required child views. Each
 * inflate overload creates the tree from R.layout.fragment_patient_pharmacy and passes its root to
 * bind. bind finds the views in order and throws on the first missing one. The included loading
 * layout is kept as its own nested binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientPharmacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientPharmaciesFoundText;

  @NonNull
  public final SwipeRefreshLayout patientPharmaciesListSwipeToRefresh;

  @NonNull
  public final RecyclerView patientPharmaciesRecyclerView;

  private FragmentPatientPharmacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull TextView noPatientPharmaciesFoundText,
      @NonNull SwipeRefreshLayout patientPharmaciesListSwipeToRefresh,
      @NonNull RecyclerView patientPharmaciesRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.noPatientPharmaciesFoundText = noPatientPharmaciesFoundText;
    this.patientPharmaciesListSwipeToRefresh = patientPharmaciesListSwipeToRefresh;
    this.patientPharmaciesRecyclerView = patientPharmaciesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only supplies layout params; the view is added below
    // when attachToParent is set, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_patient_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientPharmacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it on the failing ID; with hLoader
      // present but noPatientPharmaciesFoundText missing, the message names that text view.
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientPharmaciesFoundText;
      TextView noPatientPharmaciesFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientPharmaciesFoundText == null) {
        break missingId;
      }

      id = R.id.patientPharmaciesListSwipeToRefresh;
      SwipeRefreshLayout patientPharmaciesListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientPharmaciesListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.patientPharmaciesRecyclerView;
      RecyclerView patientPharmaciesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientPharmaciesRecyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentPatientPharmacyBinding((ConstraintLayout) rootView, binding_hLoader,
          noPatientPharmaciesFoundText, patientPharmaciesListSwipeToRefresh,
          patientPharmaciesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id naming the first missing view; throwing keeps a partly
    // bound binding from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
