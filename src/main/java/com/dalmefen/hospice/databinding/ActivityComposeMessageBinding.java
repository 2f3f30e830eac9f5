/*
 * Gives typed access to the compose-message layout's floating action button and its included
 * loading layout. inflate always inflates unattached, adds the root to the parent when asked, and
 * calls bind. bind finds the button, then the loader view, wraps the loader in its own binding,
 * and returns the whole binding. The first missing view instead causes an exception naming its id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.dalmefen.hospice.R;

public final class ActivityComposeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton composeMessageFab;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  private ActivityComposeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton composeMessageFab, @NonNull LayoutHospiceLoadingBinding hLoader) {
    this.rootView = rootView;
    this.composeMessageFab = composeMessageFab;
    this.hLoader = hLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating attached would return the parent. Inflating unattached returns the layout's own
    // root, which is added to the parent below if requested.
    View root = inflater.inflate(R.layout.activity_compose_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it identifies the missing view.
    missingId: {
      id = R.id.composeMessageFab;
      FloatingActionButton composeMessageFab = ViewBindings.findChildViewById(rootView, id);
      if (composeMessageFab == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The loader's own binding looks up the views inside the included layout and can throw for
      // those too.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      return new ActivityComposeMessageBinding((ConstraintLayout) rootView, composeMessageFab, binding_hLoader);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
