/*
 * Gives a screen typed access to the views of the fragment_patient_physicians layout: an included
 * loading layout, an empty-list message, a swipe-to-refresh container and a recycler view. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child once and hands them to the private constructor; it may also be called on a root inflated
 * elsewhere. An instance exists only if every child was found, and its fields are final, so
 * nothing changes after construction.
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

public final class FragmentPatientPhysiciansBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a different
   * top-level element in the layout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientPhysiciansFoundText;

  @NonNull
  public final SwipeRefreshLayout patientPhysiciansListSwipeToRefresh;

  @NonNull
  public final RecyclerView patientPhysiciansRecyclerView;

  private FragmentPatientPhysiciansBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView noPatientPhysiciansFoundText,
      @NonNull SwipeRefreshLayout patientPhysiciansListSwipeToRefresh,
      @NonNull RecyclerView patientPhysiciansRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.noPatientPhysiciansFoundText = noPatientPhysiciansFoundText;
    this.patientPhysiciansListSwipeToRefresh = patientPhysiciansListSwipeToRefresh;
    this.patientPhysiciansRecyclerView = patientPhysiciansRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientPhysiciansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientPhysiciansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent; the
    // parent, if any, only supplies layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_patient_physicians, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientPhysiciansBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field name order and stop at the first null; a successful pass returns from
    // inside this block, so the code after it runs only on failure.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientPhysiciansFoundText;
      TextView noPatientPhysiciansFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientPhysiciansFoundText == null) {
        break missingId;
      }

      id = R.id.patientPhysiciansListSwipeToRefresh;
      SwipeRefreshLayout patientPhysiciansListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientPhysiciansListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.patientPhysiciansRecyclerView;
      RecyclerView patientPhysiciansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientPhysiciansRecyclerView == null) {
        break missingId;
      }

      return new FragmentPatientPhysiciansBinding((ConstraintLayout) rootView, binding_hLoader,
          noPatientPhysiciansFoundText, patientPhysiciansListSwipeToRefresh,
          patientPhysiciansRecyclerView);
    }
    // Example: if noPatientPhysiciansFoundText is absent, hLoader is found and bound, id is left
    // as R.id.noPatientPhysiciansFoundText, and the message ends with that id's full resource
    // name, of the form package:id/noPatientPhysiciansFoundText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
