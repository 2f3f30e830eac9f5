/*
 * Binds the list_row_list_group_template layout, a ConstraintLayout root containing one
 * RecyclerView. The inflate overloads create the view tree and delegate to bind, which requires
 * that RecyclerView and returns a binding holding it with the root.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowListGroupTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listGroupTemplateRecyclerView;

  private ListRowListGroupTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listGroupTemplateRecyclerView) {
    this.rootView = rootView;
    this.listGroupTemplateRecyclerView = listGroupTemplateRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowListGroupTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowListGroupTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_list_group_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowListGroupTemplateBinding bind(@NonNull View rootView) {
    // The lookup searches the root's descendants; the root itself is not matched even if it
    // carried this id.
    int id = R.id.listGroupTemplateRecyclerView;
    RecyclerView listGroupTemplateRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // With one required child the labelled block is unnecessary; a null result throws at once with
    // the id's resource name in the message.
    if (listGroupTemplateRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to ConstraintLayout comes after the lookup, so a wrong root type surfaces as
    // ClassCastException only when the child exists.
    return new ListRowListGroupTemplateBinding((ConstraintLayout) rootView,
        listGroupTemplateRecyclerView);
  }
}
