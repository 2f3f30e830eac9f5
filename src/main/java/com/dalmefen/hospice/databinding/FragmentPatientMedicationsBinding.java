/*
 * Connects a medications screen's layout to typed references so callers need no findViewById calls
 * of their own. Either inflate overload builds the view tree from
 * R.layout.fragment_patient_medications and passes its root to bind. bind looks up fifteen child
 * views by ID in a fixed order and builds the instance only when all of them are found. Otherwise
 * it throws, so callers never receive a partly filled binding. The instance holds only view
 * references, and the two included layouts are wrapped in their own binding types.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientMedicationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrierActive;

  @NonNull
  public final Barrier barrierDiscontinued;

  @NonNull
  public final View dividerActive;

  @NonNull
  public final View dividerDiscontinued;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final ImageView imgExpandActive;

  @NonNull
  public final ImageView imgExpandDiscontinued;

  @NonNull
  public final SwipeRefreshLayout medicationsSwipeToRefresh;

  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final RecyclerView recyclerViewActiveMedications;

  @NonNull
  public final RecyclerView recyclerViewDiscontinuedMedications;

  @NonNull
  public final TextView textViewActive;

  @NonNull
  public final TextView textViewDiscontinued;

  @NonNull
  public final TextView textViewNoActiveMedications;

  @NonNull
  public final TextView textViewNoDiscontinuedMedications;

  /**
   * Private, so bind is the only path to an instance and every field below is non-null once
   * construction finishes.
   */
  private FragmentPatientMedicationsBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierActive, @NonNull Barrier barrierDiscontinued,
      @NonNull View dividerActive, @NonNull View dividerDiscontinued,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull ImageView imgExpandActive,
      @NonNull ImageView imgExpandDiscontinued, @NonNull SwipeRefreshLayout medicationsSwipeToRefresh,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout,
      @NonNull RecyclerView recyclerViewActiveMedications,
      @NonNull RecyclerView recyclerViewDiscontinuedMedications, @NonNull TextView textViewActive,
      @NonNull TextView textViewDiscontinued, @NonNull TextView textViewNoActiveMedications,
      @NonNull TextView textViewNoDiscontinuedMedications) {
    this.rootView = rootView;
    this.barrierActive = barrierActive;
    this.barrierDiscontinued = barrierDiscontinued;
    this.dividerActive = dividerActive;
    this.dividerDiscontinued = dividerDiscontinued;
    this.hLoader = hLoader;
    this.imgExpandActive = imgExpandActive;
    this.imgExpandDiscontinued = imgExpandDiscontinued;
    this.medicationsSwipeToRefresh = medicationsSwipeToRefresh;
    this.offlineLayout = offlineLayout;
    this.recyclerViewActiveMedications = recyclerViewActiveMedications;
    this.recyclerViewDiscontinuedMedications = recyclerViewDiscontinuedMedications;
    this.textViewActive = textViewActive;
    this.textViewDiscontinued = textViewDiscontinued;
    this.textViewNoActiveMedications = textViewNoActiveMedications;
    this.textViewNoDiscontinuedMedications = textViewNoDiscontinuedMedications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientMedicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a
    // container; a caller that will add the view itself must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientMedicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater uses parent only to
    // build layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_patient_medications, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // before any binding is made.
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing-view failure leaves the inflated root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPatientMedicationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the failing ID out of the block; for
      // example, if barrier_active is found but barrier_discontinued is not, id holds
      // R.id.barrier_discontinued at the break.
      id = R.id.barrier_active;
      Barrier barrierActive = ViewBindings.findChildViewById(rootView, id);
      if (barrierActive == null) {
        break missingId;
      }

      id = R.id.barrier_discontinued;
      Barrier barrierDiscontinued = ViewBindings.findChildViewById(rootView, id);
      if (barrierDiscontinued == null) {
        break missingId;
      }

      id = R.id.divider_active;
      View dividerActive = ViewBindings.findChildViewById(rootView, id);
      if (dividerActive == null) {
        break missingId;
      }

      id = R.id.divider_discontinued;
      View dividerDiscontinued = ViewBindings.findChildViewById(rootView, id);
      if (dividerDiscontinued == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // An included layout is looked up as a plain View, because only the nested binding knows its
      // real root type.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.img_expand_active;
      ImageView imgExpandActive = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandActive == null) {
        break missingId;
      }

      id = R.id.img_expand_discontinued;
      ImageView imgExpandDiscontinued = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandDiscontinued == null) {
        break missingId;
      }

      id = R.id.medicationsSwipeToRefresh;
      SwipeRefreshLayout medicationsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (medicationsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.recyclerView_active_medications;
      RecyclerView recyclerViewActiveMedications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActiveMedications == null) {
        break missingId;
      }

      id = R.id.recyclerView_discontinued_medications;
      RecyclerView recyclerViewDiscontinuedMedications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDiscontinuedMedications == null) {
        break missingId;
      }

      id = R.id.textView_active;
      TextView textViewActive = ViewBindings.findChildViewById(rootView, id);
      if (textViewActive == null) {
        break missingId;
      }

      id = R.id.textView_discontinued;
      TextView textViewDiscontinued = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscontinued == null) {
        break missingId;
      }

      id = R.id.textView_no_active_medications;
      TextView textViewNoActiveMedications = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoActiveMedications == null) {
        break missingId;
      }

      id = R.id.textView_no_discontinued_medications;
      TextView textViewNoDiscontinuedMedications = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDiscontinuedMedications == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root that is not a RelativeLayout fails
      // here with a ClassCastException instead of the missing-view message.
      return new FragmentPatientMedicationsBinding((RelativeLayout) rootView, barrierActive,
          barrierDiscontinued, dividerActive, dividerDiscontinued, binding_hLoader, imgExpandActive,
          imgExpandDiscontinued, medicationsSwipeToRefresh, binding_offlineLayout,
          recyclerViewActiveMedications, recyclerViewDiscontinuedMedications, textViewActive,
          textViewDiscontinued, textViewNoActiveMedications, textViewNoDiscontinuedMedications);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable form such
    // as com.dalmefen.hospice:id/barrier_active for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
