/*
 * Gives typed access to the views of the patient diagnosis layout: a loading overlay, an
 * empty-state text, an offline indicator and a list. Either inflate builds the tree from the
 * layout resource and hands it to bind, or a caller passes an existing tree straight to bind. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find. The two
 * included layouts are kept as their own binding objects, built by delegating to their bind
 * methods.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientDiagnosisBinding implements ViewBinding {
  /**
   * The tree's root, set once by bind; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding, not a view: bind wraps the view found under the hLoader id with
   * LayoutHospiceLoadingBinding.bind, and offlineLayout below is built the same way.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientDiagnosisFoundText;

  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final RecyclerView patientDiagnosisRecyclerView;

  private FragmentPatientDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView noPatientDiagnosisFoundText,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout,
      @NonNull RecyclerView patientDiagnosisRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.noPatientDiagnosisFoundText = noPatientDiagnosisFoundText;
    this.offlineLayout = offlineLayout;
    this.patientDiagnosisRecyclerView = patientDiagnosisRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false leaves
    // attaching to the step below; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_patient_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDiagnosisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientDiagnosisFoundText;
      TextView noPatientDiagnosisFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientDiagnosisFoundText == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.patientDiagnosisRecyclerView;
      RecyclerView patientDiagnosisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientDiagnosisRecyclerView == null) {
        break missingId;
      }

      return new FragmentPatientDiagnosisBinding((ConstraintLayout) rootView, binding_hLoader,
          noPatientDiagnosisFoundText, binding_offlineLayout, patientDiagnosisRecyclerView);
    }
    // Reached only by a break, so id still holds the id of the first lookup that returned null; if
    // only the recycler view is absent, every earlier lookup passes and the message names the
    // patientDiagnosisRecyclerView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
