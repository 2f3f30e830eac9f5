/*
 * Binds list_row_single_select: two TextViews (code and a label), a ViewLabel, and the root
 * ConstraintLayout, which is also exposed as singleSelectLayout. Both inflate methods feed bind.
 * bind finds the children in order and builds the binding only once all of them exist; otherwise
 * it throws naming the first one missing.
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
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;

public final class ListRowSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView singleSelectLabel;

  @NonNull
  public final ConstraintLayout singleSelectLayout;

  /**
   * Filled by the same generic lookup as the text views. The view with id viewLabel must actually
   * be a ViewLabel, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewLabel viewLabel;

  private ListRowSingleSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull TextView singleSelectLabel, @NonNull ConstraintLayout singleSelectLayout,
      @NonNull ViewLabel viewLabel) {
    this.rootView = rootView;
    this.code = code;
    this.singleSelectLabel = singleSelectLabel;
    this.singleSelectLayout = singleSelectLayout;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent by addView only after inflation, so the binding always wraps the
   * row itself. true with a null parent fails at that call.
   */
  @NonNull
  public static ListRowSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowSingleSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.singleSelectLabel;
      TextView singleSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectLabel == null) {
        break missingId;
      }

      // Not a lookup: it is the root cast, so a non-ConstraintLayout root throws
      // ClassCastException here, after code and the label were found.
      ConstraintLayout singleSelectLayout = (ConstraintLayout) rootView;

      id = R.id.viewLabel;
      ViewLabel viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      return new ListRowSingleSelectBinding((ConstraintLayout) rootView, code, singleSelectLabel,
          singleSelectLayout, viewLabel);
    }
    // id names whichever of code, singleSelectLabel or viewLabel was absent first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
