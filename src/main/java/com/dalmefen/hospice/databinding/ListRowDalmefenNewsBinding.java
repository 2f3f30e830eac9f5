/*
 * Binds the list_row_dalmefen_news layout: a nested binding for an included important-message
 * block, a loading label, a WebView for the message body and a progress bar. bind resolves the
 * included block first and wraps it in LayoutImportantMessageBinding, then finds the remaining
 * three views. The constructor runs only once all four are found.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowDalmefenNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of LayoutImportantMessageBinding.bind on the included view, not the view
   * itself.
   */
  @NonNull
  public final LayoutImportantMessageBinding importantLayout;

  @NonNull
  public final TextView loading;

  @NonNull
  public final WebView newsMessageBody;

  @NonNull
  public final ProgressBar progressBar;

  private ListRowDalmefenNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutImportantMessageBinding importantLayout, @NonNull TextView loading,
      @NonNull WebView newsMessageBody, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.importantLayout = importantLayout;
    this.loading = loading;
    this.newsMessageBody = newsMessageBody;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowDalmefenNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowDalmefenNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_dalmefen_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowDalmefenNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.importantLayout;
      // The included block is looked up by the id it carries in this layout. The view found here
      // is then passed to the nested binding's bind.
      View importantLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantLayout == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. It is therefore called even when loading,
      // newsMessageBody or progressBar is missing and the method ends up throwing.
      LayoutImportantMessageBinding binding_importantLayout = LayoutImportantMessageBinding.bind(importantLayout);

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.newsMessageBody;
      WebView newsMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (newsMessageBody == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ListRowDalmefenNewsBinding((ConstraintLayout) rootView, binding_importantLayout,
          loading, newsMessageBody, progressBar);
    }
    // id holds whichever of the four ids failed. For example, a missing progressBar leaves id at
    // R.id.progressBar, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
