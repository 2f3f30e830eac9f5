/*
 * Binds the single check box of an advance-directives row layout to a typed field. inflate builds
 * the layout and passes its root to bind. bind returns a binding only when the check box is found
 * and the root is a LinearLayout, so callers can use directivesCheckbox without null checks.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding class for the views in list_item_advance_directives.xml
 */
public final class ListItemAdvanceDirectivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox directivesCheckbox;

  private ListItemAdvanceDirectivesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox directivesCheckbox) {
    this.rootView = rootView;
    this.directivesCheckbox = directivesCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdvanceDirectivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdvanceDirectivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root, not parent; attachment is then done explicitly
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_advance_directives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdvanceDirectivesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Only one required id exists, so an exception thrown from this method names
      // directivesCheckbox.
      id = R.id.directivesCheckbox;
      CheckBox directivesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (directivesCheckbox == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; a layout whose top element is of another type
      // throws ClassCastException here.
      return new ListItemAdvanceDirectivesBinding((LinearLayout) rootView, directivesCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
