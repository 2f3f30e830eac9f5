/*
 * Binds the patient contacts layout, whose ConstraintLayout root holds an included loading layout,
 * a TextView, a SwipeRefreshLayout and a RecyclerView, into final public fields. inflate builds
 * the tree with attachToRoot false, optionally adds it to the parent, and passes it to bind. bind
 * looks each view up in order, wraps the include in LayoutHospiceLoadingBinding, and only then
 * constructs the object; otherwise it throws, naming the first missing id.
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

public final class FragmentPatientContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the nested binding, not the raw view with id hLoader. Its view is checked first,
   * so when several views are missing, hLoader is the one reported.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientContactsFoundText;

  @NonNull
  public final SwipeRefreshLayout patientContactsListSwipeToRefresh;

  @NonNull
  public final RecyclerView patientContactsRecyclerView;

  private FragmentPatientContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull TextView noPatientContactsFoundText,
      @NonNull SwipeRefreshLayout patientContactsListSwipeToRefresh,
      @NonNull RecyclerView patientContactsRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.noPatientContactsFoundText = noPatientContactsFoundText;
    this.patientContactsListSwipeToRefresh = patientContactsListSwipeToRefresh;
    this.patientContactsRecyclerView = patientContactsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it below
    // without a check.
    View root = inflater.inflate(R.layout.fragment_patient_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientContactsFoundText;
      TextView noPatientContactsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientContactsFoundText == null) {
        break missingId;
      }

      id = R.id.patientContactsListSwipeToRefresh;
      // Typed by the variable it is assigned to, so a view that has this id but is not a
      // SwipeRefreshLayout throws ClassCastException on this line.
      SwipeRefreshLayout patientContactsListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientContactsListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.patientContactsRecyclerView;
      RecyclerView patientContactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientContactsRecyclerView == null) {
        break missingId;
      }

      // The root cast happens last, after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentPatientContactsBinding((ConstraintLayout) rootView, binding_hLoader,
          noPatientContactsFoundText, patientContactsListSwipeToRefresh,
          patientContactsRecyclerView);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if the first three views exist but patientContactsRecyclerView does not, the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
