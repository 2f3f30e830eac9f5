/*
 * Wraps the views of the fragment_add_infection_task layout in one object with a typed public
 * field per view, so callers need no per-view lookups. Both inflate methods end in bind. Bind
 * looks up all thirteen child ids in a fixed order, wraps the progressBar entry in a
 * LayoutHospiceLoadingBinding, and only then calls the private constructor. The first missing id
 * ends bind with a NullPointerException naming it, so a returned binding never holds a null field.
 * Every field is final and set once.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentAddInfectionTaskBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the inflated root to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addInfectionReportBtn;

  @NonNull
  public final RelativeLayout createdDateView;

  @NonNull
  public final LinearLayout firstView;

  @NonNull
  public final RelativeLayout infectionDateView;

  @NonNull
  public final ConstraintLayout infectionLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView patientCreatedDate;

  @NonNull
  public final TextView patientInfectionDate;

  @NonNull
  public final RelativeLayout patientLayout;

  @NonNull
  public final TextView patientNameView;

  /**
   * Not a view but the binding of a nested layout, built in bind from the view found under
   * R.id.progressBar; its own views are reached through this object.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final NestedScrollView scrollViewInfection;

  @NonNull
  public final LinearLayout secondView;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private FragmentAddInfectionTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addInfectionReportBtn, @NonNull RelativeLayout createdDateView,
      @NonNull LinearLayout firstView, @NonNull RelativeLayout infectionDateView,
      @NonNull ConstraintLayout infectionLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView patientCreatedDate, @NonNull TextView patientInfectionDate,
      @NonNull RelativeLayout patientLayout, @NonNull TextView patientNameView,
      @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull NestedScrollView scrollViewInfection, @NonNull LinearLayout secondView) {
    this.rootView = rootView;
    this.addInfectionReportBtn = addInfectionReportBtn;
    this.createdDateView = createdDateView;
    this.firstView = firstView;
    this.infectionDateView = infectionDateView;
    this.infectionLayout = infectionLayout;
    this.mainLayout = mainLayout;
    this.patientCreatedDate = patientCreatedDate;
    this.patientInfectionDate = patientInfectionDate;
    this.patientLayout = patientLayout;
    this.patientNameView = patientNameView;
    this.progressBar = progressBar;
    this.scrollViewInfection = scrollViewInfection;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to build LayoutParams for the root, so the root's
   * layout_ attributes are ignored until it is added somewhere.
   */
  @NonNull
  public static FragmentAddInfectionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInfectionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return parent
    // instead of the layout root, and bind would then search for the ids under the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_infection_task, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInfectionTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each null result breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the failing lookup. For example, if first_view is absent,
    // the two earlier lookups pass and id ends as R.id.first_view.
    missingId: {
      id = R.id.add_infection_report_btn;
      Button addInfectionReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (addInfectionReportBtn == null) {
        break missingId;
      }

      id = R.id.created_date_view;
      RelativeLayout createdDateView = ViewBindings.findChildViewById(rootView, id);
      if (createdDateView == null) {
        break missingId;
      }

      id = R.id.first_view;
      LinearLayout firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.infection_date_view;
      RelativeLayout infectionDateView = ViewBindings.findChildViewById(rootView, id);
      if (infectionDateView == null) {
        break missingId;
      }

      id = R.id.infection_layout;
      ConstraintLayout infectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (infectionLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.patient_created_date;
      TextView patientCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (patientCreatedDate == null) {
        break missingId;
      }

      id = R.id.patient_infection_date;
      TextView patientInfectionDate = ViewBindings.findChildViewById(rootView, id);
      if (patientInfectionDate == null) {
        break missingId;
      }

      id = R.id.patient_layout;
      RelativeLayout patientLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientLayout == null) {
        break missingId;
      }

      id = R.id.patient_name_view;
      TextView patientNameView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View because only the binding built from it is stored.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind runs at once, before scroll_view_infection and second_view are checked, so
      // any failure inside it surfaces first.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.scroll_view_infection;
      NestedScrollView scrollViewInfection = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewInfection == null) {
        break missingId;
      }

      id = R.id.second_view;
      LinearLayout secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentAddInfectionTaskBinding((ConstraintLayout) rootView, addInfectionReportBtn,
          createdDateView, firstView, infectionDateView, infectionLayout, mainLayout,
          patientCreatedDate, patientInfectionDate, patientLayout, patientNameView,
          binding_progressBar, scrollViewInfection, secondView);
    }
    // getResourceName yields the full "package:type/entry" name, so the message shows the readable
    // id rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
