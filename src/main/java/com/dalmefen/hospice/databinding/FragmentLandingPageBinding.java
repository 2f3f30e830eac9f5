/*
 * Binds the landing-page layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload reads the layout and hands the root to bind. bind looks up each
 * required view by id, wraps included sub-layouts in their own binding objects, and builds the
 * instance through the private constructor. Any absent view stops construction with a
 * NullPointerException naming its id, so an instance either holds every view or is never created.
 * The root is a NestedScrollView, exposed both by getRoot and by the nestedScrollView field.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.dalmefen.hospice.screen.customcalendar.HorizontalCalendarView;

public final class FragmentLandingPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final AppCompatTextView calendarLabel;

  /**
   * Holds the binding object of the included layout found under the hLoader id, not the raw view;
   * its children are reached through that object's fields.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final HorizontalCalendarView horizontalCalendarView;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking it up, so this
   * field can never be the one reported missing.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DashboardVisitsLayoutBinding visitsLayout;

  @NonNull
  public final TextView welcomePhrase;

  private FragmentLandingPageBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView agencyName, @NonNull AppCompatTextView calendarLabel,
      @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull HorizontalCalendarView horizontalCalendarView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout, @NonNull Toolbar toolbar,
      @NonNull DashboardVisitsLayoutBinding visitsLayout, @NonNull TextView welcomePhrase) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.calendarLabel = calendarLabel;
    this.hLoader = hLoader;
    this.horizontalCalendarView = horizontalCalendarView;
    this.nestedScrollView = nestedScrollView;
    this.offlineLayout = offlineLayout;
    this.toolbar = toolbar;
    this.visitsLayout = visitsLayout;
    this.welcomePhrase = welcomePhrase;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while false stops it from
    // attaching; attaching happens below only on request, so parent must be non-null whenever
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so at a break the variable names exactly the view
      // that failed; with both agencyName and toolbar absent, only agencyName is reported because
      // it is checked first.
      id = R.id.agencyName;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.calendarLabel;
      AppCompatTextView calendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (calendarLabel == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which can throw the same kind of exception if
      // one of that layout's children is missing.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.horizontalCalendarView;
      HorizontalCalendarView horizontalCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCalendarView == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, and the cast throws ClassCastException
      // if bind receives a view that is not a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visits_layout;
      View visitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitsLayout == null) {
        break missingId;
      }
      DashboardVisitsLayoutBinding binding_visitsLayout = DashboardVisitsLayoutBinding.bind(visitsLayout);

      id = R.id.welcomePhrase;
      TextView welcomePhrase = ViewBindings.findChildViewById(rootView, id);
      if (welcomePhrase == null) {
        break missingId;
      }

      return new FragmentLandingPageBinding((NestedScrollView) rootView, agencyName, calendarLabel,
          binding_hLoader, horizontalCalendarView, nestedScrollView, binding_offlineLayout, toolbar,
          binding_visitsLayout, welcomePhrase);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
