/*
 * Binds the views of the dialog_more_options layout: a ConstraintLayout holding a title and four
 * groups (completed, past due, QA returned, scheduled), each made of a RelativeLayout, an icon and
 * two text views. Callers either inflate the layout through one of the two inflate overloads or
 * hand an already inflated view to bind. Both routes end in bind, which looks up all seventeen
 * child views and only then calls the private constructor. The resulting object holds those
 * references, so callers reach the views without repeated lookups, and getRoot gives the view to
 * show.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Every field is final and set once by the private constructor, and the only caller of that
 * constructor is bind, which checks each child for null first, so no view field is ever null.
 */
public final class DialogMoreOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which declares the narrower ConstraintLayout type
   * instead of the plain View of the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final RelativeLayout completedLayout;

  @NonNull
  public final TextView completedTitle;

  @NonNull
  public final TextView completedVisits;

  @NonNull
  public final ImageView pastDueIcon;

  @NonNull
  public final RelativeLayout pastDueLayout;

  @NonNull
  public final TextView pastDueTitle;

  @NonNull
  public final TextView pastDueVisits;

  @NonNull
  public final ImageView qaReturnedIcon;

  @NonNull
  public final RelativeLayout qaReturnedLayout;

  @NonNull
  public final TextView qaReturnedTitle;

  @NonNull
  public final TextView qaReturnedVisits;

  @NonNull
  public final ImageView scheduledIcon;

  @NonNull
  public final RelativeLayout scheduledLayout;

  @NonNull
  public final TextView scheduledTitle;

  @NonNull
  public final TextView scheduledVisits;

  @NonNull
  public final TextView title;

  private DialogMoreOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completedIcon, @NonNull RelativeLayout completedLayout,
      @NonNull TextView completedTitle, @NonNull TextView completedVisits,
      @NonNull ImageView pastDueIcon, @NonNull RelativeLayout pastDueLayout,
      @NonNull TextView pastDueTitle, @NonNull TextView pastDueVisits,
      @NonNull ImageView qaReturnedIcon, @NonNull RelativeLayout qaReturnedLayout,
      @NonNull TextView qaReturnedTitle, @NonNull TextView qaReturnedVisits,
      @NonNull ImageView scheduledIcon, @NonNull RelativeLayout scheduledLayout,
      @NonNull TextView scheduledTitle, @NonNull TextView scheduledVisits,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.completedIcon = completedIcon;
    this.completedLayout = completedLayout;
    this.completedTitle = completedTitle;
    this.completedVisits = completedVisits;
    this.pastDueIcon = pastDueIcon;
    this.pastDueLayout = pastDueLayout;
    this.pastDueTitle = pastDueTitle;
    this.pastDueVisits = pastDueVisits;
    this.qaReturnedIcon = qaReturnedIcon;
    this.qaReturnedLayout = qaReturnedLayout;
    this.qaReturnedTitle = qaReturnedTitle;
    this.qaReturnedVisits = qaReturnedVisits;
    this.scheduledIcon = scheduledIcon;
    this.scheduledLayout = scheduledLayout;
    this.scheduledTitle = scheduledTitle;
    this.scheduledVisits = scheduledVisits;
    this.title = title;
  }

  /**
   * Returns the very view given to bind, not a copy, and a view can have only one parent, so it
   * can be shown in one place at a time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater generates no layout params
    // for the root from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, because the parent is used
    // only to build layout params and the view is added by hand afterward. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing child view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogMoreOptionsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the lookup that
    // failed.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the first missing view
    // is reported. For example, if completedIcon is found but completedLayout is not, id equals
    // R.id.completedLayout at the break, and the message names completedLayout even if later views
    // are missing too.
    missingId: {
      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.completedLayout;
      RelativeLayout completedLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedLayout == null) {
        break missingId;
      }

      id = R.id.completedTitle;
      TextView completedTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedTitle == null) {
        break missingId;
      }

      id = R.id.completedVisits;
      TextView completedVisits = ViewBindings.findChildViewById(rootView, id);
      if (completedVisits == null) {
        break missingId;
      }

      id = R.id.pastDueIcon;
      ImageView pastDueIcon = ViewBindings.findChildViewById(rootView, id);
      if (pastDueIcon == null) {
        break missingId;
      }

      id = R.id.pastDueLayout;
      RelativeLayout pastDueLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastDueLayout == null) {
        break missingId;
      }

      id = R.id.pastDueTitle;
      TextView pastDueTitle = ViewBindings.findChildViewById(rootView, id);
      if (pastDueTitle == null) {
        break missingId;
      }

      id = R.id.pastDueVisits;
      TextView pastDueVisits = ViewBindings.findChildViewById(rootView, id);
      if (pastDueVisits == null) {
        break missingId;
      }

      id = R.id.qaReturnedIcon;
      ImageView qaReturnedIcon = ViewBindings.findChildViewById(rootView, id);
      if (qaReturnedIcon == null) {
        break missingId;
      }

      id = R.id.qaReturnedLayout;
      RelativeLayout qaReturnedLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaReturnedLayout == null) {
        break missingId;
      }

      id = R.id.qaReturnedTitle;
      TextView qaReturnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (qaReturnedTitle == null) {
        break missingId;
      }

      id = R.id.qaReturnedVisits;
      TextView qaReturnedVisits = ViewBindings.findChildViewById(rootView, id);
      if (qaReturnedVisits == null) {
        break missingId;
      }

      id = R.id.scheduledIcon;
      ImageView scheduledIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduledIcon == null) {
        break missingId;
      }

      id = R.id.scheduledLayout;
      RelativeLayout scheduledLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledLayout == null) {
        break missingId;
      }

      id = R.id.scheduledTitle;
      TextView scheduledTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTitle == null) {
        break missingId;
      }

      id = R.id.scheduledVisits;
      TextView scheduledVisits = ViewBindings.findChildViewById(rootView, id);
      if (scheduledVisits == null) {
        break missingId;
      }

      // This is the last lookup, and once it succeeds all seventeen references are non-null and
      // the constructor can be called.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after every child has been found.
      return new DialogMoreOptionsBinding((ConstraintLayout) rootView, completedIcon,
          completedLayout, completedTitle, completedVisits, pastDueIcon, pastDueLayout,
          pastDueTitle, pastDueVisits, qaReturnedIcon, qaReturnedLayout, qaReturnedTitle,
          qaReturnedVisits, scheduledIcon, scheduledLayout, scheduledTitle, scheduledVisits,
          title);
    }
    // Reached only by breaking out of missingId. The name comes in package:type/entry form, for
    // example "Missing required view with ID: com.dalmefen.hospice:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
