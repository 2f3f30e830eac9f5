/*
 * Binds the list_row_task layout: a ConstraintLayout root holding one required TextView, taskName.
 * inflate inflates the layout and calls bind. With a single child, bind checks that one lookup
 * with a plain if and no labeled block, throwing if it is absent.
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

public final class ListRowTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taskName;

  private ListRowTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row itself is returned; it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTaskBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the same value serves both the lookup and the error message.
    int id = R.id.taskName;
    TextView taskName = ViewBindings.findChildViewById(rootView, id);
    if (taskName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ConstraintLayout.
    return new ListRowTaskBinding((ConstraintLayout) rootView, taskName);
  }
}
