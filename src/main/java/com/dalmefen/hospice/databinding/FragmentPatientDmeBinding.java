/*
 * Gives typed access to the patient DME layout's loading overlay, empty-state text,
 * swipe-to-refresh container and list, through either inflate or bind. Only the loader is an
 * included layout held as a nested binding. The other three are plain typed views, checked in
 * declaration order, so the first absent one is the one reported.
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

public final class FragmentPatientDmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientDmeFoundText;

  @NonNull
  public final SwipeRefreshLayout patientDmeListSwipeToRefresh;

  @NonNull
  public final RecyclerView patientDmeRecyclerView;

  private FragmentPatientDmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView noPatientDmeFoundText,
      @NonNull SwipeRefreshLayout patientDmeListSwipeToRefresh,
      @NonNull RecyclerView patientDmeRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.noPatientDmeFoundText = noPatientDmeFoundText;
    this.patientDmeListSwipeToRefresh = patientDmeListSwipeToRefresh;
    this.patientDmeRecyclerView = patientDmeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDmeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_dme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDmeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientDmeFoundText;
      TextView noPatientDmeFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientDmeFoundText == null) {
        break missingId;
      }

      id = R.id.patientDmeListSwipeToRefresh;
      // The result is cast to SwipeRefreshLayout on assignment, so a view with this id but of
      // another type throws ClassCastException here rather than taking the missing-view path.
      SwipeRefreshLayout patientDmeListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientDmeListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.patientDmeRecyclerView;
      RecyclerView patientDmeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientDmeRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException even though every child was found.
      return new FragmentPatientDmeBinding((ConstraintLayout) rootView, binding_hLoader,
          noPatientDmeFoundText, patientDmeListSwipeToRefresh, patientDmeRecyclerView);
    }
    // id names the lookup that failed, and getResourceName turns it into a readable name; for
    // example, when the very first lookup finds nothing, the message names the hLoader resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
