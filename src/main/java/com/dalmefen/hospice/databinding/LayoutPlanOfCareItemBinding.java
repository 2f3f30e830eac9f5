/*
 * Gives typed access to the plan-of-care item layout, whose one required child is the title
 * TextView. inflate always inflates unattached, adds the root to the parent when asked, and passes
 * it to bind. bind either returns the binding or throws naming the title's id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutPlanOfCareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPocTitle;

  private LayoutPlanOfCareItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPocTitle) {
    this.rootView = rootView;
    this.tvPocTitle = tvPocTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanOfCareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanOfCareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as this layout's root instead of the parent, and the add
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.layout_plan_of_care_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanOfCareItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so a break always means the title view was absent.
    missingId: {
      id = R.id.tvPocTitle;
      TextView tvPocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPocTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LayoutPlanOfCareItemBinding((ConstraintLayout) rootView, tvPocTitle);
    }
    // The numeric id becomes its "package:id/name" resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
