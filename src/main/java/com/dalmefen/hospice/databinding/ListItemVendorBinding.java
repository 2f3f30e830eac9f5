/*
 * Binds the list_item_vendor row, a ConstraintLayout with a checkmark ImageView and a vendor name
 * TextView. inflate creates the tree and hands it to bind. bind looks up the checkmark first and
 * the name second, and returns a binding only when both exist.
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

public final class ListItemVendorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectCheckmarkImageView;

  @NonNull
  public final TextView vendorNameTextview;

  private ListItemVendorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectCheckmarkImageView, @NonNull TextView vendorNameTextview) {
    this.rootView = rootView;
    this.selectCheckmarkImageView = selectCheckmarkImageView;
    this.vendorNameTextview = vendorNameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, but attachment is left to the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVendorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If both children are absent, only selectCheckmarkImageView is reported, since the break
    // happens on the first failed lookup and id is never advanced to vendorNameTextview.
    missingId: {
      id = R.id.selectCheckmarkImageView;
      ImageView selectCheckmarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckmarkImageView == null) {
        break missingId;
      }

      id = R.id.vendorNameTextview;
      TextView vendorNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameTextview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ListItemVendorBinding((ConstraintLayout) rootView, selectCheckmarkImageView,
          vendorNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
