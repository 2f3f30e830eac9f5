/*
 * Holds typed references to the views of the fragment_schedule_calendar layout. inflate creates
 * the layout and hands its root to bind, which finds each required child, wraps the hLoader
 * include in LayoutHospiceLoadingBinding and calls the private constructor. A missing required
 * view makes bind throw a NullPointerException with that view's resource name, so no partly filled
 * binding is returned. parentLayout and getRoot() return the same root.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.dalmefen.hospice.screen.customcalendar.HorizontalCalendarView;

public final class FragmentScheduleCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  /**
   * The type here is LinearLayoutCompat, while FragmentScheduleBinding binds R.id.header as a
   * RelativeLayout. The same ID maps to a different widget type in each layout.
   */
  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final HorizontalCalendarView horizontalCalendarView;

  @NonNull
  public final TextView noVisitsFound;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView scheduleListRecyclerView;

  /**
   * The XML ID tab_bar_layout becomes the field tabBarLayout.
   */
  @NonNull
  public final RelativeLayout tabBarLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentScheduleCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadow, @NonNull TextView currentDate,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull LinearLayoutCompat header,
      @NonNull HorizontalCalendarView horizontalCalendarView, @NonNull TextView noVisitsFound,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView scheduleListRecyclerView,
      @NonNull RelativeLayout tabBarLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.currentDate = currentDate;
    this.hLoader = hLoader;
    this.header = header;
    this.horizontalCalendarView = horizontalCalendarView;
    this.noVisitsFound = noVisitsFound;
    this.parentLayout = parentLayout;
    this.scheduleListRecyclerView = scheduleListRecyclerView;
    this.tabBarLayout = tabBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; any attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleCalendarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only when a break has left id set to
    // the failing lookup.
    missingId: {
      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.currentDate;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      // The included view is checked for null before LayoutHospiceLoadingBinding.bind wraps it, so
      // the field holds that binding rather than the raw view.
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontalCalendarView;
      HorizontalCalendarView horizontalCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCalendarView == null) {
        break missingId;
      }

      id = R.id.noVisitsFound;
      TextView noVisitsFound = ViewBindings.findChildViewById(rootView, id);
      if (noVisitsFound == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.scheduleListRecyclerView;
      RecyclerView scheduleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_bar_layout;
      RelativeLayout tabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentScheduleCalendarBinding((ConstraintLayout) rootView, bottomShadow,
          currentDate, binding_hLoader, header, horizontalCalendarView, noVisitsFound, parentLayout,
          scheduleListRecyclerView, tabBarLayout, toolbar);
    }
    // getResourceName turns id into its package:type/entry name. For example, a missing
    // tab_bar_layout produces a message ending in id/tab_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
