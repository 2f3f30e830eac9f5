/*
 * Binds the fragment_patient_supplies layout to an included loading binding, a TextView, a
 * SwipeRefreshLayout and a RecyclerView under a ConstraintLayout root. inflate builds the layout
 * and hands its root to bind, which resolves each id in turn and calls the private constructor
 * only if none is missing; otherwise it throws NullPointerException naming the id that failed.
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

public final class FragmentPatientSuppliesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by LayoutHospiceLoadingBinding.bind from the view with id hLoader; hLoader is resolved
   * first, so a miss there is reported before any other id.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientSupplyFoundText;

  @NonNull
  public final SwipeRefreshLayout patientSupplyListSwipeToRefresh;

  /**
   * Searched from the root like every other view, so it is found at any depth under rootView,
   * whether or not it sits inside patientSupplyListSwipeToRefresh.
   */
  @NonNull
  public final RecyclerView patientSupplyRecyclerView;

  /**
   * Only bind calls this, after all four lookups returned non-null.
   */
  private FragmentPatientSuppliesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView noPatientSupplyFoundText,
      @NonNull SwipeRefreshLayout patientSupplyListSwipeToRefresh,
      @NonNull RecyclerView patientSupplyRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.noPatientSupplyFoundText = noPatientSupplyFoundText;
    this.patientSupplyListSwipeToRefresh = patientSupplyListSwipeToRefresh;
    this.patientSupplyRecyclerView = patientSupplyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; attachToRoot is kept false so the returned
   * view is the layout root that bind expects.
   */
  @NonNull
  public static FragmentPatientSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_supplies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout carrying all four ids; the cast in the return statement
   * enforces the root type.
   */
  @NonNull
  public static FragmentPatientSuppliesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientSupplyFoundText;
      TextView noPatientSupplyFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientSupplyFoundText == null) {
        break missingId;
      }

      id = R.id.patientSupplyListSwipeToRefresh;
      SwipeRefreshLayout patientSupplyListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientSupplyListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.patientSupplyRecyclerView;
      RecyclerView patientSupplyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientSupplyRecyclerView == null) {
        break missingId;
      }

      return new FragmentPatientSuppliesBinding((ConstraintLayout) rootView, binding_hLoader,
          noPatientSupplyFoundText, patientSupplyListSwipeToRefresh, patientSupplyRecyclerView);
    }
    // If only patientSupplyRecyclerView is absent, id equals R.id.patientSupplyRecyclerView here
    // and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
