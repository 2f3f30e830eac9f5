/*
 * Binds the search screen's inflated layout to typed fields so callers reach the search field,
 * loading overlay, results list and toolbar without their own lookups. Both inflate overloads end
 * in bind, which looks up each required child by id in a fixed order and throws on the first one
 * absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Holds the included loading layout as its own binding, so its children are reached through this
   * nested object rather than a raw view.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull RecyclerView rvResults, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.hLoader = hLoader;
    this.rvResults = rvResults;
    this.toolbar = toolbar;
  } 

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent, which
    // is what bind needs; parent, when not null, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The found view is passed on to the nested binding, which resolves the loader's own
      // children.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.rvResults;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and runs only after all
      // four children were found.
      return new FragmentSearchBinding((ConstraintLayout) rootView, etSearch, binding_hLoader,
          rvResults, toolbar);
    }
    // Only reached by a break, so id names the first absent view in lookup order; with just the
    // toolbar missing it holds R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
