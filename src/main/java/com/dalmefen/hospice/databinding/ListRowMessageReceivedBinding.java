/*
 * Binds a received-message row built from R.layout.list_row_message_received. bind first finds the
 * included importantLayout view and wraps it in its own LayoutImportantMessageBinding. It then
 * finds the body and username TextViews. The nested binding is stored in place of the raw view, so
 * callers reach the included layout's views through importantLayout.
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

public final class ListRowMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View, built from the child found under R.id.importantLayout.
   */
  @NonNull
  public final LayoutImportantMessageBinding importantLayout;

  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textUsername;

  private ListRowMessageReceivedBinding(@NonNull ConstraintLayout rootView,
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
  public static ListRowMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the row is attached below if asked, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.list_row_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMessageReceivedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.importantLayout;
      // Fetched as a plain View because only the nested bind needs its concrete type.
      View importantLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises surfaces before a missing
      // body or username could be reported.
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

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ListRowMessageReceivedBinding((ConstraintLayout) rootView,
          binding_importantLayout, textMessageBody, textUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
