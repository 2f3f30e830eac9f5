/*
 * Binds a list_row_visit view tree to a ConstraintLayout root and twelve typed child fields
 * covering the row's labels, a button, an image, a progress bar, a guideline and a plain view.
 * inflate builds the tree from that layout, optionally adds it to a parent, and passes it to bind.
 * bind looks up each child by id in declaration order and returns a populated instance only when
 * none is missing; otherwise it throws with the missing id's resource name. The fields are final,
 * so one instance always refers to the same widgets.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowVisitBinding implements ViewBinding {
  /**
   * Private so the root is exposed only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final Button btnMissedVisit;

  @NonNull
  public final ImageView cloud;

  @NonNull
  public final ProgressBar cloudProgress;

  /**
   * A ConstraintLayout Guideline, which is not drawn and serves as an anchor that sibling views
   * can constrain to.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView patientContactName;

  @NonNull
  public final TextView shiftLength;

  @NonNull
  public final TextView shiftStartTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvMissedVisitPill;

  /**
   * Declared as plain View, so the layout may use any widget type under this id without breaking
   * the assignment in bind.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final TextView visitType;

  /**
   * Only bind calls this, after each of the twelve lookups has come back non-null.
   */
  private ListRowVisitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull Button btnMissedVisit, @NonNull ImageView cloud, @NonNull ProgressBar cloudProgress,
      @NonNull Guideline guideLine, @NonNull TextView patientContactName,
      @NonNull TextView shiftLength, @NonNull TextView shiftStartTime, @NonNull TextView status,
      @NonNull TextView tvMissedVisitPill, @NonNull View view2, @NonNull TextView visitType) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnMissedVisit = btnMissedVisit;
    this.cloud = cloud;
    this.cloudProgress = cloudProgress;
    this.guideLine = guideLine;
    this.patientContactName = patientContactName;
    this.shiftLength = shiftLength;
    this.shiftStartTime = shiftStartTime;
    this.status = status;
    this.tvMissedVisitPill = tvMissedVisitPill;
    this.view2 = view2;
    this.visitType = visitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it without
   * a check.
   */
  @NonNull
  public static ListRowVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps a single path into bind for both cases
    // and avoids the inflater returning the parent instead of the row.
    View root = inflater.inflate(R.layout.list_row_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failing lookup leaves the row already added to parent.
    return bind(root);
  }

  /**
   * For example, if cloud_progress is absent, badge, btnMissedVisit and cloud are found, the
   * fourth lookup breaks, and the message names cloud_progress.
   */
  @NonNull
  public static ListRowVisitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btnMissedVisit;
      Button btnMissedVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnMissedVisit == null) {
        break missingId;
      }

      id = R.id.cloud;
      ImageView cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.cloud_progress;
      ProgressBar cloudProgress = ViewBindings.findChildViewById(rootView, id);
      if (cloudProgress == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.patientContactName;
      TextView patientContactName = ViewBindings.findChildViewById(rootView, id);
      if (patientContactName == null) {
        break missingId;
      }

      id = R.id.shiftLength;
      TextView shiftLength = ViewBindings.findChildViewById(rootView, id);
      if (shiftLength == null) {
        break missingId;
      }

      id = R.id.shiftStartTime;
      TextView shiftStartTime = ViewBindings.findChildViewById(rootView, id);
      if (shiftStartTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvMissedVisitPill;
      TextView tvMissedVisitPill = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedVisitPill == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.visitType;
      TextView visitType = ViewBindings.findChildViewById(rootView, id);
      if (visitType == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds; a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-id error.
      return new ListRowVisitBinding((ConstraintLayout) rootView, badge, btnMissedVisit, cloud,
          cloudProgress, guideLine, patientContactName, shiftLength, shiftStartTime, status,
          tvMissedVisitPill, view2, visitType);
    }
    // id holds the value set just before the failing lookup, because each break skips all later
    // assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
