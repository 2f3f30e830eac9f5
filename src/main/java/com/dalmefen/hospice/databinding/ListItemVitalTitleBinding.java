/*
 * Binds the list_item_vital_title row, a RelativeLayout root holding an image, an inner
 * RelativeLayout, a title TextView, a TextView used as topDivider and a view-more TextView.
 * inflate builds the tree and forwards it to bind, and bind can also wrap an existing row view.
 * Five children are looked up in order. The binding exists only when each is found; otherwise the
 * exception names the first absent id.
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

public final class ListItemVitalTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Inner RelativeLayout found by R.id.parentLayout; it is a child of the root, not the root
   * itself, which is held separately in rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView topDivider;

  @NonNull
  public final TextView viewMoreTextView;

  private ListItemVitalTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout parentLayout, @NonNull TextView titleTextView,
      @NonNull TextView topDivider, @NonNull TextView viewMoreTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.parentLayout = parentLayout;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
    this.viewMoreTextView = viewMoreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVitalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVitalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root its layout params from parent. The
    // addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_vital_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVitalTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      // topDivider is typed as TextView, so the layout must declare that id on a TextView or
      // subclass. Any other view type fails the generic lookup's assignment with
      // ClassCastException.
      TextView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.viewMoreTextView;
      TextView viewMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTextView == null) {
        break missingId;
      }

      return new ListItemVitalTitleBinding((RelativeLayout) rootView, imageView, parentLayout,
          titleTextView, topDivider, viewMoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
