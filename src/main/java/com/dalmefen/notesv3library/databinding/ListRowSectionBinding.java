/*
 * Binds list_row_section: a divider view, an arrow image, a section label, and a badge image with
 * its label, all under a root ConstraintLayout. The inflate methods inflate the layout and pass it
 * to bind. bind performs five lookups in field order and stops at the first one that returns null.
 * The constructor is reached only when all five views exist. getRoot is the only way to the root,
 * since no field aliases it.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying the componentDivider id satisfies the
   * lookup.
   */
  @NonNull
  public final View componentDivider;

  @NonNull
  public final ImageView expandableArrow;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final ImageView viewStyleBadge;

  @NonNull
  public final TextView viewStyleLabel;

  private ListRowSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View componentDivider, @NonNull ImageView expandableArrow,
      @NonNull TextView sectionLabel, @NonNull ImageView viewStyleBadge,
      @NonNull TextView viewStyleLabel) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.expandableArrow = expandableArrow;
    this.sectionLabel = sectionLabel;
    this.viewStyleBadge = viewStyleBadge;
    this.viewStyleLabel = viewStyleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached; when attachToParent is true it is added to parent, which
   * must then be non-null.
   */
  @NonNull
  public static ListRowSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every field here is a child lookup, so each of the five steps can end the block and leave
    // its own id for the message.
    missingId: {
      id = R.id.componentDivider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.expandableArrow;
      ImageView expandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandableArrow == null) {
        break missingId;
      }

      id = R.id.sectionLabel;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.viewStyleBadge;
      ImageView viewStyleBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStyleBadge == null) {
        break missingId;
      }

      id = R.id.viewStyleLabel;
      TextView viewStyleLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewStyleLabel == null) {
        break missingId;
      }

      // The cast runs after the lookups. A root that is not a ConstraintLayout fails here with
      // ClassCastException even when all children are present.
      return new ListRowSectionBinding((ConstraintLayout) rootView, componentDivider,
          expandableArrow, sectionLabel, viewStyleBadge, viewStyleLabel);
    }
    // The resource name turns the numeric id into a readable one, such as a message ending in
    // id/viewStyleBadge when only the badge is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
