/*
 * Holds typed references to the views of the fragment_schedule layout so callers need no ID
 * lookups or casts of their own. Both inflate overloads inflate R.layout.fragment_schedule and
 * pass its root to bind. bind finds each required child by ID, wraps the two included layouts
 * hLoader and offlineLayout in their own binding objects, and passes everything to the private
 * constructor. If a required view is absent, bind throws a NullPointerException naming the first
 * missing ID, so a caller gets either a fully filled binding or none. Every field is final and set
 * once, and parentLayout and getRoot() return the same root object.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalmefen.hospice.R;
import com.dalmefen.hospice.screen.customcalendar.HorizontalCalendarView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated root through
 * getRoot().
 */
public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Stores the view given to bind, cast to ConstraintLayout. It is exposed only through getRoot(),
   * though parentLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final SwipeRefreshLayout calendarSwipeToRefresh;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references in the
   * XML, which this class does not list.
   */
  @NonNull
  public final Group calendarViewGroup;

  @NonNull
  public final LinearLayout calendarViewLayout;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * A nested binding, not a raw view. Its own children are reached through this object, which bind
   * builds from the view with ID hLoader.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final HorizontalCalendarView horizontalCalendarView;

  @NonNull
  public final Group listViewGroup;

  @NonNull
  public final ImageButton moreIcon;

  @NonNull
  public final TextView myScheduleTitle;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final TextView noVisitsFound;

  /**
   * A nested binding built from the view with ID offlineLayout, in the same way as hLoader.
   */
  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  /**
   * Same object as rootView. bind takes it from the root cast instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RelativeLayout scheduleCalendarListLayout;

  @NonNull
  public final RecyclerView scheduleListRecyclerView;

  @NonNull
  public final EditText scheduleSearchView;

  /**
   * A separate view from calendarSwipeToRefresh with its own ID, so a listener set on one does not
   * reach the other.
   */
  @NonNull
  public final SwipeRefreshLayout scheduleSwipeToRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView toggleCalendar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind. It stores its arguments without checks and relies
   * on bind having rejected every null.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agencyName,
      @NonNull View bottomShadow, @NonNull SwipeRefreshLayout calendarSwipeToRefresh,
      @NonNull Group calendarViewGroup, @NonNull LinearLayout calendarViewLayout,
      @NonNull TextView currentDate, @NonNull LinearLayout dateLayout,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull RelativeLayout header,
      @NonNull HorizontalCalendarView horizontalCalendarView, @NonNull Group listViewGroup,
      @NonNull ImageButton moreIcon, @NonNull TextView myScheduleTitle,
      @NonNull LinearLayout navView, @NonNull TextView noVisitsFound,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull RelativeLayout scheduleCalendarListLayout,
      @NonNull RecyclerView scheduleListRecyclerView, @NonNull EditText scheduleSearchView,
      @NonNull SwipeRefreshLayout scheduleSwipeToRefresh, @NonNull TabLayout tabLayout,
      @NonNull ImageView toggleCalendar, @NonNull Toolbar toolbar, @NonNull View view2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.bottomShadow = bottomShadow;
    this.calendarSwipeToRefresh = calendarSwipeToRefresh;
    this.calendarViewGroup = calendarViewGroup;
    this.calendarViewLayout = calendarViewLayout;
    this.currentDate = currentDate;
    this.dateLayout = dateLayout;
    this.hLoader = hLoader;
    this.header = header;
    this.horizontalCalendarView = horizontalCalendarView;
    this.listViewGroup = listViewGroup;
    this.moreIcon = moreIcon;
    this.myScheduleTitle = myScheduleTitle;
    this.navView = navView;
    this.noVisitsFound = noVisitsFound;
    this.offlineLayout = offlineLayout;
    this.parentLayout = parentLayout;
    this.scheduleCalendarListLayout = scheduleCalendarListLayout;
    this.scheduleListRecyclerView = scheduleListRecyclerView;
    this.scheduleSearchView = scheduleSearchView;
    this.scheduleSwipeToRefresh = scheduleSwipeToRefresh;
    this.tabLayout = tabLayout;
    this.toggleCalendar = toggleCalendar;
    this.toolbar = toolbar;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container, and
    // the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the call returns the layout's own root rather than parent. Attaching is then done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The block's last statement returns, so its end can only be passed by a break, and the code
    // after it runs only for a missing view.
    missingId: {
      // Lookups run in this fixed order, and only the first failure is reported. For example, if
      // both moreIcon and toolbar are absent, the break happens at moreIcon and the message names
      // only moreIcon.
      id = R.id.agencyName;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so an ID that belongs to a different widget type fails here
      // with ClassCastException rather than at the null check.
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.calendarSwipeToRefresh;
      SwipeRefreshLayout calendarSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (calendarSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.calendarViewGroup;
      Group calendarViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewGroup == null) {
        break missingId;
      }

      id = R.id.calendarViewLayout;
      LinearLayout calendarViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewLayout == null) {
        break missingId;
      }

      id = R.id.currentDate;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      // The XML ID date_layout becomes the field dateLayout. Renaming the ID in XML changes the
      // R.id constant used here.
      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      // This included layout is fetched as a plain View and only wrapped after the null check, so
      // the nested bind always receives a non-null view.
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontalCalendarView;
      HorizontalCalendarView horizontalCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCalendarView == null) {
        break missingId;
      }

      id = R.id.listViewGroup;
      Group listViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (listViewGroup == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageButton moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.myScheduleTitle;
      TextView myScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (myScheduleTitle == null) {
        break missingId;
      }

      // The XML ID nav_view becomes the field navView.
      id = R.id.nav_view;
      LinearLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.noVisitsFound;
      TextView noVisitsFound = ViewBindings.findChildViewById(rootView, id);
      if (noVisitsFound == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      // This view is the root itself, so it is cast rather than searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.scheduleCalendarListLayout;
      RelativeLayout scheduleCalendarListLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCalendarListLayout == null) {
        break missingId;
      }

      id = R.id.scheduleListRecyclerView;
      RecyclerView scheduleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.scheduleSearchView;
      EditText scheduleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSearchView == null) {
        break missingId;
      }

      id = R.id.scheduleSwipeToRefresh;
      SwipeRefreshLayout scheduleSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toggleCalendar;
      ImageView toggleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (toggleCalendar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every check has passed. The root is cast again for the rootView
      // parameter, so rootView and parentLayout refer to the same view.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, agencyName, bottomShadow,
          calendarSwipeToRefresh, calendarViewGroup, calendarViewLayout, currentDate, dateLayout,
          binding_hLoader, header, horizontalCalendarView, listViewGroup, moreIcon, myScheduleTitle,
          navView, noVisitsFound, binding_offlineLayout, parentLayout, scheduleCalendarListLayout,
          scheduleListRecyclerView, scheduleSearchView, scheduleSwipeToRefresh, tabLayout,
          toggleCalendar, toolbar, view2, viewPager);
    }
    // id still holds the constant that failed. getResourceName turns it into the full
    // package:type/entry name, so a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no partly bound object ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
