/*
 * Holds typed references to the views of the fragment_edit_physician layout, rooted at a
 * NestedScrollView. Three children are included layouts and are held as their own bindings: two
 * physician rows and the loader. The rest are buttons, a list, labels and a view. Both inflate
 * overloads end in bind, which resolves each child by id in a fixed order. When it finds an
 * included layout, it immediately builds the nested binding from that child's root. bind either
 * returns a fully populated holder or throws a NullPointerException naming the first id not found.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentEditPhysicianBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding for an included row layout, so the row's own views are reached through this
   * object rather than directly from this class.
   */
  @NonNull
  public final RowEditAttendingPhysicianBinding attendingPhysicianLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * The loading indicator's binding. It sits under the id hLoader here, not progressBar as in
   * other screens, so shared code cannot assume one id.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  /**
   * Another nested row binding, resolved from the hospicePhysicianLayout id the same way as
   * attendingPhysicianLayout.
   */
  @NonNull
  public final RowEditHospicePhysicianBinding hospicePhysicianLayout;

  @NonNull
  public final RecyclerView rvPhysicianList;

  @NonNull
  public final TextView tvAdditionalPhysicianType;

  @NonNull
  public final TextView tvNoAdditionaPhysician;

  @NonNull
  public final View viewAdditional;

  private FragmentEditPhysicianBinding(@NonNull NestedScrollView rootView,
      @NonNull RowEditAttendingPhysicianBinding attendingPhysicianLayout,
      @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull RowEditHospicePhysicianBinding hospicePhysicianLayout,
      @NonNull RecyclerView rvPhysicianList, @NonNull TextView tvAdditionalPhysicianType,
      @NonNull TextView tvNoAdditionaPhysician, @NonNull View viewAdditional) {
    this.rootView = rootView;
    this.attendingPhysicianLayout = attendingPhysicianLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.hLoader = hLoader;
    this.hospicePhysicianLayout = hospicePhysicianLayout;
    this.rvPhysicianList = rvPhysicianList;
    this.tvAdditionalPhysicianType = tvAdditionalPhysicianType;
    this.tvNoAdditionaPhysician = tvNoAdditionaPhysician;
    this.viewAdditional = viewAdditional;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhysicianBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhysicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the NestedScrollView root rather than the
    // parent, which is what bind searches. Attaching, if requested, follows separately.
    View root = inflater.inflate(R.layout.fragment_edit_physician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhysicianBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this order, so when several ids are absent the first one in this sequence is
    // the one reported.
    missingId: {
      id = R.id.attendingPhysicianLayout;
      View attendingPhysicianLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendingPhysicianLayout == null) {
        break missingId;
      }
      // The included row's root view is passed to RowEditAttendingPhysicianBinding.bind right
      // away, before btn_cancel is checked. Any failure inside that call surfaces before the
      // remaining ids are looked at.
      RowEditAttendingPhysicianBinding binding_attendingPhysicianLayout = RowEditAttendingPhysicianBinding.bind(attendingPhysicianLayout);

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Same pattern for the loader: the raw view is replaced by its binding before
      // hospicePhysicianLayout is checked.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.hospicePhysicianLayout;
      View hospicePhysicianLayout = ViewBindings.findChildViewById(rootView, id);
      if (hospicePhysicianLayout == null) {
        break missingId;
      }
      // The third nested binding, built before rvPhysicianList and the remaining views are
      // checked.
      RowEditHospicePhysicianBinding binding_hospicePhysicianLayout = RowEditHospicePhysicianBinding.bind(hospicePhysicianLayout);

      id = R.id.rvPhysicianList;
      RecyclerView rvPhysicianList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhysicianList == null) {
        break missingId;
      }

      id = R.id.tvAdditionalPhysicianType;
      TextView tvAdditionalPhysicianType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalPhysicianType == null) {
        break missingId;
      }

      id = R.id.tvNoAdditionaPhysician;
      TextView tvNoAdditionaPhysician = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAdditionaPhysician == null) {
        break missingId;
      }

      id = R.id.viewAdditional;
      View viewAdditional = ViewBindings.findChildViewById(rootView, id);
      if (viewAdditional == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentEditPhysicianBinding((NestedScrollView) rootView,
          binding_attendingPhysicianLayout, btnCancel, btnSave, binding_hLoader,
          binding_hospicePhysicianLayout, rvPhysicianList, tvAdditionalPhysicianType,
          tvNoAdditionaPhysician, viewAdditional);
    }
    // id keeps the value of the failed step. For example, if only viewAdditional is absent, all
    // earlier checks and nested binds completed and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
