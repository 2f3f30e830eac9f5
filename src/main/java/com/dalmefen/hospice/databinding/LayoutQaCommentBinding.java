/*
 * Gives typed access to the QA comment layout: the comment text, the name, the time, and the
 * comment container. inflate always inflates unattached, optionally adds the root to the parent,
 * and calls bind. bind resolves the three TextViews in order and throws, naming the first missing
 * id. The container needs no lookup because it is the root view itself.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutQaCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView qaCommentTextView;

  @NonNull
  public final TextView qaNameTextView;

  @NonNull
  public final TextView timeTextView;

  private LayoutQaCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commentLayout, @NonNull TextView qaCommentTextView, @NonNull TextView qaNameTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.qaCommentTextView = qaCommentTextView;
    this.qaNameTextView = qaNameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating attached would return the parent. Unattached inflation keeps root as the layout
    // root, added below when requested.
    View root = inflater.inflate(R.layout.layout_qa_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing TextView.
    missingId: {
      // commentLayout is the root view itself, not a child found by id, so it can never be
      // missing. It refers to the same object that getRoot returns.
      LinearLayout commentLayout = (LinearLayout) rootView;

      id = R.id.qaCommentTextView;
      TextView qaCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (qaCommentTextView == null) {
        break missingId;
      }

      id = R.id.qaNameTextView;
      TextView qaNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (qaNameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // All three text views exist. The root is cast to LinearLayout twice, as the root and as
      // commentLayout.
      return new LayoutQaCommentBinding((LinearLayout) rootView, commentLayout, qaCommentTextView, qaNameTextView, timeTextView);
    }
    // getResourceName turns the failed id into "package:id/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
