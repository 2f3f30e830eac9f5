/*
 * Binds the chart_grid_layout layout, whose CardView root is also exposed as chartItemLayout and
 * holds an image container, an ImageView and a TextView. inflate builds the tree, optionally adds
 * it to a parent and calls bind. bind casts the root first, then looks up the three children in
 * order and throws a NullPointerException naming the first one missing, so every field of a
 * returned binding is non-null.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Creates a binding object for the correlating layout xml
 */
@SuppressWarnings("ALL")
public final class ChartGridLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView chartItemLayout;

  @NonNull
  public final LinearLayoutCompat imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ChartGridLayoutBinding(@NonNull CardView rootView, @NonNull CardView chartItemLayout,
      @NonNull LinearLayoutCompat imageContainer, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.chartItemLayout = chartItemLayout;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.chart_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartGridLayoutBinding bind(@NonNull View rootView) {
    // Casting outside the labeled block means a root that is not a CardView fails with
    // ClassCastException before any child lookup.
    CardView chartItemLayout = (CardView) rootView;
    int id;
    missingId: {
      // If imageContainer is present but imageView and textView are not, the break happens at
      // imageView and the message names that ID alone.
      LinearLayoutCompat imageContainer = ViewBindings.findChildViewById(rootView, R.id.imageContainer);
      if (imageContainer == null) {
        id = R.id.imageContainer;
        break missingId;
      }
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      return new ChartGridLayoutBinding((CardView) rootView, chartItemLayout, imageContainer,
          imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
