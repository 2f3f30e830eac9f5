/*
 * Binds the calendar_view_layout layout, giving typed access to a ConstraintLayout root and six
 * children: a RecyclerView for days of the week, a message TextView, a ViewPager2, a month header
 * RelativeLayout, and next and previous arrow ImageViews. inflate creates the tree, attaches it to
 * the parent only when asked, then calls bind. bind looks up the six children in declared order
 * and stops at the first one not found, throwing a NullPointerException with that view's resource
 * name; otherwise every field of the returned binding is non-null.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalmefen.hospice.R;

/**
 * Creates a binding object for the correlating layout xml
 */
@SuppressWarnings("ALL")
public final class CalendarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView calendarDaysOfWeek;

  @NonNull
  public final TextView calendarMessage;

  @NonNull
  public final ViewPager2 calendarPager;

  @NonNull
  public final RelativeLayout monthHeaderLayout;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final ImageView previousArrow;

  private CalendarViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarDaysOfWeek, @NonNull TextView calendarMessage,
      @NonNull ViewPager2 calendarPager, @NonNull RelativeLayout monthHeaderLayout,
      @NonNull ImageView nextArrow, @NonNull ImageView previousArrow) {
    this.rootView = rootView;
    this.calendarDaysOfWeek = calendarDaysOfWeek;
    this.calendarMessage = calendarMessage;
    this.calendarPager = calendarPager;
    this.monthHeaderLayout = monthHeaderLayout;
    this.nextArrow = nextArrow;
    this.previousArrow = previousArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup assigns id before breaking out, so id is definitely set whenever control
    // reaches the code after the block, which the compiler requires since id has no initial value.
    missingId: {
      RecyclerView calendarDaysOfWeek = ViewBindings.findChildViewById(rootView, R.id.calendarDaysOfWeek);
      if (calendarDaysOfWeek == null) {
        id = R.id.calendarDaysOfWeek;
        break missingId;
      }
      TextView calendarMessage = ViewBindings.findChildViewById(rootView, R.id.calendarMessage);
      if (calendarMessage == null) {
        id = R.id.calendarMessage;
        break missingId;
      }
      ViewPager2 calendarPager = ViewBindings.findChildViewById(rootView, R.id.calendarPager);
      if (calendarPager == null) {
        id = R.id.calendarPager;
        break missingId;
      }
      RelativeLayout monthHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.monthHeaderLayout);
      if (monthHeaderLayout == null) {
        id = R.id.monthHeaderLayout;
        break missingId;
      }
      ImageView nextArrow = ViewBindings.findChildViewById(rootView, R.id.nextArrow);
      if (nextArrow == null) {
        id = R.id.nextArrow;
        break missingId;
      }
      // previousArrow is checked last, so if it and nextArrow were both missing only nextArrow
      // would appear in the exception.
      ImageView previousArrow = ViewBindings.findChildViewById(rootView, R.id.previousArrow);
      if (previousArrow == null) {
        id = R.id.previousArrow;
        break missingId;
      }
      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout,
      // even after every child was found.
      return new CalendarViewLayoutBinding((ConstraintLayout) rootView, calendarDaysOfWeek,
          calendarMessage, calendarPager, monthHeaderLayout, nextArrow, previousArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
