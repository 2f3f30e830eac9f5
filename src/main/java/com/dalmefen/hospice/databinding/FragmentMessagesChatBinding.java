/*
 * Binds the message-list layout, rooted in a ConstraintLayout, to typed fields. The inflate
 * overloads produce the root and pass it to bind. bind looks up each required child by id, wraps
 * the included offline indicator in its own binding class, and constructs the object. A missing
 * child ends in a NullPointerException naming its id. Here the swipe-to-refresh container is a
 * child found by id, not the root.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentMessagesChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout messageChatSwipeToRefresh;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final TextView noConversationsFoundText;

  /**
   * Binding of the included offline indicator layout; its views are reached through that object's
   * fields rather than from this class.
   */
  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  private FragmentMessagesChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout messageChatSwipeToRefresh,
      @NonNull RecyclerView messagesRecyclerView, @NonNull TextView noConversationsFoundText,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout) {
    this.rootView = rootView;
    this.messageChatSwipeToRefresh = messageChatSwipeToRefresh;
    this.messagesRecyclerView = messagesRecyclerView;
    this.noConversationsFoundText = noConversationsFoundText;
    this.offlineLayout = offlineLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only and is never attached by the inflater; the addView step
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messages_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when the refresh container is missing its id is reported even if the
      // list and text are absent too.
      id = R.id.messageChatSwipeToRefresh;
      SwipeRefreshLayout messageChatSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (messageChatSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.messagesRecyclerView;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.noConversationsFoundText;
      TextView noConversationsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsFoundText == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      // Runs last, so the included layout's own bind only receives a view once every earlier id of
      // this layout has been found.
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      return new FragmentMessagesChatBinding((ConstraintLayout) rootView,
          messageChatSwipeToRefresh, messagesRecyclerView, noConversationsFoundText,
          binding_offlineLayout);
    }
    // Reached only by a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
