/*
 * Gives typed access to the list layout's views, rooted in a ConstraintLayout. The inflate
 * overloads only inflate and optionally attach; all lookup work lives in bind. bind checks each
 * required id in turn and stops at the first missing one with a NullPointerException carrying its
 * resource name. The included loader layout is wrapped in its own binding object before
 * construction.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView agencyListRecyclerView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView notDataFound;

  @NonNull
  public final EditText search;

  /**
   * This refresh container is a child found by id, not the root; the root stays in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView agencyListRecyclerView, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull TextView notDataFound, @NonNull EditText search,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.agencyListRecyclerView = agencyListRecyclerView;
    this.hLoader = hLoader;
    this.notDataFound = notDataFound;
    this.search = search;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; with attachToParent true, a null parent
      // makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are set before each lookup so the labeled break leaves the failing one in id; with
      // search and swipeLayout both absent, only search is named.
      id = R.id.agencyListRecyclerView;
      RecyclerView agencyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agencyListRecyclerView == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.notDataFound;
      TextView notDataFound = ViewBindings.findChildViewById(rootView, id);
      if (notDataFound == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentListBinding((ConstraintLayout) rootView, agencyListRecyclerView,
          binding_hLoader, notDataFound, search, swipeLayout);
    }
    // Only reachable through a break, so id always refers to a view that findChildViewById did not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
