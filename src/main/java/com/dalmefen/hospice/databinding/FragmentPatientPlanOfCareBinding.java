/*
 * Gives typed access to the views of the fragment_patient_plan_of_care layout: an included loading
 * layout, an empty-state message, an expandable list and a swipe-to-refresh container. inflate
 * builds the tree and passes its root to bind. bind resolves the four children and calls the
 * private constructor, or throws naming the first one it cannot find. Fields are final and set
 * once, with no state shared between instances.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientPlanOfCareBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so the cast in bind requires the layout's top element to be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientPOCFoundText;

  @NonNull
  public final ExpandableListView patientPOCExpandableView;

  @NonNull
  public final SwipeRefreshLayout patientPOCSwipeToRefresh;

  private FragmentPatientPlanOfCareBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView noPatientPOCFoundText,
      @NonNull ExpandableListView patientPOCExpandableView,
      @NonNull SwipeRefreshLayout patientPOCSwipeToRefresh) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.noPatientPOCFoundText = noPatientPOCFoundText;
    this.patientPOCExpandableView = patientPOCExpandableView;
    this.patientPOCSwipeToRefresh = patientPOCSwipeToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientPlanOfCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientPlanOfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false so the returned
    // View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_patient_plan_of_care, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientPlanOfCareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Order is by field name, so the expandable list is checked before the swipe container;
    // whichever null comes first is the one reported.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientPOCFoundText;
      TextView noPatientPOCFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientPOCFoundText == null) {
        break missingId;
      }

      id = R.id.patientPOCExpandableView;
      ExpandableListView patientPOCExpandableView = ViewBindings.findChildViewById(rootView, id);
      if (patientPOCExpandableView == null) {
        break missingId;
      }

      id = R.id.patientPOCSwipeToRefresh;
      SwipeRefreshLayout patientPOCSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientPOCSwipeToRefresh == null) {
        break missingId;
      }

      return new FragmentPatientPlanOfCareBinding((RelativeLayout) rootView, binding_hLoader,
          noPatientPOCFoundText, patientPOCExpandableView, patientPOCSwipeToRefresh);
    }
    // Example: with patientPOCExpandableView missing, hLoader and noPatientPOCFoundText succeed,
    // patientPOCSwipeToRefresh is never looked up, and the error names
    // id/patientPOCExpandableView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
