/*
 * Binds the received location-message row, which pairs a Google Maps MapView with a location text
 * and a nested important-message binding, all under a ConstraintLayout root. inflate builds
 * R.layout.list_row_location_message_received and hands the root to bind. bind resolves
 * importantLayout, then locationText, then mapView, and throws naming the first id not found. The
 * resulting fields are final and refer to the views in that one inflated tree.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.gms.maps.MapView;

public final class ListRowLocationMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the binding built over the important-message container, so that area's children are
   * accessed through its fields rather than through a raw view.
   */
  @NonNull
  public final LayoutImportantMessageBinding importantLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final MapView mapView;

  private ListRowLocationMessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutImportantMessageBinding importantLayout, @NonNull TextView locationText,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.importantLayout = importantLayout;
    this.locationText = locationText;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowLocationMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowLocationMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached during inflation, with parent only setting its layout parameters.
    // When attachToParent is true the root is added by hand afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.list_row_location_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowLocationMessageReceivedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.importantLayout;
      View importantLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantLayout == null) {
        break missingId;
      }
      // The container is found as a plain View and converted here, so this nested bind runs before
      // locationText and mapView are looked up.
      LayoutImportantMessageBinding binding_importantLayout = LayoutImportantMessageBinding.bind(importantLayout);

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The MapView is only located and stored here; nothing else is done to it in this binding.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The root is cast to ConstraintLayout, and a
      // root of another type raises ClassCastException here.
      return new ListRowLocationMessageReceivedBinding((ConstraintLayout) rootView,
          binding_importantLayout, locationText, mapView);
    }
    // Reached only through a break, so id names the lookup that failed. For example, if only
    // mapView is absent, the message names mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
