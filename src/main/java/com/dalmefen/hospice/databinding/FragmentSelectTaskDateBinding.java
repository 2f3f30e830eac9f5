/*
 * Binds the task-date screen's layout to nineteen typed child views plus its NestedScrollView
 * root, covering start and end dates, benefit period, a repeat spinner, scheduled dates and
 * add/select controls. inflate builds the view tree and always hands its root to bind. bind looks
 * each child up by id in a fixed order and either returns a binding with every field set or throws
 * naming the first id it could not find. Callers must use the returned object's fields, since each
 * belongs to that one inflated tree.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentSelectTaskDateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout addDate;

  @NonNull
  public final TextView benefitPeriod;

  @NonNull
  public final TextView benefitPeriodLabel;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final CardView endDateLayout;

  @NonNull
  public final ScrollView multipleSelectLayout;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final AppCompatSpinner repeat;

  @NonNull
  public final TextView repeatLabel;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final CardView repeatOptionsLayout;

  /**
   * A TextView, distinct from scheduledDates below, which is the list of dates.
   */
  @NonNull
  public final TextView scheduleDates;

  @NonNull
  public final CardView scheduleDatesLayout;

  /**
   * The RecyclerView of dates, not to be confused with the scheduleDates TextView above.
   */
  @NonNull
  public final RecyclerView scheduledDates;

  @NonNull
  public final Button selectDate;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final CardView startDateLayout;

  /**
   * Private and called only from bind after every lookup succeeded, so none of the child fields
   * can be null here.
   */
  private FragmentSelectTaskDateBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout addDate, @NonNull TextView benefitPeriod,
      @NonNull TextView benefitPeriodLabel, @NonNull TextView endDate,
      @NonNull TextView endDateLabel, @NonNull CardView endDateLayout,
      @NonNull ScrollView multipleSelectLayout, @NonNull ImageView plus,
      @NonNull AppCompatSpinner repeat, @NonNull TextView repeatLabel,
      @NonNull LinearLayout repeatLayout, @NonNull CardView repeatOptionsLayout,
      @NonNull TextView scheduleDates, @NonNull CardView scheduleDatesLayout,
      @NonNull RecyclerView scheduledDates, @NonNull Button selectDate,
      @NonNull TextView startDate, @NonNull TextView startDateLabel,
      @NonNull CardView startDateLayout) {
    this.rootView = rootView;
    this.addDate = addDate;
    this.benefitPeriod = benefitPeriod;
    this.benefitPeriodLabel = benefitPeriodLabel;
    this.endDate = endDate;
    this.endDateLabel = endDateLabel;
    this.endDateLayout = endDateLayout;
    this.multipleSelectLayout = multipleSelectLayout;
    this.plus = plus;
    this.repeat = repeat;
    this.repeatLabel = repeatLabel;
    this.repeatLayout = repeatLayout;
    this.repeatOptionsLayout = repeatOptionsLayout;
    this.scheduleDates = scheduleDates;
    this.scheduleDatesLayout = scheduleDatesLayout;
    this.scheduledDates = scheduledDates;
    this.selectDate = selectDate;
    this.startDate = startDate;
    this.startDateLabel = startDateLabel;
    this.startDateLayout = startDateLayout;
  } 

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTaskDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTaskDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than parent, so bind
    // receives the right view either way.
    View root = inflater.inflate(R.layout.fragment_select_task_date, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTaskDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and that order alone decides which id the error reports when
      // several views are absent.
      id = R.id.addDate;
      RelativeLayout addDate = ViewBindings.findChildViewById(rootView, id);
      if (addDate == null) {
        break missingId;
      }

      id = R.id.benefitPeriod;
      TextView benefitPeriod = ViewBindings.findChildViewById(rootView, id);
      if (benefitPeriod == null) {
        break missingId;
      }

      id = R.id.benefitPeriodLabel;
      TextView benefitPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (benefitPeriodLabel == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateLabel;
      TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.endDateLayout;
      CardView endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.multipleSelectLayout;
      ScrollView multipleSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleSelectLayout == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.repeat;
      AppCompatSpinner repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      // This id is written with an underscore, unlike the others in this layout; the field keeps
      // the camel-case name repeatLabel.
      id = R.id.repeat_label;
      TextView repeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatLabel == null) {
        break missingId;
      }

      id = R.id.repeatLayout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeatOptionsLayout;
      CardView repeatOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatOptionsLayout == null) {
        break missingId;
      }

      id = R.id.scheduleDates;
      TextView scheduleDates = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDates == null) {
        break missingId;
      }

      id = R.id.scheduleDatesLayout;
      CardView scheduleDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDatesLayout == null) {
        break missingId;
      }

      id = R.id.scheduledDates;
      RecyclerView scheduledDates = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDates == null) {
        break missingId;
      }

      id = R.id.selectDate;
      Button selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      CardView startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView and runs only once
      // all nineteen children were found.
      return new FragmentSelectTaskDateBinding((NestedScrollView) rootView, addDate, benefitPeriod,
          benefitPeriodLabel, endDate, endDateLabel, endDateLayout, multipleSelectLayout, plus,
          repeat, repeatLabel, repeatLayout, repeatOptionsLayout, scheduleDates,
          scheduleDatesLayout, scheduledDates, selectDate, startDate, startDateLabel,
          startDateLayout);
    }
    // Only reached by a break; for example, if selectDate and startDate were both absent, the
    // first fifteen lookups succeed, the sixteenth breaks, and id holds R.id.selectDate, so the
    // message ends in that resource's full name in package:type/entry form, and startDate is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
