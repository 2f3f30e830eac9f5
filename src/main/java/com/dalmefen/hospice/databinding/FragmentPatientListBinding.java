/*
 * Holds typed references to the patient list layout: labels for the agency name, errors and an
 * empty result, a search field, a toolbar, a swipe-to-refresh RecyclerView, and two included
 * layouts for loading and offline status, all under a ConstraintLayout root. inflate inflates the
 * layout resource and passes the root to bind. bind resolves each child by id in field order,
 * wraps each included layout in its own binding, and builds the object only if all nine lookups
 * succeed. Otherwise it throws a NullPointerException naming the first view it could not find.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final TextView errorMessage;

  /**
   * A nested binding for the included loading layout; its inner views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientsFoundText;

  /**
   * A second nested binding, wrapping the included offline indicator layout.
   */
  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final RecyclerView patientListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout patientListSwipeToRefresh;

  /**
   * Typed as AppCompatEditText, so the layout must declare that class or a subclass at this id for
   * the lookup to return it.
   */
  @NonNull
  public final AppCompatEditText patientSearchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores its arguments unchecked; bind, its only caller, guarantees that none are null.
   */
  private FragmentPatientListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agencyName, @NonNull TextView errorMessage,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView noPatientsFoundText,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout,
      @NonNull RecyclerView patientListRecyclerView,
      @NonNull SwipeRefreshLayout patientListSwipeToRefresh,
      @NonNull AppCompatEditText patientSearchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.errorMessage = errorMessage;
    this.hLoader = hLoader;
    this.noPatientsFoundText = noPatientsFoundText;
    this.offlineLayout = offlineLayout;
    this.patientListRecyclerView = patientListRecyclerView;
    this.patientListSwipeToRefresh = patientListSwipeToRefresh;
    this.patientSearchView = patientSearchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params without
    // attaching; the explicit addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so breaking out of this labeled block on a null
    // result leaves id naming that view; the first absent view in field order is the one reported.
    missingId: {
      id = R.id.agencyName;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Looked up as a generic View because this id marks the root of an included layout, which
      // the next step wraps.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // An exception from this nested bind leaves the method before the remaining views are
      // checked.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientsFoundText;
      TextView noPatientsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientsFoundText == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check above, in the same way as the loading layout.
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.patientListRecyclerView;
      RecyclerView patientListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientListRecyclerView == null) {
        break missingId;
      }

      id = R.id.patientListSwipeToRefresh;
      SwipeRefreshLayout patientListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.patientSearchView;
      AppCompatEditText patientSearchView = ViewBindings.findChildViewById(rootView, id);
      if (patientSearchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentPatientListBinding((ConstraintLayout) rootView, agencyName, errorMessage,
          binding_hLoader, noPatientsFoundText, binding_offlineLayout, patientListRecyclerView,
          patientListSwipeToRefresh, patientSearchView, toolbar);
    }
    // Example: if patientSearchView is absent, id holds R.id.patientSearchView, and the message
    // ends with its package-qualified "id/patientSearchView" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
