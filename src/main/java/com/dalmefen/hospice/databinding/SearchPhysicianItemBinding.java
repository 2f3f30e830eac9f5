/*
 * Ties the search_physician_item layout to typed fields. inflate turns the layout resource into
 * views and hands the root to bind. bind looks up the info text and the child with id "view", and
 * the private constructor keeps them with the root, so callers never call findViewById. The
 * lookups run in a fixed order and stop at the first id not found, and that id is named in the
 * thrown exception.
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

/**
 * SearchPhysicianItemBinding.java
 * inflates or binds the layout from search_physician_item.xml
 */
public final class SearchPhysicianItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it is given to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhysicianInfo;

  @NonNull
  public final View view;

  private SearchPhysicianItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPhysicianInfo, @NonNull View view) {
    this.rootView = rootView;
    this.tvPhysicianInfo = tvPhysicianInfo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPhysicianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPhysicianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the addView below does the attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.search_physician_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPhysicianItemBinding bind(@NonNull View rootView) {
    // Each step sets the ID reported in the error if its view is missing.
    int id;
    missingId: {
      id = R.id.tvPhysicianInfo;
      TextView tvPhysicianInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicianInfo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SearchPhysicianItemBinding((ConstraintLayout) rootView, tvPhysicianInfo, view);
    }
    // Reached only through a break, with id holding the first lookup that came back null; for
    // example, if the text view is found but "view" is not, the message names R.id.view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
