/*
 * Binds a row layout whose root is itself a single TextView, so no child lookup is needed. inflate
 * creates the view and passes it to bind. bind casts the root and stores the same object twice, as
 * rootView and as textHolder.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.hospice.R;

/**
 * A view binding class for the views in list_item.xml
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textHolder;

  private ListItemBinding(@NonNull TextView rootView, @NonNull TextView textHolder) {
    this.rootView = rootView;
    this.textHolder = textHolder;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the TextView itself; attaching is done explicitly and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case checked; a root that is not a
    // TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textHolder = (TextView) rootView;

    return new ListItemBinding((TextView) rootView, textHolder);
  }
}
