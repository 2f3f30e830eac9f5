/*
 * Wraps the list_row_physician_order_list layout in an object whose final fields point at five
 * required children and whose getRoot returns the ConstraintLayout root. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up editPhysician, orderDate, orderState,
 * physicianName and view in that order. It constructs the object only once all five are found, and
 * otherwise throws.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowPhysicianOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editPhysician;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView physicianName;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, always with five non-null children, so each public field can be read
   * without a null check.
   */
  private ListRowPhysicianOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPhysician, @NonNull TextView orderDate, @NonNull TextView orderState,
      @NonNull TextView physicianName, @NonNull View view) {
    this.rootView = rootView;
    this.editPhysician = editPhysician;
    this.orderDate = orderDate;
    this.orderState = orderState;
    this.physicianName = physicianName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPhysicianOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: there is no parent to supply layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPhysicianOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching, when asked, is done explicitly on the next line, so
    // inflate returns the row's own root rather than parent.
    View root = inflater.inflate(R.layout.list_row_physician_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPhysicianOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // For example, with a layout lacking only the view id, four lookups succeed and the fifth
    // breaks out with id equal to R.id.view, which the code after the block then names.
    missingId: {
      id = R.id.editPhysician;
      ImageView editPhysician = ViewBindings.findChildViewById(rootView, id);
      if (editPhysician == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderState;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.physicianName;
      TextView physicianName = ViewBindings.findChildViewById(rootView, id);
      if (physicianName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListRowPhysicianOrderListBinding((ConstraintLayout) rootView, editPhysician,
          orderDate, orderState, physicianName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever of the five children is missing; only
    // the message differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
