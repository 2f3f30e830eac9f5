/*
 * Gives typed access to the rating value and title text views of one inflated row, so callers look
 * each view up only once. inflate builds the view tree and passes its root to bind. bind can also
 * be called on a root inflated elsewhere. It builds the binding only after finding both children,
 * so the public fields are never null.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding class for the views in list_child_item_symptom_rating.xml
 */
public final class ListChildItemSymptomRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRatingValue;

  @NonNull
  public final TextView tvTitle;

  private ListChildItemSymptomRatingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRatingValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRatingValue = tvRatingValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChildItemSymptomRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChildItemSymptomRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root rather than the parent, and
    // bind needs that root; a true flag then adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_child_item_symptom_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChildItemSymptomRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvRatingValue;
      TextView tvRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      // Setting id before each lookup keeps it naming the view that failed; if both views are
      // missing, tvRatingValue is reported because it is checked first.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListChildItemSymptomRatingBinding((LinearLayout) rootView, tvRatingValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
