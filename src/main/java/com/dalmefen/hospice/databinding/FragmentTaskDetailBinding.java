/*
 * Turns the fragment_task_detail layout into one object holding typed references to its views, so
 * callers never look views up by id themselves. Both inflate methods create the view tree and hand
 * its root to bind, which finds each required view under that root, wraps three included
 * sub-layouts in their own binding classes, and only then calls the private constructor. If any
 * lookup comes back null, bind throws a NullPointerException naming that id, so a returned binding
 * always has every field set. All fields are final and assigned once, and the root must be a
 * CoordinatorLayout because bind casts it.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can accept it and call getRoot without knowing this
 * particular layout.
 */
public final class FragmentTaskDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to CoordinatorLayout
   * there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a Spinner, so the view with this id in the layout must be a Spinner; the generic
   * lookup in bind casts on assignment, and a different widget class fails with
   * ClassCastException.
   */
  @NonNull
  public final Spinner autoCompletePayer;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteStartTime;

  /**
   * Holds a binding for an included layout rather than a view; the included views are reached
   * through its own fields, and its root is the view with id bottom_sheet_attechment.
   */
  @NonNull
  public final ItemAttachmentBottomsheetLayoutBinding bottomSheetAttechment;

  @NonNull
  public final Button btnAttachment;

  /**
   * A TextView, not a Button, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnMissedVisit;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final MaterialCheckBox checkboxBillable;

  @NonNull
  public final MaterialCheckBox checkboxOnCall;

  @NonNull
  public final MaterialCheckBox checkboxPayable;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout constrainAttachments;

  @NonNull
  public final ConstraintLayout constrainPayer;

  @NonNull
  public final ConstraintLayout constrainVisit;

  /**
   * Another nested binding, built from the view with id downloadProgressButtonLayout.
   */
  @NonNull
  public final DownloadProgressButtonLayoutBinding downloadProgressButtonLayout;

  @NonNull
  public final MaterialAutoCompleteTextView editAssign;

  @NonNull
  public final MaterialAutoCompleteTextView editShiftLength;

  @NonNull
  public final TextInputEditText editStartDate;

  /**
   * Nested binding built from the view with id hLoader.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextInputLayout layoutAssign;

  @NonNull
  public final TextInputLayout layoutShiftLength;

  @NonNull
  public final TextInputLayout layoutShiftStartTime;

  @NonNull
  public final TextInputLayout layoutStartDate;

  @NonNull
  public final RecyclerView recyclerviewTimes;

  @NonNull
  public final RecyclerView rvAttachments;

  /**
   * Typed only as View, so callers get just the base View API here.
   */
  @NonNull
  public final View scrimView;

  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final TextView tvAssignTo;

  @NonNull
  public final TextView tvAttachments;

  @NonNull
  public final TextView tvNoAttachment;

  @NonNull
  public final TextView tvPayer;

  @NonNull
  public final TextView tvShiftLength;

  @NonNull
  public final TextView tvShiftStartTime;

  @NonNull
  public final TextView tvViewDetail;

  @NonNull
  public final TextView tvVisitDate;

  @NonNull
  public final TextView tvVisitType;

  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout visitNoteLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument
   * after checking each lookup.
   */
  private FragmentTaskDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Spinner autoCompletePayer,
      @NonNull MaterialAutoCompleteTextView autoCompleteStartTime,
      @NonNull ItemAttachmentBottomsheetLayoutBinding bottomSheetAttechment,
      @NonNull Button btnAttachment, @NonNull TextView btnMissedVisit, @NonNull Button btnSave,
      @NonNull MaterialCheckBox checkboxBillable, @NonNull MaterialCheckBox checkboxOnCall,
      @NonNull MaterialCheckBox checkboxPayable, @NonNull ConstraintLayout clSave,
      @NonNull ConstraintLayout constrainAttachments, @NonNull ConstraintLayout constrainPayer,
      @NonNull ConstraintLayout constrainVisit,
      @NonNull DownloadProgressButtonLayoutBinding downloadProgressButtonLayout,
      @NonNull MaterialAutoCompleteTextView editAssign,
      @NonNull MaterialAutoCompleteTextView editShiftLength,
      @NonNull TextInputEditText editStartDate, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull TextInputLayout layoutAssign, @NonNull TextInputLayout layoutShiftLength,
      @NonNull TextInputLayout layoutShiftStartTime, @NonNull TextInputLayout layoutStartDate,
      @NonNull RecyclerView recyclerviewTimes, @NonNull RecyclerView rvAttachments,
      @NonNull View scrimView, @NonNull ScrollView scrollViewContainer,
      @NonNull TextView tvAssignTo, @NonNull TextView tvAttachments,
      @NonNull TextView tvNoAttachment, @NonNull TextView tvPayer,
      @NonNull TextView tvShiftLength, @NonNull TextView tvShiftStartTime,
      @NonNull TextView tvViewDetail, @NonNull TextView tvVisitDate,
      @NonNull TextView tvVisitType, @NonNull View view,
      @NonNull ConstraintLayout visitNoteLayout) {
    // Plain one-to-one assignments; the parameter order must match the order bind passes arguments
    // in, since many parameters share a type and a swap would still compile yet bind the wrong
    // widget.
    this.rootView = rootView;
    this.autoCompletePayer = autoCompletePayer;
    this.autoCompleteStartTime = autoCompleteStartTime;
    this.bottomSheetAttechment = bottomSheetAttechment;
    this.btnAttachment = btnAttachment;
    this.btnMissedVisit = btnMissedVisit;
    this.btnSave = btnSave;
    this.checkboxBillable = checkboxBillable;
    this.checkboxOnCall = checkboxOnCall;
    this.checkboxPayable = checkboxPayable;
    this.clSave = clSave;
    this.constrainAttachments = constrainAttachments;
    this.constrainPayer = constrainPayer;
    this.constrainVisit = constrainVisit;
    this.downloadProgressButtonLayout = downloadProgressButtonLayout;
    this.editAssign = editAssign;
    this.editShiftLength = editShiftLength;
    this.editStartDate = editStartDate;
    this.hLoader = hLoader;
    this.layoutAssign = layoutAssign;
    this.layoutShiftLength = layoutShiftLength;
    this.layoutShiftStartTime = layoutShiftStartTime;
    this.layoutStartDate = layoutStartDate;
    this.recyclerviewTimes = recyclerviewTimes;
    this.rvAttachments = rvAttachments;
    this.scrimView = scrimView;
    this.scrollViewContainer = scrollViewContainer;
    this.tvAssignTo = tvAssignTo;
    this.tvAttachments = tvAttachments;
    this.tvNoAttachment = tvNoAttachment;
    this.tvPayer = tvPayer;
    this.tvShiftLength = tvShiftLength;
    this.tvShiftStartTime = tvShiftStartTime;
    this.tvViewDetail = tvViewDetail;
    this.tvVisitDate = tvVisitDate;
    this.tvVisitType = tvVisitType;
    this.view = view;
    this.visitNoteLayout = visitNoteLayout;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater cannot build
   * layout params for the root, so its layout_ width, height and margin attributes are dropped
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so that the new
    // root and not the parent comes back; the parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent throws
    // NullPointerException at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only after the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Checks ids in the fixed order below and stops at the first missing one, so the error names
   * only that id and later ids are not checked. For example, if both btn_save and tvPayer were
   * absent, the message names btn_save.
   */
  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.autoCompletePayer;
      // Returns null when no descendant of rootView has the id, and that null is what sends
      // control to the error below.
      Spinner autoCompletePayer = ViewBindings.findChildViewById(rootView, id);
      if (autoCompletePayer == null) {
        break missingId;
      }

      id = R.id.autoCompleteStartTime;
      MaterialAutoCompleteTextView autoCompleteStartTime = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteStartTime == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_attechment;
      // Included layouts are looked up as a plain View first, then handed to their own binding
      // class.
      View bottomSheetAttechment = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAttechment == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so the nested binding is built before any later
      // id here is checked.
      ItemAttachmentBottomsheetLayoutBinding bindingBottomSheetAttechment = ItemAttachmentBottomsheetLayoutBinding.bind(bottomSheetAttechment);

      id = R.id.btnAttachment;
      Button btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.btnMissedVisit;
      TextView btnMissedVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnMissedVisit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkbox_billable;
      MaterialCheckBox checkboxBillable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBillable == null) {
        break missingId;
      }

      id = R.id.checkboxOnCall;
      MaterialCheckBox checkboxOnCall = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnCall == null) {
        break missingId;
      }

      id = R.id.checkbox_payable;
      MaterialCheckBox checkboxPayable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPayable == null) {
        break missingId;
      }

      id = R.id.clSave;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.constrainAttachments;
      ConstraintLayout constrainAttachments = ViewBindings.findChildViewById(rootView, id);
      if (constrainAttachments == null) {
        break missingId;
      }

      id = R.id.constrainPayer;
      ConstraintLayout constrainPayer = ViewBindings.findChildViewById(rootView, id);
      if (constrainPayer == null) {
        break missingId;
      }

      id = R.id.constrainVisit;
      ConstraintLayout constrainVisit = ViewBindings.findChildViewById(rootView, id);
      if (constrainVisit == null) {
        break missingId;
      }

      id = R.id.downloadProgressButtonLayout;
      View downloadProgressButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressButtonLayout == null) {
        break missingId;
      }
      // Same pattern: looked up as a View, then wrapped in DownloadProgressButtonLayoutBinding.
      DownloadProgressButtonLayoutBinding bindingDownloadProgressButtonLayout = DownloadProgressButtonLayoutBinding.bind(downloadProgressButtonLayout);

      id = R.id.edit_assign;
      MaterialAutoCompleteTextView editAssign = ViewBindings.findChildViewById(rootView, id);
      if (editAssign == null) {
        break missingId;
      }

      id = R.id.edit_shift_length;
      MaterialAutoCompleteTextView editShiftLength = ViewBindings.findChildViewById(rootView, id);
      if (editShiftLength == null) {
        break missingId;
      }

      id = R.id.edit_start_date;
      TextInputEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The constructor receives bindingHLoader, not the raw View, so the field hLoader is the
      // binding.
      LayoutHospiceLoadingBinding bindingHLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.layout_assign;
      TextInputLayout layoutAssign = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssign == null) {
        break missingId;
      }

      id = R.id.layout_shift_length;
      TextInputLayout layoutShiftLength = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiftLength == null) {
        break missingId;
      }

      id = R.id.layout_shift_start_time;
      TextInputLayout layoutShiftStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiftStartTime == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      TextInputLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.recyclerview_times;
      RecyclerView recyclerviewTimes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTimes == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      // Only checked for presence; any View subclass with this id passes.
      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      ScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.tvAssignTo;
      TextView tvAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTo == null) {
        break missingId;
      }

      id = R.id.tvAttachments;
      TextView tvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachments == null) {
        break missingId;
      }

      id = R.id.tvNoAttachment;
      TextView tvNoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAttachment == null) {
        break missingId;
      }

      id = R.id.tvPayer;
      TextView tvPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPayer == null) {
        break missingId;
      }

      id = R.id.tvShiftLength;
      TextView tvShiftLength = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftLength == null) {
        break missingId;
      }

      id = R.id.tvShiftStartTime;
      TextView tvShiftStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftStartTime == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.tvVisitDate;
      TextView tvVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDate == null) {
        break missingId;
      }

      id = R.id.tvVisitType;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // Same as scrimView: any View with id view is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.visitNoteLayout;
      ConstraintLayout visitNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitNoteLayout == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a layout whose root is another class throws
      // ClassCastException here instead of the NullPointerException below, even though all child
      // lookups succeeded.
      return new FragmentTaskDetailBinding((CoordinatorLayout) rootView, autoCompletePayer,
          autoCompleteStartTime, bindingBottomSheetAttechment, btnAttachment, btnMissedVisit,
          btnSave, checkboxBillable, checkboxOnCall, checkboxPayable, clSave, constrainAttachments,
          constrainPayer, constrainVisit, bindingDownloadProgressButtonLayout, editAssign,
          editShiftLength, editStartDate, bindingHLoader, layoutAssign, layoutShiftLength,
          layoutShiftStartTime, layoutStartDate, recyclerviewTimes, rvAttachments, scrimView,
          scrollViewContainer, tvAssignTo, tvAttachments, tvNoAttachment, tvPayer, tvShiftLength,
          tvShiftStartTime, tvViewDetail, tvVisitDate, tvVisitType, view, visitNoteLayout);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry, so a missing btn_save ends the message with id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding exists on this path; the exception is the only outcome.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
