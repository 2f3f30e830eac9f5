/*
 * Binds the ICD search screen's layout. inflate() creates the view tree and passes its root to
 * bind(), which resolves the loader, the result list and the search field by id. bind() returns an
 * immutable holder, or throws if any of them is absent. The loader is held as a nested
 * LayoutHospiceLoadingBinding built from its included root view.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * A view binding for ActivitySearchIcd
 * A public static method inflate(android.view.LayoutInflater) to inflate and bind the objects for the layout file
 * A public static method inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) to include inflation into a ViewGroup and bind to the objects
 * A public static method bind(android.view.View) to bind to objects contained within an already-inflated view tree
 */
public final class ActivitySearchIcdBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); bind() requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final RecyclerView icdRecyclerView;

  /**
   * The generic lookup's result is cast to this type on assignment, so the view with this id has
   * to be a MaterialAutoCompleteTextView or bind() throws ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView searchIcEditTextView;

  private ActivitySearchIcdBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull RecyclerView icdRecyclerView,
      @NonNull MaterialAutoCompleteTextView searchIcEditTextView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.icdRecyclerView = icdRecyclerView;
    this.searchIcEditTextView = searchIcEditTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivitySearchIcdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchIcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, so the value
    // passed to bind() is the layout root.
    View root = inflater.inflate(R.layout.activity_search_icd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchIcdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run hLoader, icdRecyclerView, searchIcEditTextView; id tracks the current one, so a
    // layout without icdRecyclerView leaves id at R.id.icdRecyclerView when the block is left.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The found view is handed to LayoutHospiceLoadingBinding.bind(), and only the resulting
      // binding is kept.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.icdRecyclerView;
      RecyclerView icdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (icdRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchIcEditTextView;
      MaterialAutoCompleteTextView searchIcEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchIcEditTextView == null) {
        break missingId;
      }

      // All three lookups succeeded; the RelativeLayout cast is applied only at this point.
      return new ActivitySearchIcdBinding((RelativeLayout) rootView, binding_hLoader, icdRecyclerView,
          searchIcEditTextView);
    }
    // Reached only through a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
