/*
 * Binds the location list row, exposing a checkmark image, a RelativeLayout container and the name
 * text under a ConstraintLayout root. inflate builds R.layout.list_row_location and passes the
 * root to bind. bind looks up the three children by id in field order and returns the binding only
 * when all exist; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView isDefaultCheckmark;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationName;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ListRowLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView isDefaultCheckmark, @NonNull RelativeLayout locationLayout,
      @NonNull TextView locationName) {
    this.rootView = rootView;
    this.isDefaultCheckmark = isDefaultCheckmark;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the root detached during inflation while parent still sets its
    // layout parameters. The root is then added manually only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_row_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The first null lookup ends the search. For example, if locationLayout and locationName are
    // both missing, the message names locationLayout, because it is checked before locationName.
    missingId: {
      id = R.id.isDefaultCheckmark;
      ImageView isDefaultCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (isDefaultCheckmark == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout raises ClassCastException
      // only after all three children were found.
      return new ListRowLocationBinding((ConstraintLayout) rootView, isDefaultCheckmark,
          locationLayout, locationName);
    }
    // id is left at the failed lookup's id by the break and is resolved to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
