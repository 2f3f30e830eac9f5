/*
 * Holds typed references to the patient info layout: a RecyclerView and an embedded loading
 * indicator under a RelativeLayout root. inflate inflates the layout resource and passes the root
 * to bind. bind wraps the included loader in its own binding, finds the list, and throws if either
 * is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding object for the included loading layout, not a plain view.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final RecyclerView patientInfoRecyclerView;

  private FragmentPatientInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull RecyclerView patientInfoRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.patientInfoRecyclerView = patientInfoRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without attaching; attachToParent true
    // relies on parent being non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves the absent view's id ready
    // for the message below.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Wrapped only after the null check; an exception from the nested bind propagates before the
      // RecyclerView is looked up.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.patientInfoRecyclerView;
      RecyclerView patientInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentPatientInfoBinding((RelativeLayout) rootView, binding_hLoader,
          patientInfoRecyclerView);
    }
    // For example, a layout without the RecyclerView reports the package-qualified resource name
    // of R.id.patientInfoRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
