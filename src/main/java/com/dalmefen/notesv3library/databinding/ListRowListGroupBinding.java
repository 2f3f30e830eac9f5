/*
 * Provides typed access to the list_row_list_group layout: a ConstraintLayout root with two
 * RecyclerViews, listGroupRecyclerView and listGroupTemplateRecyclerView. Either inflate overload
 * inflates the layout and passes its root to bind, which must find both RecyclerViews by id; if
 * either is absent it throws naming it, and no binding is returned.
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

public final class ListRowListGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listGroupRecyclerView;

  @NonNull
  public final RecyclerView listGroupTemplateRecyclerView;

  private ListRowListGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listGroupRecyclerView,
      @NonNull RecyclerView listGroupTemplateRecyclerView) {
    this.rootView = rootView;
    this.listGroupRecyclerView = listGroupRecyclerView;
    this.listGroupTemplateRecyclerView = listGroupTemplateRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload calls this with null and false, so its root has no parent and no
   * layout params derived from one.
   */
  @NonNull
  public static ListRowListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowListGroupBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the code after the block can tell which view
    // was missing; listGroupRecyclerView is checked first.
    missingId: {
      id = R.id.listGroupRecyclerView;
      RecyclerView listGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.listGroupTemplateRecyclerView;
      RecyclerView listGroupTemplateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listGroupTemplateRecyclerView == null) {
        break missingId;
      }

      // The root cast happens only once both children are found.
      return new ListRowListGroupBinding((ConstraintLayout) rootView, listGroupRecyclerView,
          listGroupTemplateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
