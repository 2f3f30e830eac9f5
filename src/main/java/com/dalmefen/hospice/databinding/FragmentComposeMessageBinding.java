/*
 * Gives typed access to the compose-message screen: a floating action button, a toolbar and a
 * nested loading-overlay binding, all under a RelativeLayout root. inflate delegates to bind,
 * which checks the children in a fixed order and throws on the first missing one, naming it by its
 * resource name.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentComposeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton composeMessageFab;

  @NonNull
  public final RelativeLayout composeMessageLayout;

  /**
   * Wraps the included loading layout in its own binding rather than exposing the raw view.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final Toolbar toolbar;

  private FragmentComposeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton composeMessageFab,
      @NonNull RelativeLayout composeMessageLayout, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.composeMessageFab = composeMessageFab;
    this.composeMessageLayout = composeMessageLayout;
    this.hLoader = hLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes layout params; addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_compose_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.composeMessageFab;
      FloatingActionButton composeMessageFab = ViewBindings.findChildViewById(rootView, id);
      if (composeMessageFab == null) {
        break missingId;
      }

      // composeMessageLayout is the root itself, not a child lookup, so it cannot be missing and
      // both it and rootView point to the same object.
      RelativeLayout composeMessageLayout = (RelativeLayout) rootView;

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives the found child
      // view.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentComposeMessageBinding((RelativeLayout) rootView, composeMessageFab,
          composeMessageLayout, binding_hLoader, toolbar);
    }
    // Reached only through a break; id still holds the id whose lookup returned null, e.g.
    // R.id.toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
