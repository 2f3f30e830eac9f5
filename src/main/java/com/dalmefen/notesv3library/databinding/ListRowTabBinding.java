/*
 * Binds a tab row: a ConstraintLayout root containing a divider view and a text label. Inflate
 * routes through bind, and bind either returns an instance with both children found or throws
 * naming the first id it could not find. Unlike the other row bindings, the root is exposed only
 * through getRoot, not through a second field.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final TextView tabLabel;

  private ListRowTabBinding(@NonNull ConstraintLayout rootView, @NonNull View componentDivider,
      @NonNull TextView tabLabel) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the row itself; attaching, if requested, is
    // done by the addView call that follows.
    View root = inflater.inflate(R.layout.list_row_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The divider is kept as a plain View, so any view type under this id satisfies the lookup.
      id = R.id.componentDivider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.tabLabel;
      TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      // Only the cast checks the root's type; a non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new ListRowTabBinding((ConstraintLayout) rootView, componentDivider, tabLabel);
    }
    // Only reached when a lookup returned null; the resource name of that id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
