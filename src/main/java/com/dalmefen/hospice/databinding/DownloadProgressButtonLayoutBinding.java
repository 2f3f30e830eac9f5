/*
 * Binds the download_progress_button_layout, a CardView holding an image, a text label and a
 * Material LinearProgressIndicator. Both inflate overloads end in bind, which takes the card from
 * the root, looks up the three children in order, and throws naming the first missing ID. Callers
 * keep the binding to reach the label, image and progress bar together.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DownloadProgressButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind fills both fields from the one root view.
   */
  @NonNull
  public final CardView downloadProgressCard;

  @NonNull
  public final ImageView downloadVisitsImage;

  @NonNull
  public final TextView downloadVisitsText;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private DownloadProgressButtonLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView downloadProgressCard, @NonNull ImageView downloadVisitsImage,
      @NonNull TextView downloadVisitsText, @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.downloadProgressCard = downloadProgressCard;
    this.downloadVisitsImage = downloadVisitsImage;
    this.downloadVisitsText = downloadVisitsText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterward, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.download_progress_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressButtonLayoutBinding bind(@NonNull View rootView) {
    // The card is the root view itself, so it is taken by cast rather than searched for among the
    // children. A root that is not a CardView throws ClassCastException here, before any lookup.
    CardView downloadProgressCard = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.download_visits_image;
      ImageView downloadVisitsImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadVisitsImage == null) {
        break missingId;
      }

      id = R.id.download_visits_text;
      TextView downloadVisitsText = ViewBindings.findChildViewById(rootView, id);
      if (downloadVisitsText == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if both the text and the progress bar are
      // missing, the message names download_visits_text.
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DownloadProgressButtonLayoutBinding((CardView) rootView, downloadProgressCard,
          downloadVisitsImage, downloadVisitsText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
