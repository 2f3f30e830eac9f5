/*
 * Binds the views of the layout_user_non_task_activities layout to typed fields. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up each required child by
 * id and either returns a binding holding the root and the five children or throws. The
 * constructor is private and only bind calls it, so every binding holds all five views.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutUserNonTaskActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activitiesType;

  @NonNull
  public final ImageView activityDownloadIcon;

  @NonNull
  public final TextView activityStatus;

  @NonNull
  public final ProgressBar cloudProgress;

  @NonNull
  public final TextView name;

  private LayoutUserNonTaskActivitiesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activitiesType, @NonNull ImageView activityDownloadIcon, @NonNull TextView activityStatus, @NonNull ProgressBar cloudProgress, @NonNull TextView name) {
    this.rootView = rootView;
    this.activitiesType = activitiesType;
    this.activityDownloadIcon = activityDownloadIcon;
    this.activityStatus = activityStatus;
    this.cloudProgress = cloudProgress;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserNonTaskActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserNonTaskActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left false here and done by addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_user_non_task_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserNonTaskActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id on the
    // first child not found, in the order checked here.
    missingId: {
      id = R.id.activitiesType;
      TextView activitiesType = ViewBindings.findChildViewById(rootView, id);
      if (activitiesType == null) {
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

      id = R.id.cloudProgress;
      ProgressBar cloudProgress = ViewBindings.findChildViewById(rootView, id);
      if (cloudProgress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutUserNonTaskActivitiesBinding((ConstraintLayout) rootView, activitiesType, activityDownloadIcon, activityStatus, cloudProgress, name);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
