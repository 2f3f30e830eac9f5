/*
 * Binds the calendar_item layout: a LinearLayout root, also exposed as calendarDay, containing a
 * monthDay TextView and a visitIndicator view. inflate builds the tree, optionally attaches it and
 * calls bind. bind casts the root, looks up both children in order and throws a
 * NullPointerException naming the first one missing.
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
 * Creates a binding object for the correlating layout xml
 */
@SuppressWarnings("ALL")
public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarDay;

  @NonNull
  public final TextView monthDay;

  /**
   * Declared as a plain View, so bind accepts any view type found under the visitIndicator ID.
   */
  @NonNull
  public final View visitIndicator;

  private CalendarItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout calendarDay,
      @NonNull TextView monthDay, @NonNull View visitIndicator) {
    this.rootView = rootView;
    this.calendarDay = calendarDay;
    this.monthDay = monthDay;
    this.visitIndicator = visitIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached; the addView below attaches it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root that is not a LinearLayout fails with
    // ClassCastException before either child is looked up.
    LinearLayout calendarDay = (LinearLayout) rootView;
    int id;
    missingId: {
      TextView monthDay = ViewBindings.findChildViewById(rootView, R.id.monthDay);
      if (monthDay == null) {
        id = R.id.monthDay;
        break missingId;
      }
      View visitIndicator = ViewBindings.findChildViewById(rootView, R.id.visitIndicator);
      if (visitIndicator == null) {
        id = R.id.visitIndicator;
        break missingId;
      }
      return new CalendarItemBinding((LinearLayout) rootView, calendarDay, monthDay, visitIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
