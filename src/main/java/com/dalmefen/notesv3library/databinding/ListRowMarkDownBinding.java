/*
 * Binds the list_row_mark_down layout: a ConstraintLayout root and a TextView exposed as
 * textInput. bind looks up that TextView by id and, if found, builds the binding with the root
 * passed twice, once as rootView and once as textLayout.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowMarkDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textInput;

  /**
   * Same view as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout textLayout;

  private ListRowMarkDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textInput,
      @NonNull ConstraintLayout textLayout) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowMarkDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowMarkDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_mark_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMarkDownBinding bind(@NonNull View rootView) {
    int id = R.id.textInput;
    // textInput is typed TextView here, so any TextView subclass with this id is accepted, such as
    // an EditText.
    TextView textInput = ViewBindings.findChildViewById(rootView, id);
    if (textInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Both casts are of the same object; if the root is not a ConstraintLayout the first cast
    // throws.
    return new ListRowMarkDownBinding((ConstraintLayout) rootView, textInput,
        (ConstraintLayout) rootView);
  }
}
