/*
 * Holds typed references to the views of the complete_note_activity layout: its LinearLayout root,
 * a FrameLayout with the ID container, and an included loading layout wrapped in its own
 * LayoutHospiceLoadingBinding. Both inflate overloads end in bind, which is the only caller of the
 * private constructor, so every instance has all three references set.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class CompleteNoteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  private CompleteNoteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutHospiceLoadingBinding hLoader) {
    this.rootView = rootView;
    this.container = container;
    this.hLoader = hLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteNoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteNoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.complete_note_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteNoteActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      // If container was found but hLoader was not, id still holds R.id.hLoader at the break, so
      // the exception names that resource.
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      // The cast runs only after both lookups succeed, and throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CompleteNoteActivityBinding((LinearLayout) rootView, container, binding_hLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
