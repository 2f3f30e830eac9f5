/*
 * Binds an order_set_menu_option view tree to its ConstraintLayout root, which is also exposed a
 * second time as bottomSheet, and to three children found by id: delete, edit and spacer. inflate
 * builds the tree from the layout and hands it to bind, or callers pass an existing tree to bind
 * directly. bind throws with the first missing id's resource name if any child is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class OrderSetMenuOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns it by casting the root itself, not through an id
   * lookup, so no missing-id error can concern it.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final View spacer;

  /**
   * Receives rootView and bottomSheet as the same reference, so the two fields always stay in
   * sync.
   */
  private OrderSetMenuOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView delete, @NonNull TextView edit,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.delete = delete;
    this.edit = edit;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSetMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSetMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_set_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSetMenuOptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-id path can run.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only when delete, edit and spacer were all found; the second cast repeats the one
      // already done for bottomSheet.
      return new OrderSetMenuOptionBinding((ConstraintLayout) rootView, bottomSheet, delete, edit,
          spacer);
    }
    // id is the value set just before the lookup that broke, e.g. the spacer id when only spacer
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
