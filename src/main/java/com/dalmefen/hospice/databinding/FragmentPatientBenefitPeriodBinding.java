/*
 * Binds the views of R.layout.fragment_patient_benefit_period: a RelativeLayout root holding an
 * included loading layout, a text view and a RecyclerView. inflate creates the tree and passes it
 * to bind. bind resolves the three children by id and throws NullPointerException naming the first
 * one it cannot find. The resulting object only keeps these references for callers.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientBenefitPeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the view found under R.id.hLoader, reached through its own fields instead
   * of a plain View.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView nopatientBenefitPeriodFoundText;

  @NonNull
  public final RecyclerView patientBenefitPeriodRecyclerView;

  private FragmentPatientBenefitPeriodBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull TextView nopatientBenefitPeriodFoundText,
      @NonNull RecyclerView patientBenefitPeriodRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.nopatientBenefitPeriodFoundText = nopatientBenefitPeriodFoundText;
    this.patientBenefitPeriodRecyclerView = patientBenefitPeriodRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientBenefitPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. The view is inflated detached first, so
   * the parent only contributes layout params until addView runs.
   */
  @NonNull
  public static FragmentPatientBenefitPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_benefit_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientBenefitPeriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks go hLoader, then the text view, then the list. When several are missing, the
    // exception names whichever comes first in that sequence, because id is overwritten before
    // each search.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.nopatientBenefitPeriodFoundText;
      TextView nopatientBenefitPeriodFoundText = ViewBindings.findChildViewById(rootView, id);
      if (nopatientBenefitPeriodFoundText == null) {
        break missingId;
      }

      id = R.id.patientBenefitPeriodRecyclerView;
      RecyclerView patientBenefitPeriodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientBenefitPeriodRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout to match getRoot's declared type, otherwise this cast
      // throws ClassCastException.
      return new FragmentPatientBenefitPeriodBinding((RelativeLayout) rootView, binding_hLoader,
          nopatientBenefitPeriodFoundText, patientBenefitPeriodRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
