/*
 * Turns the layout fragment_add_patient_task into an object with 25 typed, non-null view fields.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every view
 * by id in a fixed order. It then either calls the private constructor with all of them or throws,
 * naming the first id it could not find. The view with id progressBar is wrapped in its own
 * LayoutHospiceLoadingBinding instead of being stored as a plain view, and getRoot gives back the
 * outermost ConstraintLayout.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * The constructor is private, so instances come only from bind, and every field below has been
 * checked for null before the object exists.
 */
public final class FragmentAddPatientTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPatientBtn;

  @NonNull
  public final RelativeLayout employeeNameLayout;

  @NonNull
  public final TextView employeeNameView;

  @NonNull
  public final View firstView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout patientActivityDate;

  @NonNull
  public final ConstraintLayout patientActivityLayer;

  @NonNull
  public final TextView patientCreatedDate;

  @NonNull
  public final RelativeLayout patientNameActivityLayout;

  @NonNull
  public final TextView patientNameActivityView;

  @NonNull
  public final TextView patientRepeatView;

  @NonNull
  public final ConstraintLayout patientShiftLayer;

  @NonNull
  public final RelativeLayout patientTaskActivityLayout;

  @NonNull
  public final TextView patientTaskView;

  @NonNull
  public final View patientViewFifthDivider;

  @NonNull
  public final View patientViewForthDivider;

  @NonNull
  public final View patientViewSecondDivider;

  @NonNull
  public final View patientViewThirdDivider;

  /**
   * This is a nested binding rather than a view: the view with id progressBar is wrapped by
   * LayoutHospiceLoadingBinding.bind, and callers reach the views of that included layout through
   * it.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final NestedScrollView scrollViewPatient;

  @NonNull
  public final AppCompatSpinner shiftLength;

  @NonNull
  public final TextView shiftTextView;

  @NonNull
  public final AppCompatSpinner shiftTime;

  @NonNull
  public final AppCompatSpinner taskPayerSpinner;

  @NonNull
  public final TextView taskTitle;

  /**
   * Only stores references and does no lookups or checks of its own; it relies on bind having
   * found every view.
   */
  private FragmentAddPatientTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPatientBtn, @NonNull RelativeLayout employeeNameLayout,
      @NonNull TextView employeeNameView, @NonNull View firstView,
      @NonNull ConstraintLayout mainLayout, @NonNull RelativeLayout patientActivityDate,
      @NonNull ConstraintLayout patientActivityLayer, @NonNull TextView patientCreatedDate,
      @NonNull RelativeLayout patientNameActivityLayout, @NonNull TextView patientNameActivityView,
      @NonNull TextView patientRepeatView, @NonNull ConstraintLayout patientShiftLayer,
      @NonNull RelativeLayout patientTaskActivityLayout, @NonNull TextView patientTaskView,
      @NonNull View patientViewFifthDivider, @NonNull View patientViewForthDivider,
      @NonNull View patientViewSecondDivider, @NonNull View patientViewThirdDivider,
      @NonNull LayoutHospiceLoadingBinding progressBar, @NonNull NestedScrollView scrollViewPatient,
      @NonNull AppCompatSpinner shiftLength, @NonNull TextView shiftTextView,
      @NonNull AppCompatSpinner shiftTime, @NonNull AppCompatSpinner taskPayerSpinner,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.addPatientBtn = addPatientBtn;
    this.employeeNameLayout = employeeNameLayout;
    this.employeeNameView = employeeNameView;
    this.firstView = firstView;
    this.mainLayout = mainLayout;
    this.patientActivityDate = patientActivityDate;
    this.patientActivityLayer = patientActivityLayer;
    this.patientCreatedDate = patientCreatedDate;
    this.patientNameActivityLayout = patientNameActivityLayout;
    this.patientNameActivityView = patientNameActivityView;
    this.patientRepeatView = patientRepeatView;
    this.patientShiftLayer = patientShiftLayer;
    this.patientTaskActivityLayout = patientTaskActivityLayout;
    this.patientTaskView = patientTaskView;
    this.patientViewFifthDivider = patientViewFifthDivider;
    this.patientViewForthDivider = patientViewForthDivider;
    this.patientViewSecondDivider = patientViewSecondDivider;
    this.patientViewThirdDivider = patientViewThirdDivider;
    this.progressBar = progressBar;
    this.scrollViewPatient = scrollViewPatient;
    this.shiftLength = shiftLength;
    this.shiftTextView = shiftTextView;
    this.shiftTime = shiftTime;
    this.taskPayerSpinner = taskPayerSpinner;
    this.taskTitle = taskTitle;
  }

  /**
   * Meets the ViewBinding contract by returning the same ConstraintLayout that bind received, not
   * a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new view tree stays detached and gets no layout params
   * from any parent.
   */
  @NonNull
  public static FragmentAddPatientTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentAddPatientTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the layout's own root, and bind must get that root; passing parent still lets the
    // inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_add_patient_task, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if a required view is missing, the exception
      // comes after the tree is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run before the root is cast, so a tree missing a view fails with
   * NullPointerException, while a complete tree whose root is not a ConstraintLayout fails with
   * ClassCastException.
   */
  @NonNull
  public static FragmentAddPatientTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that it still holds the failing id when the block
      // is left; for example, if both employee_name_view and task_title are absent, the block is
      // left at the third lookup and only employee_name_view is reported.
      id = R.id.add_patient_btn;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // nothing matches; the result is assigned through a generic return, so a view of the wrong
      // class fails with ClassCastException rather than the missing-view error.
      Button addPatientBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPatientBtn == null) {
        break missingId;
      }

      id = R.id.employee_name_layout;
      RelativeLayout employeeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameLayout == null) {
        break missingId;
      }

      id = R.id.employee_name_view;
      TextView employeeNameView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameView == null) {
        break missingId;
      }

      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.patient_activity_date;
      RelativeLayout patientActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (patientActivityDate == null) {
        break missingId;
      }

      id = R.id.patient_activity_layer;
      ConstraintLayout patientActivityLayer = ViewBindings.findChildViewById(rootView, id);
      if (patientActivityLayer == null) {
        break missingId;
      }

      id = R.id.patient_created_date;
      TextView patientCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (patientCreatedDate == null) {
        break missingId;
      }

      id = R.id.patient_name_activity_layout;
      RelativeLayout patientNameActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientNameActivityLayout == null) {
        break missingId;
      }

      id = R.id.patient_name_activity_view;
      TextView patientNameActivityView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameActivityView == null) {
        break missingId;
      }

      id = R.id.patient_repeat_view;
      TextView patientRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (patientRepeatView == null) {
        break missingId;
      }

      id = R.id.patient_shift_layer;
      ConstraintLayout patientShiftLayer = ViewBindings.findChildViewById(rootView, id);
      if (patientShiftLayer == null) {
        break missingId;
      }

      id = R.id.patient_task_activity_layout;
      RelativeLayout patientTaskActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientTaskActivityLayout == null) {
        break missingId;
      }

      id = R.id.patient_task_view;
      TextView patientTaskView = ViewBindings.findChildViewById(rootView, id);
      if (patientTaskView == null) {
        break missingId;
      }

      id = R.id.patient_view_fifth_divider;
      View patientViewFifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (patientViewFifthDivider == null) {
        break missingId;
      }

      id = R.id.patient_view_forth_divider;
      View patientViewForthDivider = ViewBindings.findChildViewById(rootView, id);
      if (patientViewForthDivider == null) {
        break missingId;
      }

      id = R.id.patient_view_second_divider;
      View patientViewSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (patientViewSecondDivider == null) {
        break missingId;
      }

      id = R.id.patient_view_third_divider;
      View patientViewThirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (patientViewThirdDivider == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View so that the null check runs before it is
      // handed on.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This line is only reached once the included view is known to exist, so the nested bind is
      // never given null.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.scroll_view_patient;
      NestedScrollView scrollViewPatient = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPatient == null) {
        break missingId;
      }

      id = R.id.shiftLength;
      AppCompatSpinner shiftLength = ViewBindings.findChildViewById(rootView, id);
      if (shiftLength == null) {
        break missingId;
      }

      id = R.id.shift_text_view;
      TextView shiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftTextView == null) {
        break missingId;
      }

      id = R.id.shiftTime;
      AppCompatSpinner shiftTime = ViewBindings.findChildViewById(rootView, id);
      if (shiftTime == null) {
        break missingId;
      }

      id = R.id.taskPayerSpinner;
      AppCompatSpinner taskPayerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taskPayerSpinner == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // This line is reached only when all 25 lookups succeeded; the cast then requires the root
      // to be a ConstraintLayout to match the field type.
      return new FragmentAddPatientTaskBinding((ConstraintLayout) rootView, addPatientBtn,
          employeeNameLayout, employeeNameView, firstView, mainLayout, patientActivityDate,
          patientActivityLayer, patientCreatedDate, patientNameActivityLayout,
          patientNameActivityView, patientRepeatView, patientShiftLayer, patientTaskActivityLayout,
          patientTaskView, patientViewFifthDivider, patientViewForthDivider,
          patientViewSecondDivider, patientViewThirdDivider, binding_progressBar, scrollViewPatient,
          shiftLength, shiftTextView, shiftTime, taskPayerSpinner, taskTitle);
    }
    // Converts the saved integer id into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames a required view fails here, as soon as it is bound, instead
    // of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
