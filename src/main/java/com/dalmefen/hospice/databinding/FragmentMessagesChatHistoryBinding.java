/*
 * Holds typed references to the children of one inflated layout: a CoordinatorLayout root
 * containing a RecyclerView, an AutoCompleteTextView, three ImageViews, two container layouts, a
 * Toolbar, and three included sub-layouts held as their own bindings. Callers either inflate the
 * layout through one of the two inflate overloads or wrap an already inflated view with bind. Both
 * paths end in bind, which looks up each child by id in a fixed order. If a child is missing, bind
 * stops at it and throws a NullPointerException that names it. Once built, an instance's fields
 * never change.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentMessagesChatHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is exposed only through getRoot, which returns it as a
   * CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field holds a binding for an included sub-layout, not a view. Call its getRoot for the
   * included view. Its children were already resolved when this binding was built.
   */
  @NonNull
  public final ItemAttachmentBottomsheetLayoutBinding attachmentBottomSheet;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextField;

  @NonNull
  public final RelativeLayout chatBoxLayout;

  /**
   * Also a nested binding, like attachmentBottomSheet and offLineLayout, so its own children are
   * reached through its fields.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final ImageView messageAttachmentIcon;

  @NonNull
  public final ConstraintLayout messageChatLayout;

  @NonNull
  public final RecyclerView messageChatRecyclerView;

  @NonNull
  public final ImageView messageSendIcon;

  @NonNull
  public final LayoutOfflineIndicatorBinding offLineLayout;

  @NonNull
  public final ImageView priorityMessageIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind. bind has already checked every
   * argument for null and typed it before calling here.
   */
  private FragmentMessagesChatHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemAttachmentBottomsheetLayoutBinding attachmentBottomSheet,
      @NonNull AutoCompleteTextView autoCompleteTextField,
      @NonNull RelativeLayout chatBoxLayout, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull ImageView messageAttachmentIcon, @NonNull ConstraintLayout messageChatLayout,
      @NonNull RecyclerView messageChatRecyclerView, @NonNull ImageView messageSendIcon,
      @NonNull LayoutOfflineIndicatorBinding offLineLayout, @NonNull ImageView priorityMessageIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attachmentBottomSheet = attachmentBottomSheet;
    this.autoCompleteTextField = autoCompleteTextField;
    this.chatBoxLayout = chatBoxLayout;
    this.hLoader = hLoader;
    this.messageAttachmentIcon = messageAttachmentIcon;
    this.messageChatLayout = messageChatLayout;
    this.messageChatRecyclerView = messageChatRecyclerView;
    this.messageSendIcon = messageSendIcon;
    this.offLineLayout = offLineLayout;
    this.priorityMessageIcon = priorityMessageIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout root itself rather
    // than the parent. The parent is still used to build the root's layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_messages_chat_history, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesChatHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block, and a full
    // success returns from inside it. Code after the block therefore runs only when a view is
    // missing.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that was not found.
      id = R.id.attachment_bottom_sheet;
      View attachmentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (attachmentBottomSheet == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children and can throw for them before
      // the remaining views here are checked.
      ItemAttachmentBottomsheetLayoutBinding binding_attachmentBottomSheet = ItemAttachmentBottomsheetLayoutBinding.bind(attachmentBottomSheet);

      id = R.id.autoCompleteTextField;
      AutoCompleteTextView autoCompleteTextField = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextField == null) {
        break missingId;
      }

      id = R.id.chatBoxLayout;
      RelativeLayout chatBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBoxLayout == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.messageAttachmentIcon;
      ImageView messageAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.message_chat_layout;
      ConstraintLayout messageChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageChatLayout == null) {
        break missingId;
      }

      id = R.id.messageChatRecyclerView;
      RecyclerView messageChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageSendIcon;
      ImageView messageSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageSendIcon == null) {
        break missingId;
      }

      id = R.id.offLineLayout;
      View offLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offLineLayout == null) {
        break missingId;
      }
      LayoutOfflineIndicatorBinding binding_offLineLayout = LayoutOfflineIndicatorBinding.bind(offLineLayout);

      id = R.id.priorityMessageIcon;
      ImageView priorityMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (priorityMessageIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new FragmentMessagesChatHistoryBinding((CoordinatorLayout) rootView,
          binding_attachmentBottomSheet, autoCompleteTextField, chatBoxLayout, binding_hLoader,
          messageAttachmentIcon, messageChatLayout, messageChatRecyclerView, messageSendIcon,
          binding_offLineLayout, priorityMessageIcon, toolbar);
    }
    // Example: if messageSendIcon is absent, id equals R.id.messageSendIcon and the message ends
    // with its full resource name in package:id/messageSendIcon form. Only the first missing view
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
