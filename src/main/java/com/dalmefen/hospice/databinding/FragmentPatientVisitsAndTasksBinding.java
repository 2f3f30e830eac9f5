/*
 * Binds the fragment_patient_visits_and_tasks layout, whose root is a RelativeLayout, to an
 * AppCompatSpinner, an included loading binding, a TextView, a SwipeRefreshLayout and a
 * RecyclerView. Both inflate overloads lead to bind, which looks up each id in a fixed order and
 * only then calls the private constructor, so no field of a returned binding is null. A missing id
 * stops the lookups and surfaces as NullPointerException carrying that id's resource name.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientVisitsAndTasksBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the settings and supplies
   * bindings, so switching the layout's root type means changing this field, getRoot and the cast
   * in bind together.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first in bind, so if it is missing no other view is looked up.
   */
  @NonNull
  public final AppCompatSpinner benefitPeriodSpinner;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientVisitsOrTasksFoundText;

  @NonNull
  public final SwipeRefreshLayout patientVisitsAndTasksListSwipeToRefresh;

  @NonNull
  public final RecyclerView patientVisitsAndTasksRecyclerView;

  private FragmentPatientVisitsAndTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSpinner benefitPeriodSpinner, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull TextView noPatientVisitsOrTasksFoundText,
      @NonNull SwipeRefreshLayout patientVisitsAndTasksListSwipeToRefresh,
      @NonNull RecyclerView patientVisitsAndTasksRecyclerView) {
    this.rootView = rootView;
    this.benefitPeriodSpinner = benefitPeriodSpinner;
    this.hLoader = hLoader;
    this.noPatientVisitsOrTasksFoundText = noPatientVisitsOrTasksFoundText;
    this.patientVisitsAndTasksListSwipeToRefresh = patientVisitsAndTasksListSwipeToRefresh;
    this.patientVisitsAndTasksRecyclerView = patientVisitsAndTasksRecyclerView;
  }

  /**
   * Returns RelativeLayout, narrowing ViewBinding's View return type so callers can use
   * RelativeLayout methods directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientVisitsAndTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves both for the root's layout params and, when attachToParent is true, as the
   * container to add to; a null parent with attachToParent true throws on addView.
   */
  @NonNull
  public static FragmentPatientVisitsAndTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_visits_and_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientVisitsAndTasksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.benefitPeriodSpinner;
      AppCompatSpinner benefitPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (benefitPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The included view is turned into its binding right after its null check, before the next
      // id is tried.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientVisitsOrTasksFoundText;
      TextView noPatientVisitsOrTasksFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientVisitsOrTasksFoundText == null) {
        break missingId;
      }

      id = R.id.patientVisitsAndTasksListSwipeToRefresh;
      SwipeRefreshLayout patientVisitsAndTasksListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientVisitsAndTasksListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.patientVisitsAndTasksRecyclerView;
      RecyclerView patientVisitsAndTasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientVisitsAndTasksRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView must actually be a RelativeLayout
      // or this cast throws ClassCastException.
      return new FragmentPatientVisitsAndTasksBinding((RelativeLayout) rootView, benefitPeriodSpinner,
          binding_hLoader, noPatientVisitsOrTasksFoundText, patientVisitsAndTasksListSwipeToRefresh,
          patientVisitsAndTasksRecyclerView);
    }
    // With benefitPeriodSpinner present but hLoader absent, id holds R.id.hLoader and that name is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
