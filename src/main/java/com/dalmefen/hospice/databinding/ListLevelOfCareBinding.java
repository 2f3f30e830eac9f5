/*
 * Binds the list_level_of_care layout, a LinearLayout root with four TextViews for the current
 * level of care, level name, start date and end date. inflate creates the tree and passes it to
 * bind, which looks up the four children in the order current level, end date, name, start date. A
 * binding is returned only when all four are found; otherwise bind throws naming the first missing
 * id in that order.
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

public final class ListLevelOfCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentLevelOfCareTextView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView levelOfCareNameTextView;

  @NonNull
  public final TextView startDate;

  private ListLevelOfCareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentLevelOfCareTextView, @NonNull TextView endDate,
      @NonNull TextView levelOfCareNameTextView, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.currentLevelOfCareTextView = currentLevelOfCareTextView;
    this.endDate = endDate;
    this.levelOfCareNameTextView = levelOfCareNameTextView;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLevelOfCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLevelOfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is the addView below, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_level_of_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLevelOfCareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookup order follows the field order, not screen order. For example, a layout missing both
    // endDate and startDate reports endDate, because that check comes second and breaks first.
    missingId: {
      id = R.id.currentLevelOfCareTextView;
      TextView currentLevelOfCareTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelOfCareTextView == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.levelOfCareNameTextView;
      TextView levelOfCareNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelOfCareNameTextView == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListLevelOfCareBinding((LinearLayout) rootView, currentLevelOfCareTextView, endDate,
          levelOfCareNameTextView, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
