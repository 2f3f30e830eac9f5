/*
 * Holds typed references to the views of the patient frequency list layout: a benefit period
 * label, a swipe-to-refresh container, a RecyclerView, an empty-list message and an embedded
 * loading indicator. inflate inflates the layout resource and passes the root to bind, which
 * resolves each child by id and builds the object only if all of them are present. The loading
 * indicator is an included layout, so bind wraps it in its own LayoutHospiceLoadingBinding rather
 * than storing a plain view. A missing view ends bind with a NullPointerException naming that
 * view's resource.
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

public final class FragmentPatientFrequencyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitPeriodText;

  /**
   * A nested binding object, so its child views are reached as hLoader.<field> rather than through
   * this class.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final SwipeRefreshLayout patientFrequenciesSwipeToRefresh;

  @NonNull
  public final RecyclerView patientFrequencyRecyclerView;

  @NonNull
  public final TextView textViewEmptyList;

  private FragmentPatientFrequencyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitPeriodText, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull SwipeRefreshLayout patientFrequenciesSwipeToRefresh,
      @NonNull RecyclerView patientFrequencyRecyclerView, @NonNull TextView textViewEmptyList) {
    this.rootView = rootView;
    this.benefitPeriodText = benefitPeriodText;
    this.hLoader = hLoader;
    this.patientFrequenciesSwipeToRefresh = patientFrequenciesSwipeToRefresh;
    this.patientFrequencyRecyclerView = patientFrequencyRecyclerView;
    this.textViewEmptyList = textViewEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientFrequencyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientFrequencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater only borrows parent for layout params; the
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_patient_frequency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientFrequencyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.benefitPeriodText;
      TextView benefitPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (benefitPeriodText == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Looked up as a plain View because the id marks the root of an included layout, which is
      // then wrapped below.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Runs only after the null check, and any exception from the nested bind propagates before
      // the remaining views are checked.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.patientFrequenciesSwipeToRefresh;
      SwipeRefreshLayout patientFrequenciesSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientFrequenciesSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.patientFrequencyRecyclerView;
      RecyclerView patientFrequencyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientFrequencyRecyclerView == null) {
        break missingId;
      }

      // The resource id uses the underscore name textView_empty_list while the field is camelCase;
      // renaming the id in the layout means changing this reference too.
      id = R.id.textView_empty_list;
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPatientFrequencyListBinding((ConstraintLayout) rootView,
          benefitPeriodText, binding_hLoader, patientFrequenciesSwipeToRefresh,
          patientFrequencyRecyclerView, textViewEmptyList);
    }
    // For example, with the RecyclerView absent, id equals R.id.patientFrequencyRecyclerView, and
    // the message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
