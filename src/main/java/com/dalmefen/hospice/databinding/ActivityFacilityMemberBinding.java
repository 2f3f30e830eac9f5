/*
 * Binds the facility member screen, whose root is a RelativeLayout holding a loading overlay, a
 * save action text, a search field inside a search row, and a RecyclerView list. Both inflate
 * overloads produce the tree without auto-attaching, optionally add it to the parent, and pass it
 * to bind. bind resolves the five children in field order and stores the overlay as a nested
 * binding. Any missing child stops the process with an exception naming its ID, so every field of
 * a returned instance is non-null.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityFacilityMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView saveFacilityTextView;

  @NonNull
  public final AppCompatEditText searchEditTextView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView vendorRecyclerView;

  private ActivityFacilityMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView saveFacilityTextView,
      @NonNull AppCompatEditText searchEditTextView, @NonNull RelativeLayout searchLayout,
      @NonNull RecyclerView vendorRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.saveFacilityTextView = saveFacilityTextView;
    this.searchEditTextView = searchEditTextView;
    this.searchLayout = searchLayout;
    this.vendorRecyclerView = vendorRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacilityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacilityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; the manual addView below does that
    // only when requested.
    View root = inflater.inflate(R.layout.activity_facility_member, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacilityMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each child's ID is written to id before its lookup. A null result breaks out of the block,
    // and the throw after it names that ID.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The overlay's inner views are resolved by the nested binding, so its absence fails here
      // and its internals fail inside that bind call.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.saveFacilityTextView;
      TextView saveFacilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveFacilityTextView == null) {
        break missingId;
      }

      id = R.id.searchEditTextView;
      AppCompatEditText searchEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTextView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // searchLayout is found by searching from the root, not from inside any other view, so it
      // only has to exist somewhere in the tree.
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.vendorRecyclerView;
      RecyclerView vendorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vendorRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; a different root type
      // fails here.
      return new ActivityFacilityMemberBinding((RelativeLayout) rootView, binding_hLoader,
          saveFacilityTextView, searchEditTextView, searchLayout, vendorRecyclerView);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
