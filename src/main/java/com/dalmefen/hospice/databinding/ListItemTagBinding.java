/*
 * Binds the list_item_tag layout, a LinearLayout root holding one TextView for a tag name. inflate
 * builds the tree and delegates to bind, which either finds tagNameTextView and returns the
 * binding or throws an exception naming that id.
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

public final class ListItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagNameTextView;

  private ListItemTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tagNameTextView) {
    this.rootView = rootView;
    this.tagNameTextView = tagNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; addView performs the attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tagNameTextView;
      TextView tagNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast rather than reaching
      // the missing-view error.
      return new ListItemTagBinding((LinearLayout) rootView, tagNameTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name ending in id/tagNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
