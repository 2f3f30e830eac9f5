/*
 * Binds the list_row_link layout: a ConstraintLayout root, exposed also as layout_2, and a
 * linkTextView child. The inflate overloads funnel into bind, which checks for the one required
 * child and then builds the binding.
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

public final class ListRowLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child; bind assigns the same cast root to both this
   * field and rootView.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView linkTextView;

  private ListRowLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull TextView linkTextView) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.linkTextView = linkTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowLinkBinding bind(@NonNull View rootView) {
    // This cast runs first, so a root of another type fails with ClassCastException before the
    // child is searched for.
    ConstraintLayout layout_2 = (ConstraintLayout) rootView;

    int id = R.id.linkTextView;
    TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
    // A missing linkTextView yields a NullPointerException whose message holds its resource name,
    // package:id/linkTextView.
    if (linkTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ListRowLinkBinding((ConstraintLayout) rootView, layout_2, linkTextView);
  }
}
