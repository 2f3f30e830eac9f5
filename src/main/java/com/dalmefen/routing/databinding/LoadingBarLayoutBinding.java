/*
 * Binds the loading-bar layout, whose ConstraintLayout root doubles as loadingLayout and holds a
 * loadingMessageText text view. ActivityVisitsRouteMapBinding binds it directly from the included
 * loadingBar view, or it can be created through inflate. bind performs only one lookup, so the
 * only missing-view failure it can report is loadingMessageText.
 */
package com.dalmefen.routing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.routing.R;

public final class LoadingBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingMessageText;

  private LoadingBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingLayout, @NonNull TextView loadingMessageText) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingMessageText = loadingMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before loadingMessageText is checked.
      ConstraintLayout loadingLayout = (ConstraintLayout) rootView;

      id = R.id.loadingMessageText;
      TextView loadingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageText == null) {
        break missingId;
      }

      return new LoadingBarLayoutBinding((ConstraintLayout) rootView, loadingLayout,
          loadingMessageText);
    }
    // At this point id can only be R.id.loadingMessageText, since that is the only lookup that
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
