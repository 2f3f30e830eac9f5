/*
 * Binds a spinner row whose inflated root is itself a TextView, exposed both as the root and as
 * text1. Inflate creates the view and passes it to bind, which checks only that the root is
 * non-null and a TextView; it looks up no children.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.notesv3library.R;

public final class SpinnerRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerRowBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root returned is the TextView itself; when attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup runs here to catch a null root; the exception message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself; a root that is not a TextView makes this cast throw
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SpinnerRowBinding((TextView) rootView, text1);
  }
}
