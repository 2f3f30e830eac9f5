package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding for ActivitySelectLocation
 * A public static method inflate(android.view.LayoutInflater) to inflate and bind the objects for the layout file
 * A public static method inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) to include inflation into a ViewGroup and bind to the objects
 * A public static method bind(android.view.View) to bind to objects contained within an already-inflated view tree
 */
public final class ActivitySelectLocationBinding implements ViewBinding {
  /**
   * getRoot returns this view. It comes from the cast in bind, so the layout root must stay a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final RecyclerView locationListRecyclerView;

  /**
   * Private, so instances come only from bind, which checks every view first.
   */
  private ActivitySelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enterButton, @NonNull TextView errorMessage,
      @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull RecyclerView locationListRecyclerView) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.errorMessage = errorMessage;
    this.hLoader = hLoader;
    this.locationListRecyclerView = locationListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it identifies the view that
      // was absent.
      id = R.id.enterButton;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // A missing include ends binding here, before locationListRecyclerView is checked.
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.locationListRecyclerView;
      RecyclerView locationListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationListRecyclerView == null) {
        break missingId;
      }

      return new ActivitySelectLocationBinding((ConstraintLayout) rootView, enterButton,
          errorMessage, binding_hLoader, locationListRecyclerView);
    }
    // A missing view is reported as a NullPointerException with its resource name, e.g. "Missing
    // required view with ID: com.dalmefen.hospice:id/enterButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
