/*
 * Binds a conversation-list row from R.layout.list_row_messages. bind checks seven child views in
 * field order and, once all are present, wraps them with the RelativeLayout root. The layout has a
 * second RelativeLayout, messageLayout, below the root, and bind exposes it as a field too.
 * Callers read each view from its public final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageDateTimeText;

  /**
   * Typed as RelativeLayout so callers can use its layout params and API without casting.
   */
  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageUnreadCountText;

  /**
   * The row has both an ImageView and a TextView for the user icon; each is bound separately, and
   * both must exist.
   */
  @NonNull
  public final ImageView userIconImage;

  @NonNull
  public final TextView userIconText;

  @NonNull
  public final TextView userNameText;

  private ListRowMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageDateTimeText, @NonNull RelativeLayout messageLayout,
      @NonNull TextView messageText, @NonNull TextView messageUnreadCountText,
      @NonNull ImageView userIconImage, @NonNull TextView userIconText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.messageDateTimeText = messageDateTimeText;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.messageUnreadCountText = messageUnreadCountText;
    this.userIconImage = userIconImage;
    this.userIconText = userIconText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_row_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared. Example: if messageText is missing, id
    // holds R.id.messageText at the break, and messageUnreadCountText and the user views are never
    // looked up.
    missingId: {
      id = R.id.messageDateTimeText;
      TextView messageDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTimeText == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      // The generic result is cast to RelativeLayout on assignment, so a view with this id of
      // another type throws ClassCastException rather than breaking out.
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageUnreadCountText;
      TextView messageUnreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (messageUnreadCountText == null) {
        break missingId;
      }

      id = R.id.userIconImage;
      ImageView userIconImage = ViewBindings.findChildViewById(rootView, id);
      if (userIconImage == null) {
        break missingId;
      }

      id = R.id.userIconText;
      TextView userIconText = ViewBindings.findChildViewById(rootView, id);
      if (userIconText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new ListRowMessagesBinding((RelativeLayout) rootView, messageDateTimeText,
          messageLayout, messageText, messageUnreadCountText, userIconImage, userIconText,
          userNameText);
    }
    // The message carries the full resource name of whichever of the seven ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
