/*
 * Binds the views of the layout_user_task_activities layout to typed fields: eight required
 * children under a ConstraintLayout root, among them a missed-visit button and a missed-visit
 * pill. inflate builds the tree from that layout and passes its root to bind. bind finds each
 * child by id in a fixed order and either builds the binding or throws on the first one not found.
 * Because only bind calls the private constructor, every binding holds all eight views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutUserTaskActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activitiesType;

  @NonNull
  public final TextView activityClientName;

  @NonNull
  public final TextView activityContent;

  @NonNull
  public final ImageView activityDownloadIcon;

  @NonNull
  public final TextView activityStatus;

  @NonNull
  public final Button btnMissedVisit;

  @NonNull
  public final ProgressBar cloudProgress;

  @NonNull
  public final TextView tvMissedVisitPill;

  private LayoutUserTaskActivitiesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activitiesType, @NonNull TextView activityClientName, @NonNull TextView activityContent, @NonNull ImageView activityDownloadIcon, @NonNull TextView activityStatus, @NonNull Button btnMissedVisit, @NonNull ProgressBar cloudProgress, @NonNull TextView tvMissedVisitPill) {
    this.rootView = rootView;
    this.activitiesType = activitiesType;
    this.activityClientName = activityClientName;
    this.activityContent = activityContent;
    this.activityDownloadIcon = activityDownloadIcon;
    this.activityStatus = activityStatus;
    this.btnMissedVisit = btnMissedVisit;
    this.cloudProgress = cloudProgress;
    this.tvMissedVisitPill = tvMissedVisitPill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserTaskActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserTaskActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. addView then attaches it only when asked, and the layout's
    // own root is returned either way.
    View root = inflater.inflate(R.layout.layout_user_task_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserTaskActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the missing view. If both
    // activityContent and cloudProgress were missing, only activityContent would be reported,
    // because the search stops at the first miss.
    missingId: {
      id = R.id.activitiesType;
      TextView activitiesType = ViewBindings.findChildViewById(rootView, id);
      if (activitiesType == null) {
        break missingId;
      }

      id = R.id.activityClientName;
      TextView activityClientName = ViewBindings.findChildViewById(rootView, id);
      if (activityClientName == null) {
        break missingId;
      }

      id = R.id.activityContent;
      TextView activityContent = ViewBindings.findChildViewById(rootView, id);
      if (activityContent == null) {
        break missingId;
      }

      id = R.id.activityDownloadIcon;
      ImageView activityDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadIcon == null) {
        break missingId;
      }

      id = R.id.activityStatus;
      TextView activityStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityStatus == null) {
        break missingId;
      }

      id = R.id.btnMissedVisit;
      Button btnMissedVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnMissedVisit == null) {
        break missingId;
      }

      id = R.id.cloudProgress;
      ProgressBar cloudProgress = ViewBindings.findChildViewById(rootView, id);
      if (cloudProgress == null) {
        break missingId;
      }

      id = R.id.tvMissedVisitPill;
      TextView tvMissedVisitPill = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedVisitPill == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException rather than the NullPointerException below.
      return new LayoutUserTaskActivitiesBinding((ConstraintLayout) rootView, activitiesType, activityClientName, activityContent, activityDownloadIcon, activityStatus, btnMissedVisit, cloudProgress, tvMissedVisitPill);
    }
    // The full resource name of the missing id goes into the message, so it names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
