/*
 * Binds the list_row_autocomplete_text layout, whose root is a RelativeLayout, to four typed
 * children: a role label, a user icon image, a user icon text and a user name label. inflate
 * creates the tree and defers to bind, which resolves every child before the constructor runs. A
 * constructed instance therefore always has all four fields set.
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

public final class ListRowAutocompleteTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final ImageView userIconImage;

  @NonNull
  public final TextView userIconText;

  @NonNull
  public final TextView userNameText;

  private ListRowAutocompleteTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView roleText, @NonNull ImageView userIconImage, @NonNull TextView userIconText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.roleText = roleText;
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
  public static ListRowAutocompleteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowAutocompleteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterward keeps one code path for
    // both cases. It still takes layout params from parent when one is given.
    View root = inflater.inflate(R.layout.list_row_autocomplete_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowAutocompleteTextBinding bind(@NonNull View rootView) {
    int id;
    // Four checks run in the order roleText, userIconImage, userIconText, userNameText. With the
    // first three present and userNameText absent, the block is left on the fourth check and id
    // names userNameText.
    missingId: {
      id = R.id.roleText;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ListRowAutocompleteTextBinding((RelativeLayout) rootView, roleText, userIconImage,
          userIconText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
