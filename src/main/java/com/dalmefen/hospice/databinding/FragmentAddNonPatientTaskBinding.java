/*
 * Connects the views of the fragment_add_non_patient_task layout to typed public fields, so
 * callers do not repeat ID lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an existing root to bind. Both routes end in bind, which looks up each
 * required child by ID in a fixed order. If every child is found, bind passes them to the private
 * constructor. Otherwise it stops at the first missing ID and throws, so a binding object always
 * holds every view.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentAddNonPatientTaskBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts whatever root it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout nonPatientActivityLayout;

  @NonNull
  public final Button nonPatientAddBtn;

  @NonNull
  public final RelativeLayout nonPatientBranchLayout;

  @NonNull
  public final TextView nonPatientBranchView;

  @NonNull
  public final RelativeLayout nonPatientDate;

  @NonNull
  public final TextView nonPatientDateView;

  /**
   * Declared as plain View rather than a widget subclass, so callers get only View methods without
   * a cast.
   */
  @NonNull
  public final View nonPatientFirstView;

  @NonNull
  public final ConstraintLayout nonPatientLayer;

  @NonNull
  public final TextView nonPatientRepeatView;

  @NonNull
  public final AppCompatSpinner nonPatientShiftLength;

  @NonNull
  public final AppCompatSpinner nonPatientShiftTime;

  @NonNull
  public final LinearLayout nonSecondView;

  @NonNull
  public final LinearLayout nonThirdView;

  @NonNull
  public final NestedScrollView scrollViewNonParent;

  @NonNull
  public final ConstraintLayout shiftLayer;

  @NonNull
  public final TextView shiftTextView;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null promise on
   * every field after the lookups.
   */
  private FragmentAddNonPatientTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityView, @NonNull ConstraintLayout mainLayout,
      @NonNull RelativeLayout nonPatientActivityLayout, @NonNull Button nonPatientAddBtn,
      @NonNull RelativeLayout nonPatientBranchLayout, @NonNull TextView nonPatientBranchView,
      @NonNull RelativeLayout nonPatientDate, @NonNull TextView nonPatientDateView,
      @NonNull View nonPatientFirstView, @NonNull ConstraintLayout nonPatientLayer,
      @NonNull TextView nonPatientRepeatView, @NonNull AppCompatSpinner nonPatientShiftLength,
      @NonNull AppCompatSpinner nonPatientShiftTime, @NonNull LinearLayout nonSecondView,
      @NonNull LinearLayout nonThirdView, @NonNull NestedScrollView scrollViewNonParent,
      @NonNull ConstraintLayout shiftLayer, @NonNull TextView shiftTextView) {
    this.rootView = rootView;
    this.activityView = activityView;
    this.mainLayout = mainLayout;
    this.nonPatientActivityLayout = nonPatientActivityLayout;
    this.nonPatientAddBtn = nonPatientAddBtn;
    this.nonPatientBranchLayout = nonPatientBranchLayout;
    this.nonPatientBranchView = nonPatientBranchView;
    this.nonPatientDate = nonPatientDate;
    this.nonPatientDateView = nonPatientDateView;
    this.nonPatientFirstView = nonPatientFirstView;
    this.nonPatientLayer = nonPatientLayer;
    this.nonPatientRepeatView = nonPatientRepeatView;
    this.nonPatientShiftLength = nonPatientShiftLength;
    this.nonPatientShiftTime = nonPatientShiftTime;
    this.nonSecondView = nonSecondView;
    this.nonThirdView = nonThirdView;
    this.scrollViewNonParent = scrollViewNonParent;
    this.shiftLayer = shiftLayer;
    this.shiftTextView = shiftTextView;
  }

  /**
   * Callers such as a fragment's onCreateView return this root as the fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static FragmentAddNonPatientTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNonPatientTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachment is always false here and handled by hand below.
    View root = inflater.inflate(R.layout.fragment_add_non_patient_task, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException;
    // callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path is used whether the views were just inflated or came from elsewhere.
    return bind(root);
  }

  /**
   * Requires a root that is a ConstraintLayout and contains every listed ID; a missing child gives
   * NullPointerException, and a root of another type gives ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static FragmentAddNonPatientTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while keeping
    // the ID that failed.
    missingId: {
      // Each ID is stored in the shared variable before its lookup, so after a break id names the
      // view that was not found.
      id = R.id.activity_view;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // matches, which the check below turns into a break.
      TextView activityView = ViewBindings.findChildViewById(rootView, id);
      if (activityView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.non_patient_activity_layout;
      RelativeLayout nonPatientActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientActivityLayout == null) {
        break missingId;
      }

      id = R.id.non_patient_add_btn;
      Button nonPatientAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientAddBtn == null) {
        break missingId;
      }

      id = R.id.non_patient_branch_layout;
      RelativeLayout nonPatientBranchLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientBranchLayout == null) {
        break missingId;
      }

      id = R.id.non_patient_branch_view;
      TextView nonPatientBranchView = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientBranchView == null) {
        break missingId;
      }

      id = R.id.non_patient_date;
      RelativeLayout nonPatientDate = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientDate == null) {
        break missingId;
      }

      id = R.id.non_patient_date_view;
      TextView nonPatientDateView = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientDateView == null) {
        break missingId;
      }

      id = R.id.non_patient_first_view;
      View nonPatientFirstView = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientFirstView == null) {
        break missingId;
      }

      id = R.id.non_patient_layer;
      ConstraintLayout nonPatientLayer = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientLayer == null) {
        break missingId;
      }

      // This ID is camelCase while most others here are snake_case; the field name is
      // nonPatientRepeatView under both naming styles.
      id = R.id.nonPatientRepeatView;
      TextView nonPatientRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientRepeatView == null) {
        break missingId;
      }

      id = R.id.nonPatientShiftLength;
      AppCompatSpinner nonPatientShiftLength = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientShiftLength == null) {
        break missingId;
      }

      id = R.id.non_patient_shiftTime;
      AppCompatSpinner nonPatientShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (nonPatientShiftTime == null) {
        break missingId;
      }

      id = R.id.non_second_view;
      LinearLayout nonSecondView = ViewBindings.findChildViewById(rootView, id);
      if (nonSecondView == null) {
        break missingId;
      }

      id = R.id.non_third_view;
      LinearLayout nonThirdView = ViewBindings.findChildViewById(rootView, id);
      if (nonThirdView == null) {
        break missingId;
      }

      id = R.id.scroll_view_non_parent;
      NestedScrollView scrollViewNonParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewNonParent == null) {
        break missingId;
      }

      id = R.id.shift_layer;
      ConstraintLayout shiftLayer = ViewBindings.findChildViewById(rootView, id);
      if (shiftLayer == null) {
        break missingId;
      }

      id = R.id.shift_text_view;
      TextView shiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the arguments follow the constructor's parameter
      // order, so adding a view means changing both lists in the same order.
      return new FragmentAddNonPatientTaskBinding((ConstraintLayout) rootView, activityView,
          mainLayout, nonPatientActivityLayout, nonPatientAddBtn, nonPatientBranchLayout,
          nonPatientBranchView, nonPatientDate, nonPatientDateView, nonPatientFirstView,
          nonPatientLayer, nonPatientRepeatView, nonPatientShiftLength, nonPatientShiftTime,
          nonSecondView, nonThirdView, scrollViewNonParent, shiftLayer, shiftTextView);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // message names the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if non_patient_add_btn is absent the message ends with that ID's full resource
    // name, and the remaining IDs after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
