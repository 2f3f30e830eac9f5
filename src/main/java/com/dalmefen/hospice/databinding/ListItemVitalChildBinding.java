/*
 * Binds the list_item_vital_child row, a LinearLayout with a date TextView, an ImageView and a
 * value TextView. inflate builds the tree and passes it to bind, which can also be called on a row
 * that is already inflated. bind checks the three children in order and returns a binding only
 * when all are present; otherwise it throws with the name of the first missing id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListItemVitalChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView dummyIconImageView;

  @NonNull
  public final TextView vitalValueTextView;

  private ListItemVitalChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull ImageView dummyIconImageView,
      @NonNull TextView vitalValueTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.dummyIconImageView = dummyIconImageView;
    this.vitalValueTextView = vitalValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVitalChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVitalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute the root's layout params. Attaching is a separate addView, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_vital_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVitalChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Example: a row missing only vitalValueTextView passes the first two lookups and leaves id at
    // R.id.vitalValueTextView, so the thrown text ends in id/vitalValueTextView.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dummyIconImageView;
      ImageView dummyIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dummyIconImageView == null) {
        break missingId;
      }

      id = R.id.vitalValueTextView;
      TextView vitalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (vitalValueTextView == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; another root type throws ClassCastException here.
      return new ListItemVitalChildBinding((LinearLayout) rootView, dateTextView, dummyIconImageView,
          vitalValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
