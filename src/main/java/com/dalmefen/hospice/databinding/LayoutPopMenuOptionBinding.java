/*
 * Gives typed access to the pop-up menu option layout's two option TextViews. inflate always
 * inflates unattached, adds the root to the parent when asked, and calls bind. bind finds the
 * medication option, then the order-set option, and builds the binding only when both exist.
 * Otherwise it throws, naming the first missing id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutPopMenuOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMedication;

  @NonNull
  public final TextView addOrderSet;

  private LayoutPopMenuOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView addMedication, @NonNull TextView addOrderSet) {
    this.rootView = rootView;
    this.addMedication = addMedication;
    this.addOrderSet = addOrderSet;
  }

  /**
   * Unlike the constraint-based layouts, this one's root is a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than the parent, and the explicit add
    // attaches it when requested.
    View root = inflater.inflate(R.layout.layout_pop_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopMenuOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id for the message.
    missingId: {
      id = R.id.addMedication;
      TextView addMedication = ViewBindings.findChildViewById(rootView, id);
      if (addMedication == null) {
        break missingId;
      }

      id = R.id.addOrderSet;
      TextView addOrderSet = ViewBindings.findChildViewById(rootView, id);
      if (addOrderSet == null) {
        break missingId;
      }

      // Both options were found. The root is cast to LinearLayout, so the layout's root must be
      // one.
      return new LayoutPopMenuOptionBinding((LinearLayout) rootView, addMedication, addOrderSet);
    }
    // The resource name in "package:id/name" form identifies the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
