/*
 * Maps the medication screen layout to typed fields; the root is a SwipeRefreshLayout that wraps
 * the whole screen. Most fields come in active and discontinued pairs (barrier, divider, expand
 * image, list, empty-state text), alongside buttons and an included progress layout. bind resolves
 * each required child by id in a fixed order, wraps the included layout in its own binding, and
 * throws a NullPointerException naming the first missing id. The inflate overloads only inflate,
 * optionally attach, then call bind.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentMedicationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, so it is looked up and required like any other
   * child even though it draws nothing.
   */
  @NonNull
  public final Barrier barrierActive;

  @NonNull
  public final Barrier barrierDiscontinued;

  @NonNull
  public final Button btnAddMedication;

  @NonNull
  public final Button btnAddOrderSet;

  @NonNull
  public final Button btnUpdateMedication;

  /**
   * Typed as plain View because bind asks for no narrower type for this id, so any view class in
   * the layout satisfies it.
   */
  @NonNull
  public final View dividerActive;

  @NonNull
  public final View dividerDiscontinued;

  @NonNull
  public final ImageView imgExpandActive;

  @NonNull
  public final ImageView imgExpandDiscontinued;

  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RecyclerView recyclerViewActiveMedications;

  @NonNull
  public final RecyclerView recyclerViewDiscontinuedMedications;

  /**
   * Same object as rootView and getRoot: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textViewActive;

  @NonNull
  public final TextView textViewDiscontinued;

  @NonNull
  public final TextView textViewNoActiveMedications;

  @NonNull
  public final TextView textViewNoDiscontinuedMedications;

  /**
   * Private, so instances come only from bind, which passes only views it has already found.
   */
  private FragmentMedicationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Barrier barrierActive, @NonNull Barrier barrierDiscontinued,
      @NonNull Button btnAddMedication, @NonNull Button btnAddOrderSet,
      @NonNull Button btnUpdateMedication, @NonNull View dividerActive,
      @NonNull View dividerDiscontinued, @NonNull ImageView imgExpandActive,
      @NonNull ImageView imgExpandDiscontinued, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull RecyclerView recyclerViewActiveMedications,
      @NonNull RecyclerView recyclerViewDiscontinuedMedications,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView textViewActive,
      @NonNull TextView textViewDiscontinued, @NonNull TextView textViewNoActiveMedications,
      @NonNull TextView textViewNoDiscontinuedMedications) {
    this.rootView = rootView;
    this.barrierActive = barrierActive;
    this.barrierDiscontinued = barrierDiscontinued;
    this.btnAddMedication = btnAddMedication;
    this.btnAddOrderSet = btnAddOrderSet;
    this.btnUpdateMedication = btnUpdateMedication;
    this.dividerActive = dividerActive;
    this.dividerDiscontinued = dividerDiscontinued;
    this.imgExpandActive = imgExpandActive;
    this.imgExpandDiscontinued = imgExpandDiscontinued;
    this.progressBar = progressBar;
    this.recyclerViewActiveMedications = recyclerViewActiveMedications;
    this.recyclerViewDiscontinuedMedications = recyclerViewDiscontinuedMedications;
    this.swipeLayout = swipeLayout;
    this.textViewActive = textViewActive;
    this.textViewDiscontinued = textViewDiscontinued;
    this.textViewNoActiveMedications = textViewNoActiveMedications;
    this.textViewNoDiscontinuedMedications = textViewNoDiscontinuedMedications;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent-based layout params without attaching
    // it; addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order and the first null breaks out; for example, with
      // barrier_discontinued and textView_active both absent, the message names
      // barrier_discontinued and later ids are never checked.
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

      id = R.id.btn_add_medication;
      Button btnAddMedication = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMedication == null) {
        break missingId;
      }

      id = R.id.btn_add_order_set;
      Button btnAddOrderSet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrderSet == null) {
        break missingId;
      }

      id = R.id.btn_update_medication;
      Button btnUpdateMedication = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateMedication == null) {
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

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included layout's bind runs before the remaining lookups, so a missing child inside it
      // throws from there even if later ids of this layout are also absent.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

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

      // The root itself supplies this field with no null check; a root that is not a
      // SwipeRefreshLayout throws ClassCastException here, before the four text views are checked.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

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

      // rootView and swipeLayout receive the same object, one through this second cast and one
      // from the earlier cast.
      return new FragmentMedicationBinding((SwipeRefreshLayout) rootView, barrierActive,
          barrierDiscontinued, btnAddMedication, btnAddOrderSet, btnUpdateMedication, dividerActive,
          dividerDiscontinued, imgExpandActive, imgExpandDiscontinued, binding_progressBar,
          recyclerViewActiveMedications, recyclerViewDiscontinuedMedications, swipeLayout,
          textViewActive, textViewDiscontinued, textViewNoActiveMedications,
          textViewNoDiscontinuedMedications);
    }
    // getResourceName turns the int id from the failed step into its package-qualified name, one
    // ending in id/btn_add_medication for example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
