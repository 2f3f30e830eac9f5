/*
 * Binds the calendar_page layout, exposing its ConstraintLayout root and six children: a
 * RecyclerView named calendarDays, a spacer view, TextViews for a loading message, month and year,
 * and a RelativeLayout named monthLayout. inflate creates the tree without attaching it, adds it
 * to the parent on request, then hands it to bind. bind resolves the six IDs in a fixed order and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * absent ID.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Creates a binding object for the correlating layout xml
 */
@SuppressWarnings("ALL")
public final class CalendarPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView calendarDays;

  /**
   * Plain View type, so no particular subclass is required for the view under dayOfWeekSpace.
   */
  @NonNull
  public final View dayOfWeekSpace;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final TextView month;

  @NonNull
  public final RelativeLayout monthLayout;

  @NonNull
  public final TextView year;

  private CalendarPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarDays, @NonNull View dayOfWeekSpace,
      @NonNull TextView loadingMessage, @NonNull TextView month,
      @NonNull RelativeLayout monthLayout, @NonNull TextView year) {
    this.rootView = rootView;
    this.calendarDays = calendarDays;
    this.dayOfWeekSpace = dayOfWeekSpace;
    this.loadingMessage = loadingMessage;
    this.month = month;
    this.monthLayout = monthLayout;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.calendar_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPageBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message: with month and year both missing, the break
    // happens at month and the message names R.id.month.
    missingId: {
      RecyclerView calendarDays = ViewBindings.findChildViewById(rootView, R.id.calendarDays);
      if (calendarDays == null) {
        id = R.id.calendarDays;
        break missingId;
      }
      View dayOfWeekSpace = ViewBindings.findChildViewById(rootView, R.id.dayOfWeekSpace);
      if (dayOfWeekSpace == null) {
        id = R.id.dayOfWeekSpace;
        break missingId;
      }
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, R.id.loadingMessage);
      if (loadingMessage == null) {
        id = R.id.loadingMessage;
        break missingId;
      }
      TextView month = ViewBindings.findChildViewById(rootView, R.id.month);
      if (month == null) {
        id = R.id.month;
        break missingId;
      }
      RelativeLayout monthLayout = ViewBindings.findChildViewById(rootView, R.id.monthLayout);
      if (monthLayout == null) {
        id = R.id.monthLayout;
        break missingId;
      }
      TextView year = ViewBindings.findChildViewById(rootView, R.id.year);
      if (year == null) {
        id = R.id.year;
        break missingId;
      }
      // Reached only when all six lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new CalendarPageBinding((ConstraintLayout) rootView, calendarDays, dayOfWeekSpace,
          loadingMessage, month, monthLayout, year);
    }
    // getResourceName gives the package:type/entry form of the ID of the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
