/*
 * Binds the list_row_get_dropdown_row layout, a LinearLayout root with one TextView, to typed
 * fields. The inflate overloads hand the inflated root to bind, which looks up the TextView by id
 * and either builds the binding or throws if it is absent.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowGetDropdownRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: bind stores the cast root here too, so both fields point at one view.
   */
  @NonNull
  public final LinearLayout dropdownLayout;

  @NonNull
  public final TextView dropdownText;

  private ListRowGetDropdownRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropdownLayout, @NonNull TextView dropdownText) {
    this.rootView = rootView;
    this.dropdownLayout = dropdownLayout;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowGetDropdownRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowGetDropdownRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_get_dropdown_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowGetDropdownRowBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout, before the child lookup runs.
    LinearLayout dropdownLayout = (LinearLayout) rootView;

    int id = R.id.dropdownText;
    TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
    // With a single required child no labelled block is needed; the message carries the full
    // resource name, of the form package:id/dropdownText.
    if (dropdownText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ListRowGetDropdownRowBinding((LinearLayout) rootView, dropdownLayout, dropdownText);
  }
}
