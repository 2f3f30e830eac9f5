/*
 * Binds the complete_note layout to 21 typed view references plus its ConstraintLayout root, one
 * of which is a nested LayoutHospiceLoadingBinding for an included loading layout. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind; both
 * routes end in bind, which looks up every view by ID and only then calls the private constructor.
 * An instance therefore either has every field set or is never created, because the first absent
 * view makes bind throw instead of returning. Fields are final and public, so callers read the
 * views directly and nothing is reassigned after construction.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class CompleteNoteBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot with its
   * ConstraintLayout type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calenderIcon;

  @NonNull
  public final ImageView clearDate;

  @NonNull
  public final ImageView clearTime;

  @NonNull
  public final TextView clinicianName;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final Button completeNote;

  @NonNull
  public final LinearLayout dateInputLayout;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * Holds the binding of the included loading layout rather than a raw view, so that layout's own
   * children are reached through this nested object.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView pickDate;

  @NonNull
  public final Button saveExit;

  @NonNull
  public final LinearLayout saveExitComplete;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView selectedTime;

  @NonNull
  public final TextView signatureDateTimeHint;

  @NonNull
  public final LinearLayout timeInputLayout;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout visitDetailsLayout;

  @NonNull
  public final TextView visitType;

  /**
   * Private, so bind is the only way to build one; many parameters share the TextView, ImageView
   * or LinearLayout types, so the argument order in bind must match this list exactly or fields
   * would be wired to the wrong views with no compile error.
   */
  private CompleteNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView calenderIcon,
      @NonNull ImageView clearDate, @NonNull ImageView clearTime, @NonNull TextView clinicianName,
      @NonNull ImageView clockIcon, @NonNull Button completeNote,
      @NonNull LinearLayout dateInputLayout, @NonNull LinearLayout dateLayout,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView patientName,
      @NonNull TextView pickDate, @NonNull Button saveExit,
      @NonNull LinearLayout saveExitComplete, @NonNull TextView selectedDate,
      @NonNull TextView selectedTime, @NonNull TextView signatureDateTimeHint,
      @NonNull LinearLayout timeInputLayout, @NonNull TextView timeLabel,
      @NonNull LinearLayout timeLayout, @NonNull LinearLayout visitDetailsLayout,
      @NonNull TextView visitType) {
    this.rootView = rootView;
    this.calenderIcon = calenderIcon;
    this.clearDate = clearDate;
    this.clearTime = clearTime;
    this.clinicianName = clinicianName;
    this.clockIcon = clockIcon;
    this.completeNote = completeNote;
    this.dateInputLayout = dateInputLayout;
    this.dateLayout = dateLayout;
    this.hLoader = hLoader;
    this.patientName = patientName;
    this.pickDate = pickDate;
    this.saveExit = saveExit;
    this.saveExitComplete = saveExitComplete;
    this.selectedDate = selectedDate;
    this.selectedTime = selectedTime;
    this.signatureDateTimeHint = signatureDateTimeHint;
    this.timeInputLayout = timeInputLayout;
    this.timeLabel = timeLabel;
    this.timeLayout = timeLayout;
    this.visitDetailsLayout = visitDetailsLayout;
    this.visitType = visitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added
    // below, and a null parent at that point fails with NullPointerException.
    View root = inflater.inflate(R.layout.complete_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each successful lookup falls through to the next; the first null breaks out of this block,
    // skipping the constructor and landing on the throw below, so the checks run strictly in the
    // order written and only the first absent view is reported.
    missingId: {
      id = R.id.calender_icon;
      // The lookup searches the root's children and their descendants, not the root itself, taking
      // the first match in child order if two views share an ID; the result is generic, so a view
      // with this ID that is not an ImageView throws ClassCastException here instead of taking the
      // missing-view path.
      ImageView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.clear_date;
      ImageView clearDate = ViewBindings.findChildViewById(rootView, id);
      if (clearDate == null) {
        break missingId;
      }

      id = R.id.clear_time;
      ImageView clearTime = ViewBindings.findChildViewById(rootView, id);
      if (clearTime == null) {
        break missingId;
      }

      id = R.id.clinician_name;
      TextView clinicianName = ViewBindings.findChildViewById(rootView, id);
      if (clinicianName == null) {
        break missingId;
      }

      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.complete_note;
      Button completeNote = ViewBindings.findChildViewById(rootView, id);
      if (completeNote == null) {
        break missingId;
      }

      id = R.id.date_input_layout;
      LinearLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Fetched as a plain View because it is only passed on to the nested binding's bind, which
      // resolves the included layout's own children.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.pick_date;
      TextView pickDate = ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.save_exit;
      Button saveExit = ViewBindings.findChildViewById(rootView, id);
      if (saveExit == null) {
        break missingId;
      }

      id = R.id.save_exit_complete;
      LinearLayout saveExitComplete = ViewBindings.findChildViewById(rootView, id);
      if (saveExitComplete == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.selected_time;
      TextView selectedTime = ViewBindings.findChildViewById(rootView, id);
      if (selectedTime == null) {
        break missingId;
      }

      id = R.id.signature_date_time_hint;
      TextView signatureDateTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (signatureDateTimeHint == null) {
        break missingId;
      }

      id = R.id.time_input_layout;
      LinearLayout timeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInputLayout == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.visit_details_layout;
      LinearLayout visitDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitDetailsLayout == null) {
        break missingId;
      }

      id = R.id.visit_type;
      TextView visitType = ViewBindings.findChildViewById(rootView, id);
      if (visitType == null) {
        break missingId;
      }

      // The root cast is checked only after all 21 lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child exists.
      return new CompleteNoteBinding((ConstraintLayout) rootView, calenderIcon, clearDate,
          clearTime, clinicianName, clockIcon, completeNote, dateInputLayout, dateLayout,
          binding_hLoader, patientName, pickDate, saveExit, saveExitComplete, selectedDate,
          selectedTime, signatureDateTimeHint, timeInputLayout, timeLabel, timeLayout,
          visitDetailsLayout, visitType);
    }
    // Example: if calender_icon is found but clear_date is not, id is R.id.clear_date here, and
    // getResourceName returns its full package:type/entry name, so the message ends in
    // id/clear_date.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance ever reaches the caller; a missing view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
