/*
 * Binds a sent-message row from R.layout.list_row_message_sent. It uses the same ids and nested
 * binding as the received row: the included importantLayout is bound first through
 * LayoutImportantMessageBinding, then textMessageBody and textUsername are found. All three
 * results are kept with the ConstraintLayout root.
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

public final class ListRowMessageSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout as its own binding, so its inner views are reached through this
   * field instead of by separate lookups.
   */
  @NonNull
  public final LayoutImportantMessageBinding importantLayout;

  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textUsername;

  private ListRowMessageSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutImportantMessageBinding importantLayout, @NonNull TextView textMessageBody,
      @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.importantLayout = importantLayout;
    this.textMessageBody = textMessageBody;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the row root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_row_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMessageSentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.importantLayout;
      // If this id is absent, the break leaves id at R.id.importantLayout and the nested bind is
      // never attempted.
      View importantLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantLayout == null) {
        break missingId;
      }
      // The nested bind gets only the included view, so its lookups search under that subtree
      // rather than the whole row.
      LayoutImportantMessageBinding binding_importantLayout = LayoutImportantMessageBinding.bind(importantLayout);

      id = R.id.textMessageBody;
      TextView textMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (textMessageBody == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast runs only after all three children are found.
      return new ListRowMessageSentBinding((ConstraintLayout) rootView, binding_importantLayout,
          textMessageBody, textUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
