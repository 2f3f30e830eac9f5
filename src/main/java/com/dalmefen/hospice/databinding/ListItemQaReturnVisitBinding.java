/*
 * Binds the list_item_qa_return_visit row, a RelativeLayout holding three TextViews, an icon, an
 * inner RelativeLayout, a plain View and an included comment section. The included section is
 * exposed as its own LayoutQaCommentBinding rather than a raw View, so callers reach its children
 * through that nested binding. inflate creates the tree and passes it to bind. bind checks seven
 * children in declaration order and either returns a fully populated binding or throws naming the
 * first absent id.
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

public final class ListItemQaReturnVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityClientName;

  @NonNull
  public final TextView activityContent;

  @NonNull
  public final ImageView activityQaReturnIcon;

  @NonNull
  public final TextView activityStatus;

  /**
   * Nested binding for the included comment layout, created from the view found under
   * R.id.commentLayout.
   */
  @NonNull
  public final LayoutQaCommentBinding commentLayout;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View view2;

  private ListItemQaReturnVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityClientName, @NonNull TextView activityContent,
      @NonNull ImageView activityQaReturnIcon, @NonNull TextView activityStatus,
      @NonNull LayoutQaCommentBinding commentLayout, @NonNull RelativeLayout layoutMain,
      @NonNull View view2) {
    this.rootView = rootView;
    this.activityClientName = activityClientName;
    this.activityContent = activityContent;
    this.activityQaReturnIcon = activityQaReturnIcon;
    this.activityStatus = activityStatus;
    this.commentLayout = commentLayout;
    this.layoutMain = layoutMain;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQaReturnVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQaReturnVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout params from that parent while
    // leaving attachment to the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_qa_return_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQaReturnVisitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup overwrites id before testing, so whichever view is missing first decides the
    // message. For example, with activity_status absent, the first three lookups pass and the
    // thrown text names activity_status even if later views are also absent.
    missingId: {
      id = R.id.activity_client_name;
      TextView activityClientName = ViewBindings.findChildViewById(rootView, id);
      if (activityClientName == null) {
        break missingId;
      }

      id = R.id.activity_content;
      TextView activityContent = ViewBindings.findChildViewById(rootView, id);
      if (activityContent == null) {
        break missingId;
      }

      id = R.id.activity_qa_return_icon;
      ImageView activityQaReturnIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityQaReturnIcon == null) {
        break missingId;
      }

      id = R.id.activity_status;
      TextView activityStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityStatus == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      // The comment section is wrapped right after it is found, before layoutMain and view2 are
      // looked up, so its own bind runs before those two checks.
      LayoutQaCommentBinding binding_commentLayout = LayoutQaCommentBinding.bind(commentLayout);

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ListItemQaReturnVisitBinding((RelativeLayout) rootView, activityClientName,
          activityContent, activityQaReturnIcon, activityStatus, binding_commentLayout, layoutMain,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
