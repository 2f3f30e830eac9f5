/*
 * Binds the agency selection screen's layout to typed fields: the list, the error text, the
 * loading indicator and the search box. inflate() builds the view tree and delegates to bind().
 * bind() finds each view by id in a fixed order, wraps the loader in a
 * LayoutHospiceLoadingBinding, and returns the holder or throws naming the first absent view. All
 * fields are public and final, so callers read views straight from the returned object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding for ActivitySelectAgency
 * A public static method inflate(android.view.LayoutInflater) to inflate and bind the objects for the layout file
 * A public static method inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) to include inflation into a ViewGroup and bind to the objects
 * A public static method bind(android.view.View) to bind to objects contained within an already-inflated view tree
 */
public final class ActivitySelectAgencyBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the root it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView agencyListRecyclerView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Kept as a nested binding rather than a raw view, so callers reach the loader's contents
   * through it.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final EditText searchView;

  /**
   * Private; bind() is the only caller and passes only non-null views.
   */
  private ActivitySelectAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView agencyListRecyclerView, @NonNull TextView errorMessage,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.agencyListRecyclerView = agencyListRecyclerView;
    this.errorMessage = errorMessage;
    this.hLoader = hLoader;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivitySelectAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below so that the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.activity_select_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAgencyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is agencyListRecyclerView, errorMessage, hLoader, searchView; if both the list
    // and the search box were missing, only the list is reported, because the first break ends the
    // search.
    missingId: {
      id = R.id.agencyListRecyclerView;
      RecyclerView agencyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agencyListRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Any failure inside this nested bind() would surface before searchView is checked.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Built only after all four views were found; the ConstraintLayout cast happens here.
      return new ActivitySelectAgencyBinding((ConstraintLayout) rootView, agencyListRecyclerView,
          errorMessage, binding_hLoader, searchView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
