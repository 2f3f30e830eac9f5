/*
 * Binds the physician order list layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds a recycler view and two text views below
 * that root and stores them, with the root, in an instance whose fields never change. If any of
 * the three views is not found, bind throws instead of returning a partly filled binding.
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

public final class FragmentPhysicianOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView physicianOrderRecyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvNoPhysicianOrder;

  private FragmentPhysicianOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView physicianOrderRecyclerView, @NonNull TextView textView,
      @NonNull TextView tvNoPhysicianOrder) {
    this.rootView = rootView;
    this.physicianOrderRecyclerView = physicianOrderRecyclerView;
    this.textView = textView;
    this.tvNoPhysicianOrder = tvNoPhysicianOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysicianOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysicianOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters while inflate still
    // returns the inflated root, which bind needs; attaching is then done by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_physician_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysicianOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; e.g. with the recycler view present but textView absent, the message names
    // textView's ID.
    missingId: {
      id = R.id.physicianOrderRecyclerView;
      RecyclerView physicianOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (physicianOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvNoPhysicianOrder;
      TextView tvNoPhysicianOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhysicianOrder == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPhysicianOrderListBinding((ConstraintLayout) rootView,
          physicianOrderRecyclerView, textView, tvNoPhysicianOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
