/*
 * Gives typed access to one SearchView inside a ConstraintLayout-rooted layout. Both inflate
 * overloads end in bind. bind finds the search view by id below the root and fails with the
 * resource name if it is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is the androidx.appcompat SearchView, so the view with this id must be that class
   * for the lookup's cast to succeed.
   */
  @NonNull
  public final SearchView messagesSearchView;

  private SearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView messagesSearchView) {
    this.rootView = rootView;
    this.messagesSearchView = messagesSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout params; attaching is left to addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.messagesSearchView;
      SearchView messagesSearchView = ViewBindings.findChildViewById(rootView, id);
      if (messagesSearchView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new SearchBinding((ConstraintLayout) rootView, messagesSearchView);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
