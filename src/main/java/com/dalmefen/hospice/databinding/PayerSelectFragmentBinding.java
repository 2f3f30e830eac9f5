/*
 * Binds a payer_select_fragment view tree to its ConstraintLayout root and the single
 * ExpandableListView it must contain. inflate builds the tree from the layout and passes it to
 * bind, which throws with that id's resource name if the list view is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class PayerSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child field, so a missing payerExpandableListView is the only case in which bind
   * reaches the missing-id path.
   */
  @NonNull
  public final ExpandableListView payerExpandableListView;

  private PayerSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView payerExpandableListView) {
    this.rootView = rootView;
    this.payerExpandableListView = payerExpandableListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayerSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree that the caller must add to a container before the root's layout size
    // attributes apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayerSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is added once, by the addView below, while parent can still
    // shape layout parameters.
    View root = inflater.inflate(R.layout.payer_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the error message can only ever name payerExpandableListView.
   */
  @NonNull
  public static PayerSelectFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.payerExpandableListView;
      ExpandableListView payerExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (payerExpandableListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; this runs only
      // after the list view was found.
      return new PayerSelectFragmentBinding((ConstraintLayout) rootView, payerExpandableListView);
    }
    // id here is always the payerExpandableListView id, since it is the only assignment before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
