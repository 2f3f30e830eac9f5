/*
 * Holds typed references to the four text views of a benefit-period row. inflate builds the row
 * and delegates to bind, which checks the four children in a fixed order. The binding is built
 * only when all four exist; otherwise bind throws naming the first missing one. Fields are final
 * and set once in the private constructor.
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

/**
 * A view binding class for the views in list_item_benefit_period.xml
 */
public final class ListItemBenefitPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benefitPeriodNumberTextView;

  @NonNull
  public final TextView currentBenefitPeriodTextView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView startDate;

  private ListItemBenefitPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView benefitPeriodNumberTextView,
      @NonNull TextView currentBenefitPeriodTextView, @NonNull TextView endDate,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.benefitPeriodNumberTextView = benefitPeriodNumberTextView;
    this.currentBenefitPeriodTextView = currentBenefitPeriodTextView;
    this.endDate = endDate;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBenefitPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBenefitPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row's root rather than parent, and bind needs that
    // root; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_benefit_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBenefitPeriodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order number, current, endDate, startDate, and id is set before each;
      // so with endDate and startDate both absent, the message names endDate.
      id = R.id.benefitPeriodNumberTextView;
      TextView benefitPeriodNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitPeriodNumberTextView == null) {
        break missingId;
      }

      id = R.id.currentBenefitPeriodTextView;
      TextView currentBenefitPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentBenefitPeriodTextView == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Reached only after all four checks pass; the cast requires the layout root to be a
      // LinearLayout.
      return new ListItemBenefitPeriodBinding((LinearLayout) rootView, benefitPeriodNumberTextView,
          currentBenefitPeriodTextView, endDate, startDate);
    }
    // id still holds the failing lookup's value here, because break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
